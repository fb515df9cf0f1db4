// Stand-in for the runtime library's NodeWrapper: a JavaFX node, and the mouse and other events.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
	public void setVisible(boolean visible) {
		getObject().setVisible(visible);
	}

	public void setEnabled(boolean enabled) {
		getObject().setDisable(!enabled);
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	public void setLeft(double left) {
		getObject().setLayoutX(left);
	}

	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}

	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
		public int getClickCount() {
			return getObject().getClickCount();
		}

		public boolean getPrimaryButtonPressed() {
			return getObject().getButton() == MouseButton.PRIMARY;
		}

		public boolean getSecondaryButtonPressed() {
			return getObject().getButton() == MouseButton.SECONDARY;
		}
	}

	public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
	}
}
