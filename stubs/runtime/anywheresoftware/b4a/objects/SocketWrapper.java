// Stand-in for the runtime library's Socket: connects in the background and raises
// <event>_connected(success) on the JavaFX thread.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import javafx.application.Platform;

public class SocketWrapper {
	private Socket socket;
	private String event;

	public void Initialize(String event) {
		this.event = event;
		socket = new Socket();
	}

	public void Connect(BA ba, String host, int port, int timeout) {
		Socket s = socket;
		Thread connector = new Thread(() -> {
			Exception failure = null;
			try {
				s.connect(new InetSocketAddress(host, port), timeout);
			} catch (Exception e) {
				failure = e;
			}
			Exception f = failure;
			Platform.runLater(() -> {
				if (f != null)
					ba.setLastException(f);
				ba.raiseEvent(this, event + "_connected", f == null);
			});
		});
		connector.setDaemon(true);
		connector.start();
	}

	public void Close() throws IOException {
		socket.close();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}
}
