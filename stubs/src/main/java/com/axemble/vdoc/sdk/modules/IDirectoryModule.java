// Stand-in of the VDoc directory module.
package com.axemble.vdoc.sdk.modules;

public interface IDirectoryModule {
}
