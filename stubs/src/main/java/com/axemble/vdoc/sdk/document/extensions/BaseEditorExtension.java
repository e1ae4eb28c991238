// Stand-in of the VDoc editor extension base and its form.
package com.axemble.vdoc.sdk.document.extensions;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IOptionList;
import com.axemble.vdoc.sdk.modules.IPortalModule;
import com.axemble.vdp.ui.framework.components.events.ChangeEvent;
import com.axemble.vdp.ui.framework.components.listeners.ChangeListener;

import java.util.Collection;
import java.util.HashMap;

public class BaseEditorExtension {

	private final Form document = new Form();

	public boolean onAfterLoad() {
		return true;
	}

	public boolean onBeforeSave() {
		return true;
	}

	public Form getDocument() {
		return document;
	}

	/**
	 * This stub returns the same Form as getDocument, unlike VDoc, where the resource controller
	 * is a separate object from the document.
	 */
	public Form getResourceController() {
		return document;
	}

	public IPortalModule getSiteModule() {
		return Modules.getPortalModule();
	}

	public static class Form extends HashMap<String, Field> {
		public final HashMap<String, String> informed = new HashMap<String, String>();

		public Field getAbstractFieldByName(String name) {
			return computeIfAbsent(name, key -> new Field());
		}

		public Field getDefaultWidget(String name) {
			return getAbstractFieldByName(name);
		}

		public void inform(String fieldName, String message) {
			informed.put(fieldName, message);
		}
	}

	public static class Field {
		public Collection<IOptionList.IOption> list;
		private Object value;
		private ChangeListener listener = changeEvent -> {
		};

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
			listener.onChange(new ChangeEvent());
		}

		public void setList(Collection<IOptionList.IOption> list) {
			this.list = list;
		}

		public void addChangeListener(ChangeListener listener) {
			this.listener = listener;
		}
	}
}
