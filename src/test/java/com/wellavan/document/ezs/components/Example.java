/*
 * Runs the editor extension and the controller from a properties file named by the first argument.
 * The connection.* keys back a connection definition registered as "connection", and "user"
 * becomes the logged-on login. Each fld* key is set on the form and copied into the render model.
 * It prints the libraries listed once the connection is set, then either the iframe source and
 * loading message or the fields the save check flagged.
 */
package com.wellavan.document.ezs.components;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.document.extensions.BaseEditorExtension.Form;
import com.axemble.vdoc.sdk.interfaces.IConnectionDefinition;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;

import java.io.FileInputStream;
import java.util.Properties;

// Does the portal's part: the connection, the editor's form, the render.
public class Example {

	public static void main(String[] args) throws Exception {
		Properties input = new Properties();
		input.load(new FileInputStream(args[0]));
		// Only encryption is turned into a Boolean, because LibraryClient picks https only on
		// Boolean.TRUE; every other value stays a string.
		IConnectionDefinition definition = name -> name.equals("encryption")
				? Boolean.valueOf(input.getProperty("connection.encryption")) : input.getProperty("connection." + name);
		Modules.elements.put("connection", definition);
		Modules.loggedOnUser = () -> input.getProperty("user");
		WellavanDocumentIframeComponentEditorExtension editor = new WellavanDocumentIframeComponentEditorExtension();
		Form form = editor.getDocument();
		editor.onAfterLoad();
		form.getAbstractFieldByName("fldConnection").setValue(definition);
		for (Object library : form.get("fldLibrary").list) {
			System.out.println("library: " + library);
		}
		IRenderModel model = new IRenderModel();
		// The model holds the name the definition was registered under in Modules.elements, not
		// the definition itself.
		model.put("fldConnection", "connection");
		for (String name : input.stringPropertyNames()) {
			if (name.startsWith("fld")) {
				// Each fld property goes on the form for the save check and into the model for the
				// render.
				form.getAbstractFieldByName(name).setValue(input.getProperty(name));
				model.put(name, input.getProperty(name));
			}
		}
		if (editor.onBeforeSave()) {
			new WellavanDocumentIframeComponentController().prepareModel(null, model);
			System.out.println("source: " + model.get("source") + "\nloadingMessage: " + model.get("loadingMessage"));
		} else {
			// informed maps each rejected field name to its message.
			System.out.println(form.informed);
		}
	}
}
