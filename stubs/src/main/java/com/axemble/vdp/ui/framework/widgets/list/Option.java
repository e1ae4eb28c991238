// Stand-in of a VDoc list option, shown as its label.
package com.axemble.vdp.ui.framework.widgets.list;

import com.axemble.vdoc.sdk.interfaces.IOptionList;

public class Option implements IOptionList.IOption {
	private final String label;

	public Option(String label, String value) {
		this.label = label;
	}

	public String toString() {
		return label;
	}
}
