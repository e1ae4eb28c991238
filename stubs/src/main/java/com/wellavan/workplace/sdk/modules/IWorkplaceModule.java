// Replacement of the Wellavan Workplace SDK's module; its SSO token service is a plain stand-in.
package com.wellavan.workplace.sdk.modules;

import java.net.URLEncoder;
import java.util.UUID;

public interface IWorkplaceModule extends AutoCloseable {

	default String addUrlParameter(String name, String value, String url) throws Exception {
		return url + (url.contains("?") ? "&" : "?") + name + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}

	default String generateSSOToken(String login) {
		return UUID.randomUUID().toString();
	}

	default void close() {
	}
}
