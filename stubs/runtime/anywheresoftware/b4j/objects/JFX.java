// Stand-in for the runtime library's JFX: the clipboard, the mouse cursors and the desktop's
// handling of a web page or a file.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import javafx.scene.Cursor;

public class JFX {
	public final ClipboardWrapper Clipboard = new ClipboardWrapper();
	public final CursorsWrapper Cursors = new CursorsWrapper();

	public static class ClipboardWrapper {
		public boolean HasString() {
			return javafx.scene.input.Clipboard.getSystemClipboard().hasString();
		}

		public String GetString() {
			return javafx.scene.input.Clipboard.getSystemClipboard().getString();
		}
	}

	public static class CursorsWrapper {
		public final Cursor DEFAULT = Cursor.DEFAULT;
		public final Cursor WAIT = Cursor.WAIT;
	}

	public void ShowExternalDocument(String uri) {
		FxBA.application.getHostServices().showDocument(uri);
	}
}
