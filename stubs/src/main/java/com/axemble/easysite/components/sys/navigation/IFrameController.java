// Stand-in of the VDoc portal's IFRAME component base.
package com.axemble.easysite.components.sys.navigation;

public class IFrameController implements java.io.Serializable {
}
