// A plain stand-in for the video-conference codec (a device), not the device's software: a
// loopback TCP server that answers the program's telnet commands from its own small state (mute,
// the call, the address book, the settings). Each line it receives is printed.
// Run from the project folder: java stubs/codec/Codec.java <port> <model> <name> [password]
// Its standard input takes "ring <name> <number> [<far system>]" (an incoming call) and "hangup"
// (the far end hangs up).
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Codec {
	static String model, name, password;
	/**
	 * A fixed serial. A real codec reports its own serial number.
	 */
	static final String serial = "8206A1B2C3D4E5";
	static final Map<String, String> settings = new LinkedHashMap<>();
	static final List<String[]> book = new ArrayList<>();
	static final List<OutputStream> listeners = new ArrayList<>();
	static boolean muted;
	static int calls;
	/** The call, or null: id, direction, far name, far number, state, speed, far system. */
	static String[] call;

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		model = args[1];
		name = args[2];
		password = args.length > 3 ? args[3] : "";
		settings.put("usegatekeeper", "specify");
		settings.put("e164ext", "7001");
		settings.put("h323name", name);
		settings.put("gatekeeperip", "127.0.0.1");
		settings.put("sipaccountname", name.toLowerCase() + "@example.org");
		settings.put("sipusername", name.toLowerCase());
		settings.put("sipenable", "True");
		settings.put("siptransportprotocol", "TCP");
		settings.put("sipproxyserver", "127.0.0.1");
		settings.put("sipregistrarserver", "127.0.0.1");
		for (String line : Files.readAllLines(Path.of("stubs", "codec", "addrbook.txt")))
			if (!line.startsWith("#") && !line.isBlank())
				book.add((line + ",,,").split(",", -1));
		ServerSocket server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
		System.out.println("codec stand-in " + model + " \"" + name + "\" on 127.0.0.1:" + port);
		Thread console = new Thread(Codec::console);
		console.setDaemon(true);
		console.start();
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s)).start();
		}
	}

	static void console() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] w = line.trim().split(" ", 4);
				synchronized (Codec.class) {
					if (w[0].equals("ring") && w.length > 2 && call != null)
						System.out.println("busy: in a call");
					else if (w[0].equals("ring") && w.length > 2) {
						call = new String[] {String.valueOf(++calls), "incoming", w[1], w[2], "ringing", "384", w.length > 3 ? w[3] : model};
						notifyCall();
					} else if (w[0].equals("hangup"))
						hangup();
					else
						System.out.println("stdin takes: ring <name> <number> [<far system>] | hangup");
				}
			}
		} catch (IOException e) {
			System.out.println("stdin closed");
		}
	}

	static void serve(Socket s) {
		OutputStream out = null;
		try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
			out = s.getOutputStream();
			String line;
			if (!password.isEmpty())
				do {
					send(out, "Password: ");
					line = in.readLine();
					System.out.println("< " + line);
				} while (line != null && !line.equals(password));
			send(out, identity() + "\r\n");
			while ((line = in.readLine()) != null) {
				System.out.println("< " + line);
				String reply;
				synchronized (Codec.class) {
					reply = answer(line.trim(), out);
				}
				send(out, reply + "\r\n");
			}
		} catch (IOException e) {
			System.out.println("connection closed: " + e.getMessage());
		}
		synchronized (Codec.class) {
			listeners.remove(out);
		}
	}

	static String pad(String label, Object value) {
		return String.format("%-21s%s", label, value);
	}

	static String identity() {
		return lines("Here is what I know about myself:", pad("Hi, my name is :", name), pad("Model:", model),
				pad("Serial Number:", serial), pad("Software Version:", model.startsWith("Group") ? "6.2.0" : "3.1.14"),
				pad("Time In Last Call:", "0:00:00"), pad("Total Time In Calls:", "0:00:00"), pad("Total Calls:", calls),
				pad("Local Time is:", LocalDateTime.now().withNano(0)), pad("SNTP Time Service:", "auto insync ntp"),
				pad("IP Video Number:", "127.0.0.1"), pad("MP Enabled:", "True"), pad("H323 Enabled:", "True"),
				pad("H320 Enabled:", "False"), pad("HTTP Enabled:", "True"), pad("SNMP Enabled:", "True"));
	}

	static String lines(String... lines) {
		return String.join("\r\n", lines);
	}

	static void send(OutputStream out, String text) {
		try {
			synchronized (out) {
				out.write(text.getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		} catch (IOException e) {
			System.out.println("write failed: " + e.getMessage());
		}
	}

	static void broadcast(String line) {
		for (OutputStream o : listeners)
			send(o, line + "\r\n");
	}

	static void notifyCall() {
		broadcast("notification:callstatus:" + call[1] + ":" + call[0] + ":" + call[2] + ":" + call[3] + ":" + call[4] + ":" + call[5] + ":0:videocall");
	}

	static void setMute(boolean on) {
		muted = on;
		broadcast("notification:mutestatus:near:near:near:near:" + (on ? "muted" : "notmuted"));
	}

	static void dial(String farName, String number) {
		if (call != null)
			return;
		call = new String[] {String.valueOf(++calls), "outgoing", farName, number, "connected", "384", model};
		notifyCall();
	}

	static String hangup() {
		if (call == null)
			return "system is not in a call";
		call[4] = "disconnected";
		notifyCall();
		call = null;
		return "hanging up video call";
	}

	static String answer(String command, OutputStream out) {
		String c = command.toLowerCase();
		String[] w = command.split(" ", 3);
		String inCall = call != null && call[4].equals("connected") ? "" : "system is not in a call";
		if (c.startsWith("notify ") && w.length > 1) {
			if (!listeners.contains(out))
				listeners.add(out);
			return "registered for " + w[1] + " notifications";
		}
		if (c.equals("mute near get"))
			return "mute near " + (muted ? "on" : "off");
		if (c.equals("mute near on") || c.equals("mute near off") || c.equals("button mute")) {
			setMute(c.equals("button mute") ? !muted : c.endsWith("on"));
			return "mute near " + (muted ? "on" : "off");
		}
		if (c.equals("callinfo all"))
			return inCall.isEmpty() ? ("callinfo:" + call[0] + ":" + call[2] + ":" + call[3] + ":" + call[5] + ":connected:notmuted:" + call[1] + ":videocall") : inCall;
		if (c.equals("addrbook all")) {
			StringBuilder b = new StringBuilder();
			int n = 0;
			for (String[] e : book) {
				if (!e[1].isEmpty())
					b.append("addrbook " + ++n + ". \"" + e[0] + "\" h323_spd:384 h323_num:" + e[1] + " h323_ext:" + e[2] + "\r\n");
				if (!e[3].isEmpty())
					b.append("addrbook " + ++n + ". \"" + e[0] + "\" sip_spd:384 sip_num:" + e[3] + "\r\n");
			}
			return b + "addrbook all done";
		}
		if (c.equals("systemname get"))
			return "systemname " + name;
		if (w.length == 2 && w[1].equals("get") && settings.containsKey(w[0]))
			return w[0] + " " + settings.get(w[0]);
		if (c.startsWith("systemsetting get ") && settings.containsKey(w[2]))
			return "systemsetting " + w[2] + " " + settings.get(w[2]);
		if (c.equals("serialnum"))
			return "serialnum " + serial;
		if (c.equals("whoami"))
			return identity();
		if (c.startsWith("dial auto ") && w.length > 2) {
			dial(w[2], w[2]);
			return "dialing " + w[2];
		}
		if (c.startsWith("dial addressbook ") && w.length > 2) {
			String entry = w[2].replace("\"", "");
			for (String[] e : book)
				if (e[0].equals(entry))
					dial(entry, e[1].isEmpty() ? e[3] : e[1]);
			return "dialing addressbook " + entry;
		}
		if (c.equals("answer video")) {
			if (call == null || !call[4].equals("ringing"))
				return "there is no call to answer";
			call[4] = "connected";
			notifyCall();
			return "answering incoming video call";
		}
		if (c.equals("hangup video") || c.equals("button hangup"))
			return hangup();
		// Always "autoanswer no", whatever the program has set. A real codec reports its
		// configured auto-answer mode.
		if (c.equals("autoanswer get"))
			return "autoanswer no";
		if (c.startsWith("gendial ") && w.length > 1)
			return "tone " + w[1] + " sent";
		if (c.startsWith("button ") && w.length > 1)
			return "key " + w[1] + " pressed";
		// The figures are fixed apart from the call id and speed. A real codec measures them
		// during the call.
		if (c.equals("netstats"))
			return inCall.isEmpty() ? "call:" + call[0] + " txrate:" + call[5] + " K rxrate:" + call[5]
					+ " K pktloss:0 %pktloss:0.00% tvp:H.264 rvp:H.264 tvf:720p rvf:720p tap:G.722.1C rap:G.722.1C dc:AES" : inCall;
		if (c.equals("advnetstats"))
			return inCall.isEmpty() ? "call:" + call[0] + " tar:48 K rar:48 K tvr:320 K rvr:320 K tvru:318 K rvru:316 K tvfr:30 rvfr:30"
					+ " vfe:0 tvpl:0 tvj:2 ms rvpl:1 rvj:3 ms tapl:0 rapl:0 taj:1 ms raj:1 ms ccaps:H.239" : inCall;
		if (c.equals("xmlnetstats"))
			return inCall.isEmpty() ? "<NETWORK><FARSITENAME>" + call[2] + "</FARSITENAME><FARSITENUMBER>" + call[3]
					+ "</FARSITENUMBER><FARSITESYSTEM>" + call[6] + "</FARSITESYSTEM><TRANSMIT>" + stream("Annex Q", "1024x768") + "</TRANSMIT><RECEIVE>"
					+ stream("none", "1280x720") + "</RECEIVE></NETWORK>" : inCall;
		return "error: command not found";
	}

	static String stream(String annex, String format) {
		return "<VIDEOANNEX>" + annex + "</VIDEOANNEX><CONTENTPROTOCOL>H.239</CONTENTPROTOCOL><CONTENTPROTOCOLANNEX>none</CONTENTPROTOCOLANNEX><CONTENTFORMAT>"
				+ format + "</CONTENTFORMAT><CONTENTRATE>192</CONTENTRATE><CONTENTRATEUSED>190</CONTENTRATEUSED><CONTENTFRAMERATE>5</CONTENTFRAMERATE>"
				+ "<CONTENTPACKETSLOST>0</CONTENTPACKETSLOST>";
	}
}
