// Stand-in for the runtime library's PaneWrapper, with LoadLayout: loads Files/<name>.fxml from
// the classpath, binds each node or tab with an id to the program's field "_" + id (lower case)
// and wires the program's event subs for that id.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import javafx.animation.FadeTransition;
import javafx.fxml.FXMLLoader;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.util.Duration;

public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {
	public void LoadLayout(BA ba, String name) throws IOException {
		// Reads an FXML file from the classpath folder Files/, while the runtime library's
		// LoadLayout reads the layout files made by its visual designer rather than FXML.
		Node root = FXMLLoader.load(PaneWrapper.class.getResource("/Files/" + name + ".fxml"));
		getObject().getChildren().add(root);
		bind(ba, root);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(BA ba, Object o) {
		String id = o instanceof Tab tab ? tab.getId() : ((Node) o).getId();
		if (id != null) {
			String sub = id.toLowerCase();
			try {
				((AbsObjectWrapper) ba.htClass.getField("_" + sub).get(null)).setObject(o);
			} catch (ReflectiveOperationException | ClassCastException e) {
				// no field of a wrapper's type stands under that id
			}
			if (o instanceof Node n && ba.subExists(sub + "_mouseclicked"))
				n.setOnMouseClicked(e -> ba.raiseEvent(n, sub + "_mouseclicked",
						AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), e)));
			if (o instanceof TextField f && ba.subExists(sub + "_action"))
				f.setOnAction(e -> ba.raiseEvent(f, sub + "_action"));
			if (o instanceof TextInputControl f && ba.subExists(sub + "_textchanged"))
				f.textProperty().addListener((v, oldText, newText) -> ba.raiseEvent(f, sub + "_textchanged", oldText, newText));
			if (o instanceof TabPane p && ba.subExists(sub + "_tabchanged"))
				p.getSelectionModel().selectedItemProperty().addListener((v, oldTab, newTab) -> ba.raiseEvent(p,
						sub + "_tabchanged", AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), newTab)));
		}
		if (o instanceof Pane p)
			p.getChildren().forEach(c -> bind(ba, c));
		if (o instanceof TabPane p)
			p.getTabs().forEach(t -> bind(ba, t));
		if (o instanceof Tab t && t.getContent() != null)
			bind(ba, t.getContent());
	}

	public void RemoveAllNodes() {
		getObject().getChildren().clear();
	}

	public void setPrefWidth(double width) {
		getObject().setPrefWidth(width);
	}

	public void setPrefHeight(double height) {
		getObject().setPrefHeight(height);
	}

	public void setMouseCursor(Cursor cursor) {
		getObject().setCursor(cursor);
	}

	public void setAlpha(double alpha) {
		getObject().setOpacity(alpha);
	}

	public void SetAlphaAnimated(int milliseconds, double alpha) {
		FadeTransition fade = new FadeTransition(Duration.millis(milliseconds), getObject());
		fade.setToValue(alpha);
		fade.play();
	}

	public static class AnchorPaneWrapper extends PaneWrapper<AnchorPane> {
	}
}
