// Replacement of the Wellavan Workplace SDK's module factory.
package com.wellavan.workplace.sdk.modules.factory;

import com.wellavan.workplace.sdk.modules.IWorkplaceModule;

public class WorkplaceModuleFactory {

	public static IWorkplaceModule getWorkplaceModule() {
		return new IWorkplaceModule() {
		};
	}
}
