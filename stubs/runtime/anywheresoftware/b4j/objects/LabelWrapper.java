// Stand-in for the runtime library's LabelWrapper.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;

public class LabelWrapper extends NodeWrapper<Label> {
	public void setText(String text) {
		getObject().setText(text);
	}

	public void setTooltipText(String text) {
		getObject().setTooltip(new Tooltip(text));
	}
}
