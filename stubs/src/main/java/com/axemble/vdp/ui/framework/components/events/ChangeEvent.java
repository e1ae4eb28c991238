// Stand-in of a VDoc widget's change event.
package com.axemble.vdp.ui.framework.components.events;

public class ChangeEvent {
}
