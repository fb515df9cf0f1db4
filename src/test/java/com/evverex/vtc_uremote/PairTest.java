/*
 * Drives main through pairing and a paired session in one of two ways. Some tests answer over a
 * real socket, with the test playing the codec on a loopback ServerSocket. Others use Fx.paired,
 * which joins main's streams to an in-memory capture, and feed codec lines in through Fx.codec.
 * The program starts once for the whole class, and the tests read and set main's static fields, so
 * values such as whichremote, autoanswer, os or the password stay as the last test left them. UI
 * work and assertions run on the JavaFX thread through fx, while socket reads and sleeps stay on
 * the test thread.
 */
package com.evverex.vtc_uremote;

import static com.evverex.vtc_uremote.Fx.click;
import static com.evverex.vtc_uremote.Fx.codec;
import static com.evverex.vtc_uremote.Fx.fx;
import static com.evverex.vtc_uremote.Fx.node;
import static com.evverex.vtc_uremote.Fx.sent;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import javafx.application.Platform;
import javafx.scene.input.MouseButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pairing, the remote's keys, the switch, mute, the call status, incoming calls, clone and keepalive. */
class PairTest {
	@BeforeAll
	static void start() throws Exception {
		// No settings file, an empty sites file and one recent row. The pairing test below expects
		// this recent row to end up under the newly paired site.
		Fx.start(null, "", "\"Old\",\"127.0.0.9\",\"23\",\"\"\n");
	}

	/** Starts pairing with a codec of the test's own on loopback and returns its end of the connection. */
	static Socket pair(ServerSocket codec, String password) throws Exception {
		// The address, port and password are set before _pair, which opens the connection that the
		// caller then accepts on its loopback port.
		fx(() -> {
			main._tfipaddress.setText("127.0.0.1");
			main._tfport.setText(String.valueOf(codec.getLocalPort()));
			main._sitepassword = password;
			main._autoanswer = false;
			main._pair();
		});
		// accept runs only after fx has returned. The backlog of 1 that callers give the
		// ServerSocket lets main's connect complete before accept is reached.
		Socket s = codec.accept();
		// A 20 s read timeout makes a readLine fail instead of hanging when main sends nothing.
		s.setSoTimeout(20000);
		return s;
	}

	/**
	 * Lines are joined and ended with CRLF, the framing the codec's replies use.
	 */
	static void write(Socket s, String... lines) throws IOException {
		s.getOutputStream().write((String.join("\r\n", lines) + "\r\n").getBytes(UTF_8));
	}

	@Test
	void pairingLoadsTheModelsRemoteWritesTheFilesAndStartsTheQueries() throws Exception {
		// Port 0 lets the system pick a free port, bound to loopback only.
		try (ServerSocket codec = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()); Socket s = pair(codec, "")) {
			// From "Model: Group 500" main takes "Group" as the model, which selects remote 2
			// (checked below).
			write(s, "Hi, my name is :     Lab GS", "Model:               Group 500", "Serial Number:       8206A1B2C3D4E5",
					"Software Version:    6.2.0", "IP Video Number:     127.0.0.1");
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
			List<String> queries = new ArrayList<>();
			// Exactly seven lines are read. A missing one ends in the 20 s timeout, not a hang.
			while (queries.size() < 7)
				queries.add(in.readLine());
			assertEquals(List.of("notify mutestatus", "notify callstatus", "Mute Near Get", "callinfo all", "addrbook all", "usegatekeeper get",
					"systemsetting get sipaccountname"), queries);
			int port = codec.getLocalPort();
			fx(() -> {
				assertEquals("Lab GS @ 127.0.0.1 VTC uRemote", main._mainform.getTitle());
				assertEquals("Group", main._model);
				assertEquals(2, main._whichremote);
				// node throws if no key is captioned Option, so this checks that the Group
				// remote's keys are shown.
				node("b", "Option");
			});
			assertEquals("127.0.0.1:" + port + ":false:", Fx.read("VTC_uRemote.ini"));
			// The new site is written ahead of the row that was already in the recent file.
			assertEquals("\"Lab GS\",\"127.0.0.1\",\"" + port + "\",\"\"\n\"Old\",\"127.0.0.9\",\"23\",\"\"\"\"\n", Fx.read("VTC_uRemoteRecent.sites"));
		}
	}

	@Test
	void aStoredPasswordIsSentBackUnasked() throws Exception {
		try (ServerSocket codec = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()); Socket s = pair(codec, "secret")) {
			write(s, "Password: ");
			// The stored password goes back as the first line, with no field shown to the user.
			assertEquals("secret", new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8)).readLine());
			write(s, "Here is what I know about myself:");
		}
	}

	@Test
	void aPasswordPromptWithNoStoredPasswordShowsThePasswordField() throws Exception {
		// Paired with no stored password, so the prompt must be answered by hand.
		Fx.paired(() -> main._sitepassword = "");
		codec("Password: ");
		fx(() -> {
			assertTrue(main._tfpassword.getObject().isVisible());
			assertFalse(main._btncontinue.getObject().isVisible());
			main._tfpassword.setText("typed");
			// The action handler stores the typed text as sitepassword and sends it ended with a
			// bare "\n".
			main._tfpassword_action();
			assertEquals("typed", main._sitepassword);
		});
		assertEquals("typed\n", sent());
	}

	@Test
	void aFailedConnectionSaysToVerifyTheAddressAndLetsTheUserRetry() throws Exception {
		fx(() -> {
			// 70000 is above the highest TCP port, 65535, so the connection fails.
			main._tfport.setText("70000");
			main._pair();
		});
		// The failure is reported asynchronously. 2.5 s leaves time for the box to show and for
		// Fx's answerer, which polls every 100 ms, to record it.
		Thread.sleep(2500);
		assertTrue(Fx.boxes.contains("Connection to that site failed.  Please verify IP address."));
		fx(() -> assertFalse(main._btncontinue.getObject().isDisable()));
	}

	@Test
	void keysSendTheirCommandOrTheirCaptionDigitByDigitOnlyOncePaired() throws Exception {
		Fx.paired(main::_selecthdx);
		fx(() -> {
			// A command key sends "button <caption>" and shows its lowercase caption in the bottom
			// label. Digit keys accumulate there, so "1" then "2" gives "12".
			click(node("b", "Up"), MouseButton.PRIMARY, 1);
			assertEquals("up", main._lblhdxbottom.getObject().getText());
			click(node("b", "1"), MouseButton.PRIMARY, 1);
			click(node("b", "2"), MouseButton.PRIMARY, 1);
			assertEquals("12", main._lblhdxbottom.getObject().getText());
			// "#" goes out as "gendial #" rather than as a button.
			click(node("b", "#"), MouseButton.PRIMARY, 1);
			// With clickallowed false, Down sends nothing and the wait box appears instead.
			main._clickallowed = false;
			click(node("b", "Down"), MouseButton.PRIMARY, 1);
		});
		assertEquals("button up\nbutton 1\nbutton 2\ngendial #\n", sent());
		assertTrue(Fx.boxes.contains("Please wait for pairing to complete.  Should only take a few more seconds."));
	}

	@Test
	void theSwitchWalksTheRemotesAndAsksForMuteAndCallState() throws Exception {
		Fx.paired(() -> main._whichremote = 1);
		fx(() -> {
			// From remote 1, the switch moves to the remote that has an Option key.
			click(node("btnSwitch", null), MouseButton.PRIMARY, 1);
			node("b", "Option");
			main._whichremote = 3;
			// Switching to the next remote from 3 widens the window to 440.
			click(node("btnSwitch", null), MouseButton.PRIMARY, 1);
			assertEquals(440, main._mainform.stage.getWidth());
			main._whichremote = 5;
			// From 5 the switch wraps back round to 1, whose layout has btnTest.
			click(node("btnSwitch", null), MouseButton.PRIMARY, 1);
			assertEquals(1, main._whichremote);
			node("btnTest", null);
		});
		// Each switch asks for mute and call state. Only the first two lines are checked, since
		// later switches add more.
		assertTrue(sent().startsWith("mute near get\ncallinfo all\n"));
	}

	@Test
	void muteNotificationsShowAndHideTheIndicator() throws Exception {
		Fx.paired(() -> {
			main._whichremote = 5;
			// Remote 5 with its mute content selected, so the mute indicators are present.
			main._selectmutecontent();
		});
		// Both the notification and the "mute near off" reply update the same pair of indicators.
		codec("notification:mutestatus:near:near:near:near:muted");
		fx(() -> assertTrue(main._alleyleftred.getObject().isVisible() && main._lblmuted.getObject().isVisible()));
		codec("mute near off");
		fx(() -> assertFalse(main._alleyleftred.getObject().isVisible() || main._lblmuted.getObject().isVisible()));
	}

	@Test
	void callStatusLinesSetTheTopLabelAndTheInCallIndicator() throws Exception {
		Fx.paired(main::_selecthdx);
		// A connected callstatus sets the top label to "In Call: <name>:<number>", sets incall and
		// shows the green indicator.
		codec("notification:callstatus:outgoing:34:Bob:127.0.0.5:connected:384:0:videocall");
		fx(() -> {
			assertEquals("In Call: Bob:127.0.0.5", main._lblhdxtop.getObject().getText());
			assertTrue(main._incall && main._alleyrightgreen.getObject().isVisible());
		});
		// A callinfo line uses the same label format, taking its far name and number from the
		// second and third fields.
		codec("callinfo:35:Ann:127.0.0.6:384:connected:notmuted:outgoing:videocall");
		fx(() -> assertEquals("In Call: Ann:127.0.0.6", main._lblhdxtop.getObject().getText()));
		codec("notification:callstatus:outgoing:34:Bob:127.0.0.5:disconnected:384:0:videocall");
		fx(() -> {
			assertEquals("", main._lblhdxtop.getObject().getText());
			assertFalse(main._incall || main._alleyrightgreen.getObject().isVisible());
		});
		// Across all three lines, main sends only "whoami".
		assertEquals("whoami\n", sent());
	}

	@Test
	void anIncomingCallIsAnsweredAtOnceOrOffersTheAnswerWindow() throws Exception {
		Fx.paired(() -> main._autoanswer = true);
		// With autoanswer on, a ringing notification first makes main ask "autoanswer get". Main
		// then answers with "answer video" even though the reply is "no".
		codec("notification:callstatus:incoming:36:Eve:127.0.0.7:ringing:384:0:videocall");
		codec("autoanswer no");
		assertEquals("autoanswer get\nanswer video\n", sent());
		// Re-pairing turns autoanswer off and starts a fresh capture.
		Fx.paired(() -> main._autoanswer = false);
		List<String> shown = new ArrayList<>();
		fx(() -> {
			// It is queued before newdata runs, so it is waiting on the event queue while the
			// answer window is up. It reads the window, then presses Ignore, which makes main send
			// "hangup video".
			Platform.runLater(() -> {
				shown.add(main._lblanswerwho.getObject().getText());
				shown.add(String.valueOf(main._aaform.stage.isAlwaysOnTop()));
				click(main._aaform.getRootPane().getObject().lookup("#btnIgnore"), MouseButton.PRIMARY, 1);
			});
			main._astreams_newdata("autoanswer no\r\n".getBytes(UTF_8));
		});
		assertEquals(List.of("Eve : 127.0.0.7", "true"), shown);
		assertEquals("hangup video\n", sent());
	}

	@Test
	void cloneOnWindowsStartsTheProgramsExe() throws Exception {
		// On Windows, clone starts VTC_uRemote_v2.exe. Starting the process fails here, and the
		// IOException's message names the exe.
		main._os = "windows 10";
		// Sets os for the rest of the run, since it is a static field.
		IOException e = assertThrows(IOException.class, () -> main._btnclone_mouseclicked(null));
		assertTrue(e.getMessage().contains("VTC_uRemote_v2.exe"));
	}

	@Test
	void keepaliveSendsSerialnumAndSaysWhenNoReplyCame() throws Exception {
		// Tick one sends serialnum. The reply arrives before tick two, which sends again. Tick
		// three finds tick two unanswered and shows the failure box.
		Fx.paired(() -> main._keepalive = true);
		fx(main::_timerka_tick);
		codec("serialnum 8206A1B2C3D4E5");
		fx(main::_timerka_tick);
		assertEquals("serialnum\nserialnum\n", sent());
		fx(main::_timerka_tick);
		assertTrue(Fx.boxes.contains("Connected to that site appears to have failed.  Please restart program."));
	}
}
