// Stand-in of the VDoc portal module and its user.
package com.axemble.vdoc.sdk.modules;

import com.axemble.vdoc.sdk.Modules;

import java.util.ResourceBundle;

public interface IPortalModule {

	default Object getElementByProtocolURI(String uri) {
		return Modules.elements.get(uri);
	}

	default IUser getLoggedOnUser() {
		return Modules.loggedOnUser;
	}

	default String getStaticString(String key) {
		// LG_LOADING is fixed text here, whereas VDoc looks up each key's localized string.
		return key.equals("LG_LOADING") ? "Loading..." : ResourceBundle.getBundle("strings").getString(key);
	}

	interface IUser {
		String getLogin();
	}
}
