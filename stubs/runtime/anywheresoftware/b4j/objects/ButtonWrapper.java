// Stand-in for the runtime library's ButtonWrapper.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;

public class ButtonWrapper extends NodeWrapper<Button> {
	/**
	 * The event name is ignored here, unlike the library, which wires its event subs.
	 */
	public void Initialize(BA ba, String event) {
		setObject(new Button());
	}

	public String getStyle() {
		return getObject().getStyle();
	}

	public String getText() {
		return getObject().getText();
	}
}
