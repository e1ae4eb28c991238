// Stand-in of a VDoc connection definition.
package com.axemble.vdoc.sdk.interfaces;

public interface IConnectionDefinition {
	Object getValue(String name);
}
