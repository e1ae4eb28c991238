/*
 * getNumVal gives each level's position counted from 1: ARMOIRE 1, INTERCALAIRE 4.
 */
package com.wellavan.document.bean;

public enum WellavanDocumentLevel {
	ARMOIRE, RAYON, CLASSEUR, INTERCALAIRE;

	public int getNumVal() {
		return ordinal() + 1;
	}
}
