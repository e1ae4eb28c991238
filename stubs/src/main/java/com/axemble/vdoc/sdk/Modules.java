// Stand-in of the VDoc portal modules, set by the host's part.
package com.axemble.vdoc.sdk;

import com.axemble.vdoc.sdk.modules.IDirectoryModule;
import com.axemble.vdoc.sdk.modules.IPortalModule;

import java.util.HashMap;
import java.util.Map;

public class Modules {

	public static final Map<String, Object> elements = new HashMap<String, Object>();
	public static IPortalModule.IUser loggedOnUser;

	public static IPortalModule getPortalModule() {
		return new IPortalModule() {
		};
	}

	public static IDirectoryModule getDirectoryModule() {
		return null;
	}

	/**
	 * Does nothing in this stub, whereas VDoc's releaseModule frees the module it is given.
	 */
	public static void releaseModule(Object module) {
	}
}
