/*
 * Fills the library list in the component editor and checks the folder levels before saving. The
 * libraries are fetched through LibraryClient for the selected connection when the editor loads
 * and again on each change of that connection. On save, a level may only be filled when the level
 * above it is filled, so cabinet, shelf, box and folder are filled top down.
 */
package com.wellavan.document.ezs.components;

import com.axemble.vdoc.sdk.document.extensions.BaseEditorExtension;
import com.axemble.vdoc.sdk.interfaces.IConnectionDefinition;
import com.axemble.vdoc.sdk.interfaces.IOptionList;
import com.axemble.vdp.ui.framework.components.events.ChangeEvent;
import com.axemble.vdp.ui.framework.components.listeners.ChangeListener;
import com.axemble.vdp.ui.framework.widgets.list.Option;
import com.wellavan.document.bean.WellavanDocumentLibrary;
import com.wellavan.document.client.LibraryClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class WellavanDocumentIframeComponentEditorExtension extends BaseEditorExtension {

	/**
	 * The constant names are used as the field names, both in this editor and in the controller
	 * that reads the saved settings.
	 */
	public enum Fields {
		fldConnection, fldLibrary, fldUseLoggedOnUser, fldCabinet,fldShelf,fldBox,fldFolder
	}

	@Override
	public boolean onAfterLoad() {

		loadLibraries();

		// Listen to connection change
		getDocument().getDefaultWidget(Fields.fldConnection.toString()).addChangeListener(new ChangeListener() {
			@Override
			public void onChange(ChangeEvent changeEvent) {
				loadLibraries();
			}
		});

		return super.onAfterLoad();

	}

	@SuppressWarnings({ "resource" })
	private void loadLibraries() {

		Collection<IOptionList.IOption> libraries = new ArrayList<IOptionList.IOption>();

		IConnectionDefinition connectionDefinition = (IConnectionDefinition) getDocument()
				.getAbstractFieldByName(Fields.fldConnection.toString()).getValue();
		if (connectionDefinition != null) {

			LibraryClient libraryClient = new LibraryClient(connectionDefinition);

			List<WellavanDocumentLibrary> libList = libraryClient.getLibs();

			for (WellavanDocumentLibrary lib : libList) {

				libraries.add(new Option(lib.getName(), lib.getName()));

			}

		}

		// Clearing the value when there are no libraries stops a library of an earlier connection
		// from staying selected.
		if (libraries.isEmpty()) {
			getDocument().getAbstractFieldByName(Fields.fldLibrary.toString()).setValue(null);
		}

		getDocument().getAbstractFieldByName(Fields.fldLibrary.toString()).setList(libraries);

	}

	@Override
	public boolean onBeforeSave() {
		String cabinet = (String) getDocument().getAbstractFieldByName(Fields.fldCabinet.toString()).getValue();
		String shelf = (String) getDocument().getAbstractFieldByName(Fields.fldShelf.toString()).getValue();
		String box = (String) getDocument().getAbstractFieldByName(Fields.fldBox.toString()).getValue();
		String folder = (String) getDocument().getAbstractFieldByName(Fields.fldFolder.toString()).getValue();
		// The checks run in order and only the first failure is reported. Example: shelf and box
		// filled with cabinet empty gives the cabinet error, and the box check is not reached. The
		// message is shown on the missing parent field, and returning false blocks the save.
		if (StringUtils.isNotBlank(shelf) && StringUtils.isBlank(cabinet)) {
			getResourceController().inform(Fields.fldCabinet.toString(),
					getSiteModule().getStaticString("ezs.component.workplace.wellavan.document.web.fldShelf.fldCabinet.empty.error"));
			return false;
		}else if (StringUtils.isNotBlank(box) && StringUtils.isBlank(shelf)) {
			getResourceController().inform(Fields.fldShelf.toString(),
					getSiteModule().getStaticString("ezs.component.workplace.wellavan.document.web.fldBox.fldShelf.empty.error"));
			return false;
		}else if (StringUtils.isNotBlank(folder) && StringUtils.isBlank(box)) {
			getResourceController().inform(Fields.fldBox.toString(),
					getSiteModule().getStaticString("ezs.component.workplace.wellavan.document.web.fldFolder.fldBox.empty.error"));
			return false;
		}
		return super.onBeforeSave();
	}

}
