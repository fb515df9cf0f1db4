package com.evverex.vtc_uremote;

import static java.nio.charset.StandardCharsets.UTF_8;

import anywheresoftware.b4j.objects.Form;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Runs main's subs on the JavaFX thread, from a folder of the test's own, answering its message boxes. */
final class Fx {
	/** The texts of the message boxes shown, each answered with its first button (OK, or Yes). */
	static final List<String> boxes = new CopyOnWriteArrayList<>();
	/**
	 * The logs folder of the latest start; read resolves names in it.
	 */
	static Path logs;
	/**
	 * Replaced by each paired call, so sent() never returns what an earlier pairing sent.
	 */
	private static ByteArrayOutputStream sent = new ByteArrayOutputStream();

	/**
	 * Like Runnable but may throw, so test bodies can call subs that declare checked exceptions.
	 */
	interface Sub {
		void run() throws Exception;
	}

	static {
		// Platform.startup throws if the toolkit is already running, so it runs only here, once
		// per JVM.
		Platform.startup(() -> {});
		// Without this, hiding every window at a start would end the toolkit for the remaining
		// tests.
		Platform.setImplicitExit(false);
		// A box shown inside a sub blocks that sub until a button is pressed; this loop presses it
		// from outside. Boxes are checked every 100 ms.
		Thread answerer = new Thread(() -> {
			while (true) {
				Platform.runLater(() -> {
					// A copy, since firing the button closes the window and changes the list.
					for (Window w : new ArrayList<>(Window.getWindows()))
						if (w.getScene().getRoot() instanceof DialogPane p && w.isShowing()) {
							boxes.add(p.getContentText());
							((Button) p.lookupButton(p.getButtonTypes().get(0))).fire();
						}
				});
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// Daemon, so the endless loop never keeps the test JVM alive.
		answerer.setDaemon(true);
		answerer.start();
	}

	/**
	 * Must not be called on the FX thread: it would wait for a task queued behind itself until the
	 * 30 s timeout. Failures in sub, assertions included, come back wrapped in an
	 * ExecutionException.
	 */
	static void fx(Sub sub) throws Exception {
		CompletableFuture<Void> done = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				sub.run();
				done.complete(null);
			} catch (Throwable t) {
				done.completeExceptionally(t);
			}
		});
		done.get(30, TimeUnit.SECONDS);
	}

	/** Starts the program as main.start does, in a new folder whose logs folder holds the files given (null: none). */
	static void start(String ini, String sites, String recent) throws Exception {
		// A fresh folder per start, so files written by one test class never reach the next.
		Path dir = Files.createTempDirectory("vtc");
		System.setProperty("user.dir", dir.toString());
		logs = Files.createDirectories(dir.resolve("vtc-uRemote-Logs"));
		String[][] files = {{"VTC_uRemote.ini", ini}, {"VTC_uRemote.sites", sites}, {"VTC_uRemoteRecent.sites", recent}};
		for (String[] f : files)
			if (f[1] != null)
				Files.writeString(logs.resolve(f[0]), f[1]);
		// Cleared before the start, because the start's own boxes are counted by the tests.
		boxes.clear();
		fx(() -> {
			new ArrayList<>(Window.getWindows()).forEach(Window::hide);
			// Resets main's globals, so each start begins without the state of the previous one.
			main.initializeProcessGlobals();
			Form form = new Form();
			form.initWithStage(main.ba, new Stage(), 320, 930);
			main.ba.raiseEvent(null, "appstart", form, new String[0]);
		});
	}

	static String read(String name) throws Exception {
		return Files.readString(logs.resolve(name));
	}

	/** A paired program with the given remote loaded, its streams joined to a capture of what it sends. */
	static void paired(Sub selectRemote) throws Exception {
		fx(() -> {
			main._connected = true;
			main._clickallowed = true;
			main._incall = false;
			main._timerkeepalive.setEnabled(false);
			selectRemote.run();
			// Set after selectRemote, so what selecting the remote sends is not captured.
			sent = new ByteArrayOutputStream();
			// The input stream is empty, so replies reach main only through codec.
			main._astreams.Initialize(main.ba, InputStream.nullInputStream(), sent, "AStreams");
		});
	}

	/** What main has sent since the last call, one command a line. */
	static String sent() {
		String s = sent.toString(UTF_8);
		sent.reset();
		return s;
	}

	/** Hands main lines as the codec's reply. */
	static void codec(String... lines) throws Exception {
		// codec("a", "b") hands main "a\r\nb\r\n".
		fx(() -> main._astreams_newdata((String.join("\r\n", lines) + "\r\n").getBytes(UTF_8)));
	}

	static void click(Node node, MouseButton button, int count) {
		// Only a click is fired; press and release handlers never run.
		Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, button, count, false, false, false, false,
				button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY, false, false, true, null));
	}

	/** The node of the main window with that id and, for keys, that caption. */
	static Node node(String id, String caption) {
		// Throws NoSuchElementException when nothing matches; with a caption, every node of that
		// id must be a Button.
		return main._mainform.getRootPane().getObject().lookupAll("#" + id).stream()
				.filter(n -> caption == null || ((Button) n).getText().equals(caption)).findFirst().orElseThrow();
	}
}
