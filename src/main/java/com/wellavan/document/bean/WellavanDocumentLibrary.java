/*
 * Holds one library's name, which Gson fills from the connector's JSON.
 */
package com.wellavan.document.bean;

public class WellavanDocumentLibrary {

	private String name;

	public String getName() {
		return name;
	}
}
