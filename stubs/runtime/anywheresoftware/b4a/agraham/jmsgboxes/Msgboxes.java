// Stand-in for the runtime library's message boxes: modal JavaFX dialogs.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4a.agraham.jmsgboxes;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;

public class Msgboxes {
	public void Show(String message, String title) {
		Alert alert = new Alert(Alert.AlertType.INFORMATION, message, ButtonType.OK);
		alert.setTitle(title);
		alert.setHeaderText(null);
		alert.showAndWait();
	}

	/** Returns -1 for the positive button, -3 for cancel and -2 for the negative one. */
	public int Show2(String message, String title, String positive, String cancel, String negative) {
		ButtonType yes = new ButtonType(positive, ButtonData.YES);
		ButtonType no = new ButtonType(negative, ButtonData.NO);
		ButtonType none = new ButtonType(cancel, ButtonData.CANCEL_CLOSE);
		Alert alert = new Alert(Alert.AlertType.CONFIRMATION, message, yes, none, no);
		alert.setTitle(title);
		alert.setHeaderText(null);
		ButtonType answer = alert.showAndWait().orElse(none);
		return answer == yes ? -1 : answer == no ? -2 : -3;
	}
}
