// Stand-in for the runtime library's Form: a window (its Stage in the field "stage") with an
// AnchorPane as its root pane.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
	public Stage stage;
	private final PaneWrapper.AnchorPaneWrapper rootPane = new PaneWrapper.AnchorPaneWrapper();

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		init(ba, stage, "mainform", width, height);
	}

	/** A width and height of -1 size the window to its content. */
	public void Initialize(BA ba, String event, double width, double height) {
		init(ba, new Stage(), event, width, height);
	}

	private void init(BA ba, Stage stage, String event, double width, double height) {
		this.stage = stage;
		rootPane.setObject(new AnchorPane());
		stage.setScene(new Scene(rootPane.getObject(), width, height));
		stage.setOnCloseRequest(e -> ba.raiseEvent(this, event + "_closerequest",
				AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteEventWrapper(), e)));
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public String getTitle() {
		return stage.getTitle();
	}

	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
	}

	public PaneWrapper.AnchorPaneWrapper getRootPane() {
		return rootPane;
	}

	public void Show() {
		stage.show();
	}

	public void ShowAndWait() {
		stage.showAndWait();
	}

	public void Close() {
		stage.close();
	}

	public boolean getShowing() {
		return stage.isShowing();
	}

	public void SetWindowSizeLimits(double minWidth, double minHeight, double maxWidth, double maxHeight) {
		stage.setMinWidth(minWidth);
		stage.setMinHeight(minHeight);
		stage.setMaxWidth(maxWidth);
		stage.setMaxHeight(maxHeight);
	}

	public double getWindowHeight() {
		return stage.getHeight();
	}
}
