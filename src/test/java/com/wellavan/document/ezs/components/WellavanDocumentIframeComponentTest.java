/*
 * Tests the iframe component in three parts: the controller's connector-page URL built from the
 * render model, the editor's library list fetched from a local stub connector, and the save check
 * on the four levels. JUnit builds a new instance for each test, so the constructor rebuilds the
 * shared setup every time. That setup is the connection values registered as element c, the user
 * jdoe, a cleared path property and the base model fields.
 */
package com.wellavan.document.ezs.components;

import static org.junit.Assert.*;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.document.extensions.BaseEditorExtension.Form;
import com.axemble.vdoc.sdk.interfaces.IConnectionDefinition;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;
import com.wellavan.document.connector.WebConnector;

import java.util.HashMap;

import org.junit.Test;

public class WellavanDocumentIframeComponentTest {

	/**
	 * The map's get serves as the connection definition, so a test's later puts change what the
	 * definition returns.
	 */
	private final HashMap<String, Object> connection = new HashMap<String, Object>();
	private final IRenderModel model = new IRenderModel();
	private final WellavanDocumentIframeComponentEditorExtension editor = new WellavanDocumentIframeComponentEditorExtension();
	private final Form form = editor.getDocument();

	public WellavanDocumentIframeComponentTest() {
		connection.put("host", "localhost");
		connection.put("port", 8090);
		connection.put("subdomain", "acme");
		connection.put("admin", "admin");
		Modules.elements.put("c", (IConnectionDefinition) connection::get);
		Modules.loggedOnUser = () -> "jdoe";
		// The property is static and global, so clearing it keeps one test's path from leaking
		// into the next.
		System.clearProperty("com.wellavan.document.iframe.path");
		model.put("fldConnection", "c");
		model.put("fldLibrary", "Contracts");
		model.put("fldCabinet", "A 1");
		model.put("fldBox", "C");
	}

	private String render() throws Exception {
		new WellavanDocumentIframeComponentController().prepareModel(null, model);
		assertEquals("Loading...", model.get("loadingMessage"));
		// The SSO token is generated and not fixed, so it is masked as T to compare the rest of
		// the URL.
		return ((String) model.get("source")).replaceFirst("SSOToken=[\\w-]+", "SSOToken=T");
	}

	@Test
	public void rendersTheConnectorPage() throws Exception {
		model.put("fldUseLoggedOnUser", "true");
		model.put("fldShelf", "B");
		model.put("fldFolder", "D");
		// column1 to column4 follow Cabinet, Shelf, Box and Folder. The login is jdoe because the
		// logged-on user is used, and the space in A 1 is form-encoded as +.
		assertEquals("http://localhost:8090/iframe-workplace.html?SSOLogin=jdoe&SSOToken=T&library=Contracts&subdomain=acme"
				+ "&column1=A+1&column2=B&column3=C&column4=D", render());
	}

	@Test
	public void rendersWithHttpsTheAdminThePathSetAndNoBlankLevel() throws Exception {
		model.put("fldUseLoggedOnUser", "false");
		model.put("fldShelf", " ");
		connection.put("encryption", true);
		System.setProperty("com.wellavan.document.iframe.path", "/page.html");
		// This expects https from encryption true and the connection's admin value as the login.
		// The path property replaces the default page. The blank shelf drops column2 while Box
		// keeps column3.
		assertEquals("https://localhost:8090/page.html?SSOLogin=admin&SSOToken=T&library=Contracts&subdomain=acme"
				+ "&column1=A+1&column3=C", render());
	}

	@Test
	public void listsTheLibrariesOfTheSelectedConnection() throws Exception {
		// Port 0 lets the system choose a free port, and the server's actual port goes into the
		// connection so the client reaches this stub.
		connection.put("port", WebConnector.start(0, "stubs/libraries.properties").getAddress().getPort());
		form.getAbstractFieldByName("fldLibrary").setValue("Contracts");
		form.getAbstractFieldByName("fldConnection").setValue(Modules.elements.get("c"));
		editor.onAfterLoad();
		assertEquals("[Contracts, Invoices]", form.get("fldLibrary").list.toString());
		// A subdomain with no entry gets an empty array from the stub, so the list empties and the
		// earlier Contracts choice is cleared.
		connection.put("subdomain", "none");
		form.get("fldConnection").setValue(Modules.elements.get("c"));
		assertEquals("[]", form.get("fldLibrary").list.toString());
		assertNull(form.get("fldLibrary").getValue());
	}

	@Test
	public void refusesALevelWithoutItsParent() {
		String[] levels = { "Cabinet", "Shelf", "Box", "Folder" };
		// Each pass blanks one level, and 4 means none. A blank Cabinet, Shelf or Box with a
		// filled level below must fail the save and flag exactly that field.
		for (int blank : new int[] { 0, 1, 2, 4 }) {
			// The same form is reused across passes, so earlier messages are cleared.
			form.informed.clear();
			for (int i = 0; i < levels.length; i++) {
				form.getAbstractFieldByName("fld" + levels[i]).setValue(i == blank ? null : "x");
			}
			assertEquals(blank > 2, editor.onBeforeSave());
			// For blank 1 the expected keys are [fldShelf]; for 4 they are [].
			assertEquals(blank > 2 ? "[]" : "[fld" + levels[blank] + "]", form.informed.keySet().toString());
		}
	}
}
