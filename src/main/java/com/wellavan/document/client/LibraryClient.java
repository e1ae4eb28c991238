/*
 * Fetches the libraries of one connection. It builds the /api/libraries URL from the definition's
 * encryption, host, port and subdomain values, opens it, and has Gson map the returned JSON array
 * onto library records.
 */
package com.wellavan.document.client;

import com.axemble.vdoc.sdk.interfaces.IConnectionDefinition;
import com.google.gson.Gson;
import com.wellavan.document.bean.WellavanDocumentLibrary;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

public class LibraryClient {

	private final IConnectionDefinition connectionDefinition;

	public LibraryClient(IConnectionDefinition connectionDefinition) {
		this.connectionDefinition = connectionDefinition;
	}

	public List<WellavanDocumentLibrary> getLibs() {
		// Only a Boolean TRUE gives https, so a string "true" or a missing value gives http. The
		// subdomain is form-encoded, so a space becomes +.
		try (InputStreamReader reader = new InputStreamReader(new URL(
				(Boolean.TRUE.equals(connectionDefinition.getValue("encryption")) ? "https://" : "http://")
						+ connectionDefinition.getValue("host") + ":" + connectionDefinition.getValue("port")
						+ "/api/libraries?subdomain=" + URLEncoder.encode((String) connectionDefinition.getValue("subdomain"), "UTF-8"))
				.openStream(), "UTF-8")) {
			return Arrays.asList(new Gson().fromJson(reader, WellavanDocumentLibrary[].class));
		} catch (IOException e) {
			// Connection and read failures are rethrown unchecked, so getLibs declares no
			// exception.
			throw new UncheckedIOException(e);
		}
	}
}
