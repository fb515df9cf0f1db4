// Stand-in for the runtime library's AsyncStreams: reads in the background and raises
// <event>_newdata(bytes) for each chunk, or <event>_error when a read fails, on the JavaFX thread.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import javafx.application.Platform;

public class AsyncStreams {
	private OutputStream out;

	public void Initialize(BA ba, InputStream in, OutputStream out, String event) {
		this.out = out;
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[8192];
			try {
				// End of stream raises no event here; the library raises <event>_terminated.
				for (int n; (n = in.read(buffer)) > 0;) {
					byte[] data = Arrays.copyOf(buffer, n);
					Platform.runLater(() -> ba.raiseEvent(this, event + "_newdata", data));
				}
			} catch (IOException e) {
				Platform.runLater(() -> {
					ba.setLastException(e);
					ba.raiseEvent(this, event + "_error");
				});
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	public void Write(byte[] data) throws IOException {
		out.write(data);
		out.flush();
	}
}
