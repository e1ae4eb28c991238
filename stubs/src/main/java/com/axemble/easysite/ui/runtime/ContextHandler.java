// Stand-in of the VDoc portal's request context.
package com.axemble.easysite.ui.runtime;

public class ContextHandler {
}
