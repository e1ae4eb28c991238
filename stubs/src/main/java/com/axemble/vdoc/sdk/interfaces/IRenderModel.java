// Stand-in of the VDoc render model: a map that the host fills.
package com.axemble.vdoc.sdk.interfaces;

import java.util.HashMap;

public class IRenderModel extends HashMap<String, Object> {

	public Object getValue(String name) {
		return get(name);
	}

	public void setValue(String name, Object value) {
		put(name, value);
	}
}
