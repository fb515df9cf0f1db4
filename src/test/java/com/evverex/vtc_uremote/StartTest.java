/*
 * Each test starts the program afresh through Fx.start, in a new temp folder holding only the
 * settings, sites and recent files given, then checks what main read from them or wrote back.
 */
package com.evverex.vtc_uremote;

import static com.evverex.vtc_uremote.Fx.click;
import static com.evverex.vtc_uremote.Fx.fx;
import static com.evverex.vtc_uremote.Fx.read;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import javafx.scene.input.MouseButton;
import org.junit.jupiter.api.Test;

/** The start, the sites list and the recent list. */
class StartTest {
	/**
	 * The first row has spaces after the commas and a password, while the second has only three
	 * fields. The tests expect both to load.
	 */
	static final String SITES = "\"Room A\", \"127.0.0.2\", \"2301\", \"pa\"\n\"Room B\",\"127.0.0.3\",\"2302\"\n";

	@Test
	void startReadsTheSettingsAndBothSiteFiles() throws Exception {
		// Settings use ip:port:autoanswer:password, here giving port 2323, autoanswer on and
		// "secret".
		Fx.start("127.0.0.1:2323:true:secret", SITES, "\"Lab\",\"127.0.0.4\",\"2303\",\"\"\n");
		fx(() -> {
			assertEquals("127.0.0.1", main._tfipaddress.getText());
			assertEquals("2323", main._tfport.getText());
			assertTrue(main._autoanswer);
			assertEquals("secret", main._sitepassword);
			assertEquals("2.6.5", main._lblversion.getObject().getText());
			assertTrue(main._mainform.getShowing());
			assertFalse(main._tfpassword.getObject().isVisible());
			// The spaces after the commas are gone from the loaded cells.
			assertArrayEquals(new String[] {"Room A", "127.0.0.2", "2301", "pa"}, (String[]) main._tvsitestable.getItems().Get(0));
			assertEquals(2, main._tvsitestable.getItems().getSize());
			// The recent table keeps three cells and drops the password.
			assertArrayEquals(new String[] {"Lab", "127.0.0.4", "2303"}, (String[]) main._tvsitestablerecent.getItems().Get(0));
		});
		// An ordinary start still shows exactly one box.
		assertEquals(1, Fx.boxes.size());
		// The trace file is named after the day of the month, for example vtcur_trace_7.txt on the
		// 7th.
		assertTrue(read("vtcur_trace_" + LocalDate.now().getDayOfMonth() + ".txt").contains("Program Start"));
	}

	@Test
	void aFirstStartWritesTheSampleSitesFileAndReportsTheMissingOnes() throws Exception {
		Fx.start(null, null, null);
		// Index 0 is the box every start shows. The missing sites and recent files add one box
		// each after it.
		assertEquals(List.of("Site's file not found. Empty file built.", "Recent's file not found. "), Fx.boxes.subList(1, 3));
		// The sample row written is not loaded, so the table stays empty.
		assertEquals("\"Test Site\", \"10.1.1.1\", \"24\", \"password\"", read("VTC_uRemote.sites"));
		fx(() -> assertEquals(0, main._tvsitestable.getItems().getSize()));
	}

	@Test
	void aSiteClickFillsTheAddressAndARightClickDeletesIt() throws Exception {
		Fx.start("", SITES, null);
		fx(() -> {
			main._tvsitestable.getObject().getSelectionModel().select(0);
			// The row must be selected first, since the click handler reads the selected row.
			click(main._tvsitestable.getObject(), MouseButton.PRIMARY, 1);
			assertEquals("127.0.0.2", main._tfipaddress.getText());
			assertEquals("2301", main._tfport.getText());
			assertEquals("pa", main._sitepassword);
			click(main._tvsitestable.getObject(), MouseButton.SECONDARY, 1);
		});
		// After the right-click, the remaining row is rewritten without spaces and with a fourth
		// field. The pattern ",\"*\n" accepts any number of quotes, so both "2302"," and "2302",""
		// pass.
		assertTrue(read("VTC_uRemote.sites").matches("\"Room B\",\"127.0.0.3\",\"2302\",\"*\n"));
	}

	@Test
	void aRecentRightClickAddsTheRowToTheSitesFile() throws Exception {
		Fx.start("", SITES, "\"Lab\",\"127.0.0.4\",\"2303\",\"pw\"\n");
		fx(() -> {
			main._tvsitestablerecent.getObject().getSelectionModel().select(0);
			click(main._tvsitestablerecent.getObject(), MouseButton.SECONDARY, 1);
		});
		// The recent row is put at the top of the sites file, password included, ahead of the
		// existing rows.
		assertTrue(read("VTC_uRemote.sites").startsWith("\"Lab\",\"127.0.0.4\",\"2303\",\"pw\"\n\"Room A\""));
	}
}
