// Stand-in of a VDoc widget's change listener.
package com.axemble.vdp.ui.framework.components.listeners;

import com.axemble.vdp.ui.framework.components.events.ChangeEvent;

public interface ChangeListener {
	void onChange(ChangeEvent changeEvent);
}
