// Stand-in of the VDoc configuration: Java system properties.
package com.axemble.vdoc.core.helpers;

public class ConfigurationHelper {

	public static String getString(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}
}
