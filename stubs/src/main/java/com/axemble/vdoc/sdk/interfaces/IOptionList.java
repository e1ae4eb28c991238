// Stand-in of a VDoc list of options.
package com.axemble.vdoc.sdk.interfaces;

public interface IOptionList {
	interface IOption {
	}
}
