/*
 * Builds the address of an external document page and stores it in the render model so the
 * component can show that page in an IFRAME. The connection chosen in the component settings is
 * resolved to a connection definition, which gives the scheme, host, port and subdomain. The
 * configured page path is appended, then URL parameters for the single sign-on login and token,
 * the library, the subdomain and each filled level (cabinet, shelf, box, folder). The workplace
 * module is closed when its try block ends, and the portal and directory modules are released in
 * the finally block even when building the address fails.
 */
package com.wellavan.document.ezs.components;

import com.axemble.easysite.components.sys.navigation.IFrameController;
import com.axemble.easysite.ui.runtime.ContextHandler;
import com.axemble.vdoc.core.helpers.ConfigurationHelper;
import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IConnectionDefinition;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;
import com.axemble.vdoc.sdk.modules.IDirectoryModule;
import com.axemble.vdoc.sdk.modules.IPortalModule;
import com.wellavan.document.bean.WellavanDocumentLevel;
import com.wellavan.document.ezs.components.WellavanDocumentIframeComponentEditorExtension.Fields;
import com.wellavan.workplace.sdk.modules.IWorkplaceModule;
import com.wellavan.workplace.sdk.modules.factory.WorkplaceModuleFactory;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("serial")
public class WellavanDocumentIframeComponentController extends IFrameController {

	public static final String COLUMN = "column";
	public static final String SOURCE = "source";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String LOADING_MESSAGE = "loadingMessage";
	public static final String LIBRARY = "library";
	public static final String SUBDOMAIN = "subdomain";

	// Configuration key of the path of the page called as an IFRAME
	public static final String PATH_OF_PAGE_TO_CALL_AS_IFRAME = "com.wellavan.document.iframe.path";

	/**
	 * Reads the settings stored by the editor extension under the Fields names, so changing a
	 * constant there changes which value is read here.
	 */
	public void prepareModel(ContextHandler contextHandler, IRenderModel model) throws Exception {

		// Initialize the modules
		IPortalModule portalModule = Modules.getPortalModule();
		IDirectoryModule directoryModule = Modules.getDirectoryModule();

		try {

			try (IWorkplaceModule workplaceModule = WorkplaceModuleFactory.getWorkplaceModule()) {

				// The connection setting holds a protocol URI string, not the definition itself,
				// so it is resolved through the portal module first.
				IConnectionDefinition connectionDefinition = (IConnectionDefinition) portalModule
						.getElementByProtocolURI((String) model.getValue(Fields.fldConnection.toString()));

				// Get the url of the Wellavan Document Web Connector
				String source = buildUrl(connectionDefinition);

				String subdomain = (String) connectionDefinition.getValue(SUBDOMAIN);

				// Boolean.valueOf gives false for null or any text other than "true" in any case,
				// and never returns null, so the unboxing below cannot throw.
				Boolean useLoggedOnUser = Boolean
						.valueOf((String) model.getValue(Fields.fldUseLoggedOnUser.toString()));
				String ssoLogin;

				if (useLoggedOnUser) {
					ssoLogin = portalModule.getLoggedOnUser().getLogin();
				} else {
					// When the current user is not used, every viewer signs in as the login stored
					// under "admin" in the connection definition.
					ssoLogin = (String) connectionDefinition.getValue("admin");
				}

				// The token is made for whichever login was chosen above, so the login and token
				// parameters always match.
				String ssoToken = workplaceModule.generateSSOToken(ssoLogin);

				String targetLibrary = (String) model.getValue(Fields.fldLibrary.toString());

				String cabinet = (String) model.getValue(Fields.fldCabinet.toString());
				String shelf = (String) model.getValue(Fields.fldShelf.toString());
				String box = (String) model.getValue(Fields.fldBox.toString());
				String folder = (String) model.getValue(Fields.fldFolder.toString());

				// Build the URL
				source = workplaceModule.addUrlParameter("SSOLogin", ssoLogin, source);
				source = workplaceModule.addUrlParameter("SSOToken", ssoToken, source);
				source = workplaceModule.addUrlParameter(LIBRARY, targetLibrary, source);
				source = workplaceModule.addUrlParameter(SUBDOMAIN, subdomain, source);
				// Each level parameter is named "column" followed by that level's number from
				// WellavanDocumentLevel; blank levels add no parameter, so an unset level never
				// reaches the URL.
				if (StringUtils.isNotBlank(cabinet)) {
					source = workplaceModule.addUrlParameter(COLUMN + WellavanDocumentLevel.ARMOIRE.getNumVal(),
							cabinet, source);
				}
				if (StringUtils.isNotBlank(shelf)) {
					source = workplaceModule.addUrlParameter(COLUMN + WellavanDocumentLevel.RAYON.getNumVal(), shelf,
							source);
				}
				if (StringUtils.isNotBlank(box)) {
					source = workplaceModule.addUrlParameter(COLUMN + WellavanDocumentLevel.CLASSEUR.getNumVal(), box,
							source);
				}
				if (StringUtils.isNotBlank(folder)) {
					source = workplaceModule.addUrlParameter(COLUMN + WellavanDocumentLevel.INTERCALAIRE.getNumVal(),
							folder, source);
				}

				model.setValue(SOURCE, source);
				// The loading text is localised through the portal's static strings under the key
				// LG_LOADING.
				model.setValue(LOADING_MESSAGE, portalModule.getStaticString("LG_LOADING"));
			}
		} finally {
			// Release the modules
			Modules.releaseModule(portalModule);
			Modules.releaseModule(directoryModule);
		}
	}

	private String buildUrl(IConnectionDefinition connectionDefinition) {
		StringBuilder urlBuilder = new StringBuilder();
		// A missing encryption value is treated like false and gives plain http.
		Boolean useHttps = (Boolean) connectionDefinition.getValue("encryption");
		if (useHttps != null && useHttps.booleanValue()) {
			urlBuilder.append("https://");
		} else {
			urlBuilder.append("http://");
		}
		urlBuilder.append(connectionDefinition.getValue("host"));
		urlBuilder.append(":");
		urlBuilder.append(connectionDefinition.getValue("port"));

		// Append the page path configured by PATH_OF_PAGE_TO_CALL_AS_IFRAME
		// (default value '/iframe-workplace.html')
		String wellavanDocumentPageToCallAsIFrame = ConfigurationHelper.getString(PATH_OF_PAGE_TO_CALL_AS_IFRAME,
				"/iframe-workplace.html");
		urlBuilder.append(wellavanDocumentPageToCallAsIFrame);

		return urlBuilder.toString();
	}

}
