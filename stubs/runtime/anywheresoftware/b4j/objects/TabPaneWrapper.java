// Stand-in for the runtime library's TabPaneWrapper and its tabs.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

public class TabPaneWrapper extends NodeWrapper<TabPane> {
	public void setSelectedIndex(int index) {
		getObject().getSelectionModel().select(index);
	}

	public static class TabWrapper extends AbsObjectWrapper<Tab> {
		public String getText() {
			return getObject().getText();
		}

		public String getId() {
			return getObject().getId();
		}
	}
}
