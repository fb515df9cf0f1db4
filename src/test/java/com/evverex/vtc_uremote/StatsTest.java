/*
 * Tests main's second window, rightclick, whose tabs hold dial, call statistics, system info, the
 * directory, keys and About. The program starts once for the class. Before each test main is
 * re-paired as HDX with a fresh capture of what it sends, and after each test the window is closed
 * so the next one opens it again. _showstats takes a tab number as a string, and the tests use "0"
 * for dial, "1" for the directory, "2" for statistics, "3" for system info and "5" for the keys.
 * row, tab and the XML builders read tables and build codec replies for the assertions.
 */
package com.evverex.vtc_uremote;

import static com.evverex.vtc_uremote.Fx.click;
import static com.evverex.vtc_uremote.Fx.codec;
import static com.evverex.vtc_uremote.Fx.fx;
import static com.evverex.vtc_uremote.Fx.node;
import static com.evverex.vtc_uremote.Fx.sent;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4j.objects.TableViewWrapper;
import java.util.Map;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.input.Clipboard;
import javafx.scene.input.DataFormat;
import javafx.scene.input.MouseButton;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The System Information window, dial, call stats, system info, directory, its keys and About. */
class StatsTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start(null, "", null);
	}

	@BeforeEach
	void pair() throws Exception {
		Fx.paired(main::_selecthdx);
	}

	@AfterEach
	void close() throws Exception {
		fx(() -> main._rightclick.Close());
	}

	/**
	 * Table rows are Object arrays of cell texts.
	 */
	static Object[] row(TableViewWrapper table, int index) {
		return (Object[]) table.getItems().Get(index);
	}

	static String tab() {
		return main._tabber.getObject().getSelectionModel().getSelectedItem().getText();
	}

	/**
	 * Builds one direction's content part of an xmlnetstats reply, varying only the format and the
	 * lost-packet count.
	 */
	static String stream(String format, String lost) {
		return "<VIDEOANNEX>Q</VIDEOANNEX><CONTENTPROTOCOL>H.239</CONTENTPROTOCOL><CONTENTPROTOCOLANNEX>none</CONTENTPROTOCOLANNEX><CONTENTFORMAT>" + format
				+ "</CONTENTFORMAT><CONTENTRATE>192</CONTENTRATE><CONTENTRATEUSED>190</CONTENTRATEUSED><CONTENTFRAMERATE>5</CONTENTFRAMERATE><CONTENTPACKETSLOST>"
				+ lost + "</CONTENTPACKETSLOST>";
	}

	/**
	 * The far system is what decides the bridge layout tab: an RMX reply enables it and an HDX
	 * reply disables it, as tested below.
	 */
	static String xml(String farSystem) {
		return "<NETWORK><FARSITENAME>Hub</FARSITENAME><FARSITENUMBER>127.0.0.8</FARSITENUMBER><FARSITESYSTEM>" + farSystem + "</FARSITESYSTEM><TRANSMIT>"
				+ stream("XGA", "2") + "</TRANSMIT><RECEIVE>" + stream("SXGA", "3") + "</RECEIVE></NETWORK>";
	}

	@Test
	void aRightClickOpensDialWithTheClipboardTextToDialOrCallStatsInACallAndCloseClosesIt() throws Exception {
		fx(() -> {
			Clipboard.getSystemClipboard().setContent(Map.of(DataFormat.PLAIN_TEXT, "sip:alice@example.org"));
			// A right-click on the remote opens the window on Dial when not in a call. The dial
			// field takes the clipboard text without its "sip:" prefix.
			click(node("handleClick", null), MouseButton.SECONDARY, 1);
			assertTrue(main._rightclick.getShowing());
			assertEquals("Dial", tab());
			assertEquals("alice@example.org", main._tfdialednumber.getText());
			// Discards what showing the window sent, so only the dial command is compared.
			sent();
			click(main._btndialcodecfromclipboard.getObject(), MouseButton.PRIMARY, 1);
			main._btnstatsclose_mouseclicked(null);
		});
		assertEquals("dial auto alice@example.org\n", sent());
		// The window closes only some time after close is clicked, so the test waits before
		// checking.
		Thread.sleep(2500);
		fx(() -> {
			assertFalse(main._rightclick.getShowing());
			main._incall = true;
			// With incall set, the same right-click opens Call Stats instead.
			click(node("b", "Home"), MouseButton.SECONDARY, 1);
			assertEquals("Call Stats", tab());
		});
	}

	@Test
	void enterDialsTheNumberAndTheCallStatusShows() throws Exception {
		fx(() -> {
			main._showstats("0");
			main._tfdialednumber.setText("127.0.0.9");
			// Firing an ActionEvent stands for Enter. The check uses endsWith because opening the
			// tab may send other commands first.
			main._tfdialednumber.getObject().fireEvent(new ActionEvent());
		});
		assertTrue(sent().endsWith("dial auto 127.0.0.9\n"));
		codec("notification:callstatus:outgoing:37:127.0.0.9:127.0.0.9:connected:384:0:videocall");
		// The dial label shows the callstatus state field, here "connected".
		fx(() -> assertEquals("Call Status: connected", main._lbldialstatus.getObject().getText()));
	}

	@Test
	void statsRepliesFillTheStatisticsTableAndABridgeEnablesBridgeLayout() throws Exception {
		fx(() -> {
			main._showstats("2");
			assertTrue(main._btnstatsrefresh.getObject().isVisible());
		});
		// The first line gives rows 0 and 13 (tx/rx rate and jitter) and row 23 (vfe, transmit
		// column only). The XML fills the content rows 17 to 22 and the far system in row 27.
		codec("call:0 txrate:384 K rxrate:256 K tvj:2 ms rvj:3 ms vfe:7", xml("RMX 2000"));
		fx(() -> {
			assertArrayEquals(new Object[] {"Call Speed:", "384 K", "256 K"}, row(main._tvstats, 0));
			assertArrayEquals(new Object[] {"Video Jitter:", "2 ms", "3 ms"}, row(main._tvstats, 13));
			assertArrayEquals(new Object[] {"Content Protocol:", "H.239", "H.239"}, row(main._tvstats, 17));
			assertArrayEquals(new Object[] {"Content Format:", "XGA", "SXGA"}, row(main._tvstats, 18));
			// Row 19 shows CONTENTRATE (192), not CONTENTRATEUSED (190).
			assertArrayEquals(new Object[] {"Content Rate:", "192", "192"}, row(main._tvstats, 19));
			assertArrayEquals(new Object[] {"Content Packets Lost:", "2", "3"}, row(main._tvstats, 22));
			assertArrayEquals(new Object[] {"Video FEC Errors:", "7", ""}, row(main._tvstats, 23));
			assertArrayEquals(new Object[] {"Far Site System:", "RMX 2000", ""}, row(main._tvstats, 27));
			assertFalse(main._rctabbridgelayout.getObject().isDisable());
		});
		codec(xml("HDX 8000"));
		fx(() -> assertTrue(main._rctabbridgelayout.getObject().isDisable()));
	}

	@Test
	void identityAndSettingRepliesFillSystemInfoAndAskForTheNextSetting() throws Exception {
		codec("Serial Number:       8206A1B2C3D4E5", "usegatekeeper specify", "gatekeeperip 127.0.0.1", "systemsetting sipenable True",
				"systemsetting sipaccountname lab@example.org", "systemsetting sipusername lab");
		// Across the six replies, main asks these five settings, in this order.
		assertEquals("e164ext get\nsystemname get\nsystemsetting get siptransportprotocol\nsystemsetting get sipusername\nsystemsetting get sipenable\n",
				sent());
		fx(() -> {
			main._showstats("3");
			assertEquals("8206A1B2C3D4E5", row(main._rctabsysinfotableview, 2)[1]);
			// The last three octets, B2:C3:D4, are the serial's characters at indices 6 to 11.
			assertEquals("00:0E:DB:B2:C3:D4", row(main._rctabsysinfotableview, 4)[1]);
			assertEquals("specify", row(main._rctabsysinfotableview, 16)[1]);
			assertEquals("127.0.0.1", row(main._rctabsysinfotableview, 19)[1]);
			assertEquals("Enabled", row(main._rctabsysinfotableview, 20)[1]);
			assertArrayEquals(new Object[] {"SIP User Name", "lab"}, row(main._rctabsysinfotableview, 21));
			assertArrayEquals(new Object[] {"SIP Account", "lab@example.org"}, row(main._rctabsysinfotableview, 22));
		});
	}

	@Test
	void theAddressBookMergesEntriesOfOneNameAndDialsTheSelectedOneByName() throws Exception {
		fx(() -> main._directorycnt = -1);
		// The two Alpha entries merge into one row holding the SIP number, the H.323 number (kept
		// with a trailing space) and the extension. Bravo becomes row 1.
		codec("addrbook 1. \"Alpha\" h323_spd:384 h323_num:127.0.0.11 h323_ext:7011", "addrbook 2. \"Alpha\" sip_spd:384 sip_num:alpha@example.org",
				"addrbook 3. \"Bravo\" h323_spd:384 h323_num:127.0.0.12 h323_ext:7012", "addrbook all done");
		fx(() -> {
			main._showstats("1");
			assertEquals(2, main._rctabdirectorytableview.getItems().getSize());
			assertArrayEquals(new Object[] {"Alpha", "alpha@example.org", "127.0.0.11 ", "7011"}, row(main._rctabdirectorytableview, 0));
			main._rctabdirectorytableview.getObject().getSelectionModel().select(1);
			sent();
			click(main._rctabdirecotrybtndial.getObject(), MouseButton.PRIMARY, 1);
		});
		// The selected entry is dialled by its quoted name, not by its number.
		assertEquals("dial addressbook \"Bravo\"\n", sent());
	}

	@Test
	void contentRecordKeysSendTheirDigitsAsGendial() throws Exception {
		fx(() -> {
			main._showstats("5");
			sent();
			Node root = main._rightclick.getRootPane().getObject();
			// The key's caption is sent one character at a time as gendial, so "*73" gives three
			// commands.
			click(root.lookupAll("#b").stream().filter(b -> ((Button) b).getText().equals("*73")).findFirst().orElseThrow(), MouseButton.PRIMARY, 1);
		});
		assertEquals("gendial *\ngendial 7\ngendial 3\n", sent());
	}

	@Test
	void aboutOpensTheWindowOnItsAboutTabWithTheVersion() throws Exception {
		fx(() -> {
			click(node("btnAbout", null), MouseButton.PRIMARY, 1);
			assertEquals("About", tab());
			// rcversion shows the same version that the main window's label does.
			assertEquals("2.6.5", main._rcversion.getObject().getText());
		});
	}
}
