/*
 * Drives a desktop remote control for a video-conferencing endpoint, using a plain-text line
 * protocol over a TCP socket. A site is picked from the saved lists or typed in, and _pair with
 * _connect_to_host opens the socket. _socket1_connected then wraps the socket in _astreams, and
 * each received chunk flows through _astreams_newdata into _process_message. That method updates
 * the shared static state (connection, call, mute, sysinfo and directory arrays) and often sends
 * follow-up queries through _send_message. Timers enforce a 15-second identification deadline and
 * a 45-second keepalive, while a right-click panel shows statistics, system information, a
 * directory and a dialer.
 */
package com.evverex.vtc_uremote;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import jAnimation.jAnimation_2;

import java.util.Arrays;

import javafx.animation.FadeTransition;
import javafx.application.Application;
import javafx.scene.control.Button;
import javafx.stage.Screen;
import javafx.stage.Stage;

/**
 * JavaFX entry point whose state is all static. Handler methods are named after the view or timer
 * and event they serve, for example _timerka_tick for the timer initialized with "TimerKA" and
 * _closepanetimer_tick for "ClosePaneTimer".
 */
public class main extends Application {

	public static main mostCurrent = new main();
	/**
	 * The BA object that every wrapper and timer here is bound to; it is created when the class
	 * loads, before start runs.
	 */
	public static BA ba = new FxBA("com.evverex.vtc_uremote", "com.evverex.vtc_uremote.main", null);

	static {
		ba.loadHtSubs(main.class);
		// Only when ba is the ShellBA variant does the class raise the SHELL and CREATE events
		// itself; otherwise start drives the setup.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "com.evverex.vtc_uremote.main", ba);
		}
	}

	public static Common __c = null;
	public static JFX _fx = null;
	public static Form _mainform = null;
	public static Msgboxes _msgbox = null;
	public static Form _helpform = null;
	public static Form _aaform = null;
	public static String _copyright = "";
	public static String _version = "";
	public static String _pgmname = "";
	public static ImageViewWrapper.ImageWrapper _iconimage = null;
	public static String _softwarename = "";
	public static SocketWrapper _socket1 = null;
	public static AsyncStreams _astreams = null;
	public static int _hostport = 0;
	public static String _hostipaddress = "";
	public static TextInputControlWrapper.TextFieldWrapper _tfipaddress = null;
	public static TextInputControlWrapper.TextFieldWrapper _tfport = null;
	public static TextInputControlWrapper.TextFieldWrapper _tfpassword = null;
	public static ButtonWrapper _btncontinue = null;
	public static LabelWrapper _lblpassword = null;
	public static NodeWrapper.ConcreteNodeWrapper _alleyleftgreen = null;
	public static NodeWrapper.ConcreteNodeWrapper _alleyleftred = null;
	public static NodeWrapper.ConcreteNodeWrapper _alleyrightgreen = null;
	public static NodeWrapper.ConcreteNodeWrapper _alleyrightred = null;
	public static LabelWrapper _lblhdxtop = null;
	public static LabelWrapper _lblhdxbottom = null;
	public static String _model = "";
	/**
	 * Set once the endpoint identifies itself; _send_message only updates the on-screen echo of
	 * commands while this is true.
	 */
	public static boolean _connected = false;
	public static String _farendname = "";
	public static String _farendip = "";
	public static jAnimation_2 _ani = null;
	public static Object _fade1 = null;
	public static jAnimation_2 _animute = null;
	public static Object _fademute = null;
	public static LabelWrapper _lblconnect = null;
	public static JFX _jx = null;
	/**
	 * Settings, site-list and trace folder, ending in a slash; it is empty until _workfile runs,
	 * which is why _appstart calls _workfile before its first _wt.
	 */
	public static String _wfpath = "";
	/**
	 * Armed for 15 s after the socket connects; an identification reply disables it, otherwise
	 * _abortconnection_tick ends the program.
	 */
	public static Timer _aborttimer = null;
	public static Timer _closepanetimer = null;
	public static TextInputControlWrapper.TextAreaWrapper _abouttextarea = null;
	public static ButtonWrapper _btnpasswordenter = null;
	/**
	 * Which remote layout is shown, 1 to 5, following the cases in _btnswitch_mouseclicked; the
	 * value 5 also makes the mute handlers show _lblmuted.
	 */
	public static int _whichremote = 0;
	public static LabelWrapper _lblmuted = null;
	public static String _os = "";
	public static LabelWrapper _lblanswerwho = null;
	/**
	 * Read from the third field of the .ini file; when true, an incoming call is answered without
	 * showing the answer form.
	 */
	public static boolean _autoanswer = false;
	/**
	 * Set while the answer form is up, so a repeated "autoanswer no" reply does not open it again;
	 * cleared on disconnect.
	 */
	public static boolean _ringing = false;
	/**
	 * Collects single-character key presses for the bottom label; any longer message resets it.
	 */
	public static String _numbersfordisplay = "";
	/**
	 * True between a ":connected:" and a ":disconnected:" notification; it routes right click to
	 * the stats tab and makes _send_message drop $-marked commands.
	 */
	public static boolean _incall = false;
	/**
	 * Keepalive handshake: _timerka_tick clears it and sends "serialnum", and the "serialnum "
	 * reply sets it again; a tick that finds it still false declares the link lost.
	 */
	public static boolean _keepalive = false;
	public static Timer _timerkeepalive = null;
	public static TableViewWrapper _tvsitestable = null;
	public static TableViewWrapper _tvsitestablerecent = null;
	public static TextInputControlWrapper.TextFieldWrapper _tfdialednumber = null;
	public static String _sitepassword = "";
	public static Form _rightclick = null;
	public static TableViewWrapper _tvstats = null;
	public static TabPaneWrapper.TabWrapper _rctabsysinfo = null;
	public static TableViewWrapper _rctabsysinfotableview = null;
	public static ButtonWrapper _btnstatsrefresh = null;
	public static ButtonWrapper _btnstatsclose = null;
	/**
	 * Values for the system-information table, one per row in the order _form_sysinfo_load adds
	 * them (0 system name up to 25 SIP transport). Rows 16 and 20 are section headers whose
	 * Setting cells receive the gatekeeper-use and SIP-enable replies; only indexes 0 to 25 are
	 * shown.
	 */
	public static String[] _sysinfo = null;
	/**
	 * Local directory rows of name, SIP, H.323 number and extension; _directorycnt holds the index
	 * of the last filled row, -1 when empty.
	 */
	public static String[][] _directory = null;
	public static int _directorycnt = 0;
	public static String[][] _globaldirectory = null;
	public static int _globaldirectorycnt = 0;
	public static TabPaneWrapper.TabWrapper _rctabdirectory = null;
	public static TableViewWrapper _rctabdirectorytableview = null;
	public static ButtonWrapper _rctabdirecotrybtndial = null;
	public static TabPaneWrapper _tabber = null;
	public static String _dialnumber = "";
	/**
	 * Set by _breakoutxml when the far site's system text matches one of its bridge names, or by
	 * _showstats for model "Group"; the bridge-layout tab is enabled or disabled along with it.
	 */
	public static boolean _rmxflag = false;
	public static TabPaneWrapper.TabWrapper _rctabbridgelayout = null;
	public static LabelWrapper _lblversion = null;
	public static LabelWrapper _lbldialstatus = null;
	public static TabPaneWrapper.TabWrapper _rctabcontentrecord = null;
	public static PaneWrapper.AnchorPaneWrapper _rightclickform = null;
	public static ButtonWrapper _btndialcodecfromclipboard = null;
	public static LabelWrapper _rcversion = null;
	/**
	 * True until the first "systemname" reply after start, so the pairing-complete banner is
	 * written only once.
	 */
	public static boolean _firsttimeflag = false;
	/**
	 * Gates _b_mouseclicked; a "serialnum " reply or the first "systemname" reply sets it.
	 */
	public static boolean _clickallowed = false;
	/**
	 * Last number sent with "dial auto"; right click falls back to it when the clipboard has
	 * nothing usable.
	 */
	public static String _previousdialednumber = "";
	private static boolean processGlobalsRun;

/**
 * Runs _process_globals at most once; a checked exception from it is rethrown unchecked so that
 * start's catch reports it and exits.
 */
public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
    }
public static Class<?> getObject() {
		return main.class;
	}
/**
 * Disables LCD text rendering, publishes this instance to FxBA, scales by the primary screen's
 * DPI, and creates the globals. It then wraps the stage in a form sized 320 by 930 and raises
 * appstart with the raw command-line arguments. Any failure is printed and the process exits with
 * status 1.
 */
@Override
	public void start (Stage stage) {
		try {
            System.setProperty("prism.lcdtext", "false");
            FxBA.application = this;
            Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
			initializeProcessGlobals();
            Form f = new Form();
            f.initWithStage(ba, stage, 320, 930);
            ba.raiseEvent(null, "appstart", f, (String[])getParameters().getRaw().toArray(new String[0]));
        } catch (Throwable t) {
            BA.printException(t, true);
            System.exit(1);
        }
    }
public static void main(String[] args) {
        launch(args);
    }

/**
 * Fires 15 s after a successful socket connect if no identification reply disabled the timer: it
 * stops the timer, closes the socket, warns and exits the application.
 */
public static String  _abortconnection_tick() throws Exception{
_wt("Connect but no whoami in 15 seconds.");
_aborttimer.setEnabled(__c.False);
_socket1.Close();
_msgbox.Show("Connected to that site but it does not appear to be a Polycom HDX/GS.  Please verify IP address.",_tfipaddress.getText()+" : VTC-uRemote");
__c.ExitApplication();
return "";
}
/**
 * Builds a four-field row (name, IP, port and the current _sitepassword), puts it at the top of
 * the recent table and rewrites the recent file from the whole table. Every whoami reply calls
 * this, so repeated visits to one site add repeated rows.
 */
public static String  _addrecent(String _sitename,String _ipaddress,String _port) throws Exception{
String[] _dataarray = null;
_dataarray = new String[(int) (4)];
Arrays.fill(_dataarray,"");
_dataarray[(int) (0)] = _sitename;
_dataarray[(int) (1)] = _ipaddress;
_dataarray[(int) (2)] = _port;
_dataarray[(int) (3)] = _sitepassword;
// Inserting at index 0 keeps the newest entry first, and _getrecent loads from the top, so the
// newest entries are the ones loaded on the next start.
_tvsitestablerecent.getItems().InsertAt((int) (0),(Object)(_dataarray));
_setrecent();
return "";
}
/**
 * Startup sequence. The helper forms and window icon are set up, then _workfile runs before the
 * first _wt because _wt writes into _wfpath. The main layout is loaded before the version label
 * and password controls are touched. _getsetup, _getsites and _getrecent then fill the address
 * fields and both site tables. The keepalive timer is initialized here but stays off until an
 * identification reply enables it.
 */
public static String  _appstart(Form _form1,String[] _args) throws Exception{
JavaObject _javaobject = null;
JavaObject _scene = null;
JavaObject _window = null;
List _iconslist = null;
int _i = 0;
_helpform.Initialize(ba,"helper",(double) (-1),(double) (-1));
_helpform.setTitle("VTC uRemote for Windows/MAC/Linux "+_version);
_helpform.SetFormStyle("UTILITY");
_aaform.Initialize(ba,"AutoAnswer",(double) (-1),(double) (-1));
_aaform.setTitle("VTC uRemote for Windows/MAC/Linux "+_version);
_aaform.SetFormStyle("UTILITY");
_rightclick.Initialize(ba,"RightClicker",(double) (-1),(double) (-1));
_rightclick.setTitle("System Information");
_rightclick.SetFormStyle("UTILITY");
_mainform = _form1;
_mainform.setTitle("VTC uRemote for Windows/MAC/Linux");
_iconimage.Initialize(__c.File.getDirAssets(),"vtc-uremote-icon.png");
// add the icon to the main window's icon list
_javaobject = new JavaObject();
// The root pane leads to its scene and the scene to its window, and the window's icon list is
// reached through reflection.
_javaobject.setObject((java.lang.Object)(_mainform.getRootPane().getObject()));
_scene = new JavaObject();
_scene.setObject((java.lang.Object)(_javaobject.RunMethod("getScene",(Object[])(__c.Null))));
_window = new JavaObject();
_window.setObject((java.lang.Object)(_scene.RunMethod("getWindow",(Object[])(__c.Null))));
_iconslist = new List();
_iconslist.setObject((java.util.List)(_window.RunMethod("getIcons",(Object[])(__c.Null))));
_iconslist.Add((Object)(_iconimage.getObject()));
// The lower-cased OS name; "win" in it selects the AppData folder in _workfile and the .exe launch
// in _btnclone_mouseclicked.
_os = __c.GetSystemProperty("os.name","").toLowerCase();
_workfile();
_wt("Program Start");
_wt("OS: "+_os);
// Compares a fixed month and year with the clock and may exit before the main layout loads.
_checktimebomb("12","2017");
_mainform.getRootPane().LoadLayout(ba,"SiteContact");
_mainform.Show();
_lblversion.setText(_version);
_lblpassword.setVisible(__c.False);
_tfpassword.setVisible(__c.False);
_lblconnect.setVisible(__c.False);
_btnpasswordenter.setVisible(__c.False);
_timerkeepalive.Initialize(ba,"TimerKA",(long) (45000));
_msgbox.Show("This is a demonstration copy of VTC-uRemote.\n\nFor more information, Click on the about button at the bottom of this screen.\n\n*New Features* - Ability to dial whatever is in the Clipboard.   Right click while paired\nto a codec and if there is something in the Clipboard you will be invited to dial that 'string'.\n\nAdditionally, Dial by Directory, Call Statistics, System information, Local bridge layout selection.\nAdded the ability to move a site from the recent list to the regular list with right click.\n"
,"VTC-uRemote");
_getsetup();
_getsites();
_getrecent();
{
final int step41 = 1;
final int limit41 = (int) (15);
// Fills _sysinfo rows 0 to 15 with "N/A" so the panel shows something before replies arrive;
// indexes 16 to 39 keep the empty strings from _process_globals.
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
_sysinfo[_i] = "N/A";
 }
};
// The initial 2000 ms interval; _btnstatsclose_mouseclicked sets it to 500 ms before enabling the
// timer.
_closepanetimer.Initialize(ba,"ClosePaneTimer",(long) (2000));
__c.Log("MFWH: "+BA.NumberToString(_mainform.getWindowHeight()));
return "";
}
/**
 * On a stream error, closes the socket and reconnects to the same host and port with a 10 s
 * timeout. The result comes back through _socket1_connected, which builds a new _astreams and
 * restarts the 15 s identification deadline.
 */
public static String  _astreams_error() throws Exception{
__c.Log("AStreams Error");
__c.Log(__c.LastException(ba).getMessage());
_socket1.Close();
_socket1.Initialize("Socket1");
_socket1.Connect(ba,_hostipaddress,_hostport,(int) (10000));
return "";
}
/**
 * Decodes the whole chunk as UTF-8, traces it with a "<" prefix and hands it to _process_message,
 * which splits it into lines.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
String _recmessage = "";
_recmessage = "";
_recmessage = __c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
_wt("<"+_recmessage);
_process_message(_recmessage);
return "";
}
/**
 * Left click sends a command derived from the pressed keypad button; right click opens the stats
 * panel or the dialer. Nothing is sent until pairing has set _clickallowed.
 */
public static String  _b_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
ButtonWrapper _b = null;
String _content = "";
String _str = "";
int _i = 0;
_b = new ButtonWrapper();
_content = "";
_str = "";
_i = (int) (0);
__c.Log(BA.NumberToString(_event.getClickCount()));
_wt("b_MouseClick");
if (_clickallowed==__c.False) { 
_msgbox.Show("Please wait for pairing to complete.  Should only take a few more seconds.",_tfipaddress.getText()+" - VTC_uRemote");
return "";
 };
if (_event.getPrimaryButtonPressed()) { 
_b.Initialize(ba,"b");
// The sender is the JavaFX Button that raised the event; whether it has a style decides which path
// below is taken.
_b.setObject((Button)(__c.Sender(ba)));
__c.Log("style:"+_b.getStyle());
// A button without a style sends its own text as the command.
if ((_b.getStyle()).equals("")) { 
_content = _b.getText();
__c.Log("Button: "+_b.getText());
if (_content.contains("*") || _content.contains("#")) { 
// send the dial string one character at a time
{
// Example: a button labelled "*7" sends "gendial *" and then "gendial 7". Each is followed by a 75
// ms pause on top of the 200 ms pause inside _send_message.
final int step14 = 1;
final int limit14 = (int) (_content.length()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_str = _content.substring(_i,(int) (_i+1));
_send_message("gendial "+_str);
_wait((int) (75));
 }
};
 }else {
_send_message(_b.getText());
 };
 }else {
_str = "";
// the button's style holds the command to send
_content = (_b.getStyle()).substring((int) (1));
// A style containing "$option" is replaced by a fixed sequence: home, then down only when
// connected, then right. After 1.5 s of pauses, "button select" is sent by the line after this
// block.
if (_content.contains("$option")) { 
_send_message("button home");
if (_connected==__c.True) { 
_send_message("button down");};
_send_message("button right");
_wait((int) (500));
_content = "button select";
_wait((int) (1000));
 };
_send_message(_content);
 };
 };
// In a call, right click opens tab "2". Otherwise a clipboard string or a previous number opens
// the dialer through _clipboarddialer, and with neither it opens tab "8".
if (_event.getSecondaryButtonPressed()) { 
__c.Log("bMC: right click");
if (_incall==__c.True) { 
_showstats("2");}
else {
if (_fx.Clipboard.HasString()) { 
_clipboarddialer();}
else {
if ((_previousdialednumber).equals("")) { 
__c.Log("no string");
_showstats("8");}
else {
_clipboarddialer();};
}}
 };
return "";
}
/**
 * Fills stats rows from one XML reply line. The far-site name, number and system go to rows 25 to
 * 27; video annex goes to row 2 and the content items to rows 17 to 22, with column 1 from
 * TRANSMIT and column 2 from RECEIVE. Missing tags show as "***NF***" and failed extractions as
 * "**".
 */
public static String  _breakoutxml(String _xmlpiece) throws Exception{
String _transmittheirs = "";
String _receiveyours = "";
JavaObject _jo = null;
_transmittheirs = "";
_receiveyours = "";
__c.Log("BreakoutXML Line Length "+BA.NumberToString(_xmlpiece.length()));
_updatestatrow((int) (25),(int) (1),_finditem(_xmlpiece,"FARSITENAME"));
_updatestatrow((int) (26),(int) (1),_finditem(_xmlpiece,"FARSITENUMBER"));
// The bridge-layout tab is enabled only when the far site's system text contains one of the three
// listed names; any other value disables it.
if (_finditem(_xmlpiece,"FARSITESYSTEM").contains("RMX") || _finditem(_xmlpiece,"FARSITESYSTEM").contains("Polycom Soft MCU") || _finditem(_xmlpiece,"FARSITESYSTEM").contains("RealPresence Collaboration Server")) { 
_rmxflag = __c.True;
__c.Log("RMX FLAG TRUE");
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_rctabbridgelayout.getObject()));
_jo.RunMethod("setDisable",new Object[]{(Object)(__c.False)});
 }else {
_rmxflag = __c.False;
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_rctabbridgelayout.getObject()));
_jo.RunMethod("setDisable",new Object[]{(Object)(__c.True)});
 };
_updatestatrow((int) (27),(int) (1),_finditem(_xmlpiece,"FARSITESYSTEM"));
_transmittheirs = _finditem(_xmlpiece,"TRANSMIT");
_receiveyours = _finditem(_xmlpiece,"RECEIVE");
_updatestatrow((int) (2),(int) (1),_finditem(_transmittheirs,"VIDEOANNEX"));
_updatestatrow((int) (2),(int) (2),_finditem(_receiveyours,"VIDEOANNEX"));
_updatestatrow((int) (17),(int) (1),_finditem(_transmittheirs,"CONTENTPROTOCOL"));
_updatestatrow((int) (17),(int) (2),_finditem(_receiveyours,"CONTENTPROTOCOL"));
_updatestatrow((int) (18),(int) (1),_finditem(_transmittheirs,"CONTENTFORMAT"));
_updatestatrow((int) (18),(int) (2),_finditem(_receiveyours,"CONTENTFORMAT"));
_updatestatrow((int) (19),(int) (1),_finditem(_transmittheirs,"CONTENTRATE"));
_updatestatrow((int) (19),(int) (2),_finditem(_receiveyours,"CONTENTRATE"));
_updatestatrow((int) (20),(int) (1),_finditem(_transmittheirs,"CONTENTRATEUSED"));
_updatestatrow((int) (20),(int) (2),_finditem(_receiveyours,"CONTENTRATEUSED"));
_updatestatrow((int) (21),(int) (1),_finditem(_transmittheirs,"CONTENTFRAMERATE"));
_updatestatrow((int) (21),(int) (2),_finditem(_receiveyours,"CONTENTFRAMERATE"));
_updatestatrow((int) (22),(int) (1),_finditem(_transmittheirs,"CONTENTPACKETSLOST"));
_updatestatrow((int) (22),(int) (2),_finditem(_receiveyours,"CONTENTPACKETSLOST"));
return "";
}
/**
 * Opens the right-click panel on tab index 7.
 */
public static String  _btnabout_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_showstats("7");
return "";
}
/**
 * Answers the ringing call and closes the answer form; _btnignore_mouseclicked is its counterpart
 * and sends "hangup video".
 */
public static String  _btnanswer_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_send_message("answer video");
_aaform.Close();
return "";
}
/**
 * Starts another copy of the program. On Windows it runs _pgmname plus ".exe" with no arguments
 * through Shell with a 1000 ms timeout; elsewhere it hands the ".jar" name to the desktop to open.
 */
public static String  _btnclone_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Shell _vtc_u = null;
if (_os.contains("win")) { 
_vtc_u = new Shell();
_vtc_u.Initialize("Clone",_pgmname+".exe",(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(__c.Null))));
_vtc_u.Run(ba,(long) (1000));
 }else {
_jx = new JFX();
_jx.ShowExternalDocument(_pgmname+".jar");
 };
return "";
}
public static String  _btncontinue_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_pair();
return "";
}
/**
 * Dials the text of _tfdialednumber with "dial auto" and remembers it in _previousdialednumber for
 * the right-click fallback. _tfdialednumber_action does the same on Enter and then moves focus to
 * this button.
 */
public static String  _btndialcodecfromclipboard_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_tfdialednumber.getText()!= null) { 
_lbldialstatus.setText("Call Status: Dialing");
_previousdialednumber = _tfdialednumber.getText();
_wt("Dialing from Clipboard: "+_tfdialednumber.getText());
_send_message("dial auto "+_tfdialednumber.getText());
 };
return "";
}
public static String  _btnignore_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_send_message("hangup video");
_aaform.Close();
return "";
}
public static String  _btnmanage_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_jx = new JFX();
_jx.ShowExternalDocument("http://"+_tfipaddress.getText());
return "";
}
/**
 * Sends the typed password and hides the prompt. Unlike _tfpassword_action, it does not store the
 * password in _sitepassword, so the .ini file and recent entries do not get it.
 */
public static String  _btnpasswordenter_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_send_message(_tfpassword.getText());
_lblpassword.setVisible(__c.False);
_tfpassword.setVisible(__c.False);
_btnpasswordenter.setVisible(__c.False);
return "";
}
/**
 * Fades the panel to transparent over 500 ms, then arms the close-pane timer for 500 ms so that
 * _closepanetimer_tick closes the form after the fade.
 */
public static String  _btnstatsclose_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_mainform.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_rightclick.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_rightclick.getRootPane().SetAlphaAnimated((int) (500),(double) (0));
// close the form once the fade-out has finished
_closepanetimer.setInterval((long) (500));
_closepanetimer.setEnabled(__c.True);
return "";
}
/**
 * Re-requests all statistics and identification and re-centres the status label. For "Call Status:
 * Idle" (17 characters), the left edge is 320 - 17/2*12 = 218.
 */
public static String  _btnstatsrefresh_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String _dc = "";
_dc = "";
_mainform.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_rightclick.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_send_message("xmlnetstats");
_send_message("netstats");
_send_message("advnetstats");
_send_message("whoami");
if (_incall==__c.True) { 
_dc = "Call Status: Call Active";}
else {
_dc = "Call Status: Idle";};
_lbldialstatus.setLeft(320-(_dc.length()/(double)2*12));
_lbldialstatus.setText(_dc);
return "";
}
/**
 * Left click cycles through layouts 1 to 5 and wraps: from 5 the counter becomes 6, is reset to 1,
 * and the first layout loads. The same three commands are sent after every switch.
 */
public static String  _btnswitch_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_eventdata.getPrimaryButtonPressed()) { 
__c.Log("btnSwitch");
_whichremote = (int) (_whichremote+1);
switch (_whichremote) {
case 1: {
_selecthdx();
 break; }
case 2: {
_selectgs();
 break; }
case 3: {
_selectvsx();
 break; }
case 4: {
_selecthdx4500();
 break; }
case 5: {
_selectmutecontent();
 break; }
case 6: {
_whichremote = (int) (1);
_selecthdx();
 break; }
default:
 break;
}
;
_send_message("mute near get");
_send_message("callinfo all");
_send_message("camera near move discrete");
 };
return "";
}
/**
 * Shows the answer form without any call by loading the "Answer" layout.
 */
public static String  _btntest_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_aaform.getRootPane().LoadLayout(ba,"Answer");
_aaform.Show();
return "";
}
/**
 * Parses both strings as numbers. When the given year is later than the current year, it returns
 * at once. Otherwise, when the current month is greater than the given month, it warns, traces and
 * exits the application. Non-numeric text throws to the caller.
 */
public static String  _checktimebomb(String _month,String _year) throws Exception{
String _nmonth = "";
String _nyear = "";
String _tb = "";
_nmonth = BA.NumberToString(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_nyear = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
__c.Log(_nmonth+">"+_month);
__c.Log(_nyear+">"+_year);
_tb = _year+_month;
if ((double)(Double.parseDouble(_year))>(double)(Double.parseDouble(_nyear))) { 
if (true) return "";
 }else {
if ((double)(Double.parseDouble(_nmonth))>(double)(Double.parseDouble(_month))) { 
_msgbox.Show("This copy has timed out.  Please contact Jordan Ellery at jordan.ellery@mail.example for a newer copy.","VTC-uRemote");
_wt("This copy has timed out. ");
__c.ExitApplication();
 };
 };
return "";
}
/**
 * Uses the clipboard only when it holds 1 to 59 characters, removing every "sip:", "h323:", "tel:"
 * or "callto:", so "sip:room@host" becomes "room@host". Otherwise it falls back to
 * _previousdialednumber, and with neither it opens tab 8. The chosen value reaches the dial field
 * when _showstats opens tab 0.
 */
public static String  _clipboarddialer() throws Exception{
String _s = "";
_s = "";
_s = _fx.Clipboard.GetString();
// only accept strings that look like a dialable address
if (_s != null && _s.length()>0 && _s.length()<60) { 
_s = _s.replace("sip:","").replace("h323:","").replace("tel:","").replace("callto:","");
_dialnumber = _s;
_showstats("0");
 }else {
if ((_previousdialednumber).equals("")) { 
_showstats("8");
 }else {
_dialnumber = _previousdialednumber;
_showstats("0");
 };
 };
return "";
}
/**
 * Disables itself before closing the panel, so the tick runs only once per arming.
 */
public static String  _closepanetimer_tick() throws Exception{
_closepanetimer.setEnabled(__c.False);
_rightclick.Close();
return "";
}
/**
 * Starts an asynchronous connect with a 15 s timeout; the result arrives in _socket1_connected.
 * The Continue button stays disabled until a failed connect re-enables it, and an exception thrown
 * here is only traced.
 */
public static String  _connect_to_host() throws Exception{
_wt(_hostipaddress);
_btncontinue.setEnabled(__c.False);
try {
_socket1.Initialize("Socket1");
_socket1.Connect(ba,_hostipaddress,_hostport,(int) (15000));
 } 
       catch (Exception e216) {
			ba.setLastException(e216);
_wt("Error trying to connect to "+_hostipaddress+":"+BA.NumberToString(_hostport));
 };
return "";
}
/**
 * Returns the text between the first "<name>" and the next "</name>". Example: for "<A>x</A>" with
 * name "A", _s is 0, so the text starts at 0+2+1 = 3 ("x</A>"); the close tag is at 1, giving "x".
 * Without the open tag it returns "***NF***". A missing close tag gives -1, substring throws, and
 * the result is "**".
 */
public static String  _finditem(String _xmlwhole,String _itemname) throws Exception{
int _s = 0;
int _e = 0;
_s = 0;
_e = 0;
if (_xmlwhole.contains("<"+_itemname+">")) { 
_s = _xmlwhole.indexOf("<"+_itemname+">");
try {
_e = _xmlwhole.substring((int) (_s+2+_itemname.length())).indexOf("</"+_itemname+">");
return _xmlwhole.substring((int) (_s+2+_itemname.length())).substring((int) (0),_e);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
_wt("FindItem Failed: "+_itemname);
return "**";
 }
 };
return "***NF***";
}
/**
 * Sets the four directory columns; _updatedirectory fills the rows.
 */
public static String  _form_directory_load() throws Exception{
_rctabdirectorytableview.SetColumns(__c.ArrayToList(new String[]{"Directory Contacts","SIP","H.323","e.164"}));
_rctabdirectorytableview.SetColumnWidth((int) (0),288);
_rctabdirectorytableview.SetColumnWidth((int) (1),180);
_rctabdirectorytableview.SetColumnWidth((int) (2),144);
_rctabdirectorytableview.SetColumnWidth((int) (3),72);
return "";
}
/**
 * Appends the 28 rows, indexes 0 to 27, that _updatestat, _updatestatrow and _breakoutxml later
 * write into.
 */
public static String  _form_stats_load() throws Exception{
_tvstats.SetColumns(__c.ArrayToList(new String[]{"Statistic Item","Transmit","Receive"}));
_tvstats.SetColumnWidth((int) (0),(int) (198));
_tvstats.SetColumnWidth((int) (1),(int) (270));
_tvstats.SetColumnWidth((int) (2),(int) (138));
_tvstats.getItems().Add((Object)(new String[]{"Call Speed:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Video Protocol:","+++",""}));
_tvstats.getItems().Add((Object)(new String[]{"Video Annex:","+++",""}));
_tvstats.getItems().Add((Object)(new String[]{"Video Format:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Audio Protocol:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Total Packets Lost","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"% Packet Lost","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Call Encryption:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Audio Rate:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Video Rate:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Video Rate Used:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Video Frame Rate:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Video Packets Lost:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Video Jitter:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Audio Packets Lost:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Audio Jitter:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Maximum Audio Jitter:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Protocol:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Format:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Rate:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Rate Used:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Frame Rate:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Packets Lost:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Video FEC Errors:","+++","+++"}));
_tvstats.getItems().Add((Object)(new String[]{"Content Capability:","N/A","N/A"}));
_tvstats.getItems().Add((Object)(new String[]{"Far Site Name:","N/A",""}));
_tvstats.getItems().Add((Object)(new String[]{"Far Site Number:","N/A",""}));
_tvstats.getItems().Add((Object)(new String[]{"Far Site System:","N/A",""}));
return "";
}
/**
 * Appends 26 rows in the same order as the _sysinfo indexes; the two indented rows are section
 * headers.
 */
public static String  _form_sysinfo_load() throws Exception{
_rctabsysinfotableview.SetColumns(__c.ArrayToList(new String[]{"Description","Setting"}));
_rctabsysinfotableview.SetColumnWidth((int) (0),(int) (320));
_rctabsysinfotableview.SetColumnWidth((int) (1),307.20);
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"System Name","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"IP Address","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Serial Number","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Software Version","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"MAC Address","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Model","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Time in Last Call","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Total time in Calls","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Total number of Calls","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Local Time","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SNTP Time Service","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"MP Enabled","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"H323 Enabled","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"H320 Enabled","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"HTTP Enabled","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SNMP Enabled","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"          H.323 Info"," "}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"H.323 Name ","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"e.164 alias","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"Gatekeeper Address ","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"          SIP Info"," "}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SIP User Name","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SIP Account","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SIP Proxy Server","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SIP Registar Server","<**>"}));
_rctabsysinfotableview.getItems().Add((Object)(new String[]{"SIP Transport Protocol","<**>"}));
return "";
}
/**
 * Parses one address-book reply line. A line with no double quote (index -1), such as the command
 * echo, or with one at position 0 is skipped. The name is the text between the first two quotes,
 * and the counter is bumped before writing, so from -1 the first entry lands in row 0. The third
 * piece after splitting on "sip_", less "num:", fills column 1. The third and fourth pieces after
 * splitting on "h323_", less "num:" and "ext:", fill columns 2 and 3. An index past the pieces
 * throws and is traced below.
 */
public static String  _getdirectoryentry(String _line) throws Exception{
String _name = "";
String[] _h323bits = null;
String[] _sipbits = null;
double _lenofname = 0;
_name = "";
_lenofname = 0;
_lenofname = (double) (_line.indexOf(BA.ObjectToString(__c.Chr(((int)34)))));
try {
if (_lenofname>0) { 
// the entry name is the first quoted text on the line
_name = _line.substring((int) (_lenofname+1));
_name = _name.substring((int) (0),_name.indexOf(BA.ObjectToString(__c.Chr(((int)34)))));
__c.Log("<addrbook>: "+_name);
_directorycnt = (int) (_directorycnt+1);
_directory[_directorycnt][(int) (0)] = _name;
_sipbits = __c.Regex.Split("sip_",_line);
if (_sipbits.length>1) { 
__c.Log(BA.NumberToString(_sipbits.length));
_directory[_directorycnt][(int) (1)] = _sipbits[(int) (2)].replace("num:","");
 };
_h323bits = __c.Regex.Split("h323_",_line);
if (_h323bits.length>1) { 
__c.Log(BA.NumberToString(_h323bits.length));
_directory[_directorycnt][(int) (2)] = _h323bits[(int) (2)].replace("num:","");
_directory[_directorycnt][(int) (3)] = _h323bits[(int) (3)].replace("ext:","");
 };
 };
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
_wt("GetDirectoryEntry Try Failed : "+BA.ObjectToString(__c.LastException(ba)));
 };
return "";
}
/**
 * Same parsing as _getdirectoryentry, but into _globaldirectory and _globaldirectorycnt, for
 * "gaddrbook " lines.
 */
public static String  _getglobaldirectoryentry(String _line) throws Exception{
String _name = "";
String[] _h323bits = null;
String[] _sipbits = null;
double _lenofname = 0;
_name = "";
_lenofname = 0;
_lenofname = (double) (_line.indexOf(BA.ObjectToString(__c.Chr(((int)34)))));
try {
if (_lenofname>0) { 
_name = _line.substring((int) (_lenofname+1));
_name = _name.substring((int) (0),_name.indexOf(BA.ObjectToString(__c.Chr(((int)34)))));
__c.Log("<G addrbook>: "+_name);
_globaldirectorycnt = (int) (_globaldirectorycnt+1);
_globaldirectory[_globaldirectorycnt][(int) (0)] = _name;
_sipbits = __c.Regex.Split("sip_",_line);
if (_sipbits.length>1) { 
__c.Log(BA.NumberToString(_sipbits.length));
_globaldirectory[_globaldirectorycnt][(int) (1)] = _sipbits[(int) (2)].replace("num:","");
 };
_h323bits = __c.Regex.Split("h323_",_line);
if (_h323bits.length>1) { 
__c.Log(BA.NumberToString(_h323bits.length));
_globaldirectory[_globaldirectorycnt][(int) (2)] = _h323bits[(int) (2)].replace("num:","");
_globaldirectory[_globaldirectorycnt][(int) (3)] = _h323bits[(int) (3)].replace("ext:","");
 };
 };
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
_wt("GlobalGetDirectoryEntry Try Failed : "+BA.ObjectToString(__c.LastException(ba)));
 };
return "";
}
/**
 * Loads the recent file: quotes are removed, each LF-separated line becomes a row, and fields are
 * split on commas and trimmed, with a fourth field kept as the password. Example: 15 lines give
 * _lenrecent 14, which is above 10 and becomes 9, so rows 0 to 9 load. A missing file leaves the
 * table empty after a warning.
 */
public static String  _getrecent() throws Exception{
List _columnnames = null;
String _recentdata = "";
String[] _recentarray = null;
int _lenrecent = 0;
int _subend = 0;
int _i = 0;
String[] _datarecord = null;
_recentdata = "";
_lenrecent = (int) (0);
_subend = (int) (10);
_i = (int) (0);
_wt("GetRecent");
_columnnames = Common.ArrayToList(new String[]{"System Name","IP Address","Port"});
_tvsitestablerecent.SetColumns(_columnnames);
// Widths come from the sites table, 40%, 40% and 19.2% of it, so both tables line up.
_tvsitestablerecent.SetColumnWidth((int) (0),_tvsitestable.getWidth()*0.40);
_tvsitestablerecent.SetColumnWidth((int) (1),_tvsitestable.getWidth()*0.40);
_tvsitestablerecent.SetColumnWidth((int) (2),_tvsitestable.getWidth()*0.192);
try {
_recentdata = __c.File.ReadString(_wfpath,"VTC_uRemoteRecent.sites");
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_wt("No recent file found");
_msgbox.Show("Recent's file not found. ","VTC-uRemote");
return "";
 };
_recentdata = _recentdata.replace(BA.ObjectToString(__c.Chr(((int)34))),"");
_recentarray = __c.Regex.Split(BA.ObjectToString(__c.Chr(((int)10))),_recentdata);
_lenrecent = (int) (_recentarray.length-1);
// limit the number of recent entries shown
if (_lenrecent>_subend) { 
_lenrecent = (int) (_subend-1);
 };
{
final int step41 = 1;
final int limit41 = _lenrecent;
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
_datarecord = __c.Regex.Split(",",_recentarray[_i]);
_datarecord[(int) (0)] = _datarecord[(int) (0)].trim();
_datarecord[(int) (1)] = _datarecord[(int) (1)].trim();
_datarecord[(int) (2)] = _datarecord[(int) (2)].trim();
if (_datarecord.length>3) { 
_datarecord[(int) (3)] = _datarecord[(int) (3)].trim();
 };
_tvsitestablerecent.getItems().Add((Object)(_datarecord));
 }
};
return "";
}
/**
 * Reads the .ini settings; a missing file is only traced and leaves the text empty. The address
 * field is set before _sitepassword because _tfipaddress_textchanged clears the password when the
 * address changes.
 */
public static String  _getsetup() throws Exception{
String _setup = "";
String[] _su = null;
_setup = "";
_wt("GetSetup");
try {
_setup = __c.File.ReadString(_wfpath,"VTC_uRemote.ini");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.Log("missing .ini file");
_wt("Missing .ini file.  -  Continuing");
 };
// ip:port:autoanswer:password
_su = __c.Regex.Split(":",_setup);
_tfipaddress.setText(_su[(int) (0)]);
if (_su.length>1) { 
_tfport.setText(_su[(int) (1)]);
 };
if (_su.length>2) { 
_autoanswer = BA.ObjectToBoolean(_su[(int) (2)]);
 };
if (_su.length>3) { 
_sitepassword = _su[(int) (3)];
 };
return "";
}
/**
 * Loads the saved site list in the same format as _getrecent, with no row cap. When the file is
 * missing, a one-entry sample file is written and the method returns, so the sample appears only
 * on the next start. An empty file adds no rows.
 */
public static String  _getsites() throws Exception{
List _columnnames = null;
String _sitedata = "";
String[] _sites = null;
int _lensites = 0;
int _i = 0;
String[] _il = null;
_sitedata = "";
_lensites = (int) (0);
_i = (int) (0);
_wt("GetSites");
_columnnames = Common.ArrayToList(new String[]{"Site Name","IP Address","Port"});
_tvsitestable.SetColumns(_columnnames);
_tvsitestable.SetColumnWidth((int) (0),_tvsitestable.getWidth()*0.40);
_tvsitestable.SetColumnWidth((int) (1),_tvsitestable.getWidth()*0.40);
_tvsitestable.SetColumnWidth((int) (2),_tvsitestable.getWidth()*0.192);
_wt("Made it to the read");
try {
_sitedata = __c.File.ReadString(_wfpath,"VTC_uRemote.sites");
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_wt("No Sites File found");
_msgbox.Show("Site's file not found. Empty file built.","VTC-uRemote");
__c.File.WriteString(_wfpath,"VTC_uRemote.sites","\"Test Site\", \"10.1.1.1\", \"24\", \"password\"");
return "";
 };
_wt("Got "+_sitedata);
if ((_sitedata).equals("")) { 
 }else {
_sitedata = _sitedata.replace(BA.ObjectToString(__c.Chr(((int)34))),"");
_sites = __c.Regex.Split(BA.ObjectToString(__c.Chr(((int)10))),_sitedata);
_lensites = (int) (_sites.length-1);
{
final int step37 = 1;
final int limit37 = _lensites;
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
_il = __c.Regex.Split(",",_sites[_i]);
_il[(int) (0)] = _il[(int) (0)].trim();
_il[(int) (1)] = _il[(int) (1)].trim();
_il[(int) (2)] = _il[(int) (2)].trim();
if (_il.length>3) { 
_il[(int) (3)] = _il[(int) (3)].trim();
 };
_tvsitestable.getItems().Add((Object)(_il));
 }
};
 };
_wt("GetSites Exit");
return "";
}
/**
 * Right-click handler with the same choices as the right-click part of _b_mouseclicked, but
 * without the previous-number fallback and without waiting for _clickallowed.
 */
public static String  _handleclick_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_eventdata.getSecondaryButtonPressed()) { 
__c.Log("Handle MC: Right Click");
if (_incall==__c.True) { 
_showstats("2");}
else {
if (_fx.Clipboard.HasString()) { 
_clipboarddialer();}
else {
__c.Log("no string");
_showstats("8");}
}
 };
return "";
}
public static String  _mainform_closerequest(NodeWrapper.ConcreteEventWrapper _state) throws Exception{
_wt("going away ");
return "";
}
/**
 * Both the notification form ("near:muted", "near:notmuted") and the reply form ("mute near on",
 * "mute near off") of the mute state are recognized.
 */
public static String  _muteprocess(String _line) throws Exception{
_wt("MP");
if (_line.contains("near:muted")) { 
_muteprocesson();};
if (_line.contains("mute near on")) { 
_muteprocesson();};
if (_line.contains("near:notmuted")) { 
_muteprocessoff();};
if (_line.contains("mute near off")) { 
_muteprocessoff();};
return "";
}
public static String  _muteprocessoff() throws Exception{
_alleyleftred.setVisible(__c.False);
if (_whichremote==5) { 
_lblmuted.setVisible(__c.False);
 };
return "";
}
/**
 * Shows the red indicator and starts a fade on it through _animute; on layout 5 the muted label is
 * shown and faded as well.
 */
public static String  _muteprocesson() throws Exception{
jAnimation_2 _an = null;
_an = new jAnimation_2();
_alleyleftred.setVisible(__c.True);
_fademute = (Object)(_animute.setTransition((javafx.scene.Node)(_alleyleftred.getObject()),(float) (1),(float) (.3),(int) (2000),__c.True,(int) (10)));
_animute.startFade((FadeTransition)(_fademute));
// remote 5 is the mute-content layout
if (_whichremote==5) { 
_lblmuted.setVisible(__c.True);
_an.startFade((FadeTransition)(_animute.setTransition((javafx.scene.Node)(_lblmuted.getObject()),(float) (1),(float) (.3),(int) (2000),__c.True,(int) (10))));
 };
return "";
}
/**
 * Reads host and port from the fields and starts connecting; the port text is parsed as a number,
 * so "24" gives 24 and non-numeric text throws. The wait cursor and the connecting label stay
 * until _socket1_connected resets them.
 */
public static String  _pair() throws Exception{
_hostport = (int) Double.parseDouble(_tfport.getText());
_hostipaddress = _tfipaddress.getText();
_lblconnect.setVisible(__c.True);
_mainform.getRootPane().setMouseCursor((_fx.Cursors.WAIT));
_connect_to_host();
return "";
}
/**
 * Creates every wrapper and resets every shared value; initializeProcessGlobals calls it once,
 * before appstart. _keepalive starts true, so the first keepalive tick sends a probe instead of
 * reporting a failure.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_mainform = new Form();
_msgbox = new Msgboxes();
_helpform = new Form();
_aaform = new Form();
_copyright = "2016, 2017";
_version = "2.6.5";
_pgmname = "VTC_uRemote_v2";
_iconimage = new ImageViewWrapper.ImageWrapper();
_softwarename = "VTC_uRemote";
_socket1 = new SocketWrapper();
_astreams = new AsyncStreams();
_hostport = 0;
_hostipaddress = "";
_tfipaddress = new TextInputControlWrapper.TextFieldWrapper();
_tfport = new TextInputControlWrapper.TextFieldWrapper();
_tfpassword = new TextInputControlWrapper.TextFieldWrapper();
_btncontinue = new ButtonWrapper();
_lblpassword = new LabelWrapper();
_alleyleftgreen = new NodeWrapper.ConcreteNodeWrapper();
_alleyleftred = new NodeWrapper.ConcreteNodeWrapper();
_alleyrightgreen = new NodeWrapper.ConcreteNodeWrapper();
_alleyrightred = new NodeWrapper.ConcreteNodeWrapper();
_lblhdxtop = new LabelWrapper();
_lblhdxbottom = new LabelWrapper();
_model = "";
_connected = false;
_farendname = "";
_farendip = "";
_ani = new jAnimation_2();
_fade1 = new Object();
_animute = new jAnimation_2();
_fademute = new Object();
_lblconnect = new LabelWrapper();
_jx = new JFX();
_wfpath = "";
_aborttimer = new Timer();
_closepanetimer = new Timer();
_abouttextarea = new TextInputControlWrapper.TextAreaWrapper();
_btnpasswordenter = new ButtonWrapper();
_whichremote = (int) (1);
_lblmuted = new LabelWrapper();
_os = "";
_lblanswerwho = new LabelWrapper();
_autoanswer = false;
_ringing = false;
_numbersfordisplay = "";
_incall = false;
_keepalive = true;
_timerkeepalive = new Timer();
_tvsitestable = new TableViewWrapper();
_tvsitestablerecent = new TableViewWrapper();
_tfdialednumber = new TextInputControlWrapper.TextFieldWrapper();
_sitepassword = "";
_rightclick = new Form();
_tvstats = new TableViewWrapper();
_rctabsysinfo = new TabPaneWrapper.TabWrapper();
_rctabsysinfotableview = new TableViewWrapper();
_btnstatsrefresh = new ButtonWrapper();
_btnstatsclose = new ButtonWrapper();
_sysinfo = new String[(int) (40)];
Arrays.fill(_sysinfo,"");
// 2000 rows of four empty strings, so _updatedirectory's look at row _i+1 reads "" and not null.
_directory = new String[(int) (2000)][];
{
int d0 = _directory.length;
int d1 = (int) (4);
for (int i0 = 0;i0 < d0;i0++) {
_directory[i0] = new String[d1];
Arrays.fill(_directory[i0],"");
}
}
;
// -1 means no entries; the parsers increment the counter before writing.
_directorycnt = (int) (-1);
_globaldirectory = new String[(int) (2000)][];
{
int d0 = _globaldirectory.length;
int d1 = (int) (4);
for (int i0 = 0;i0 < d0;i0++) {
_globaldirectory[i0] = new String[d1];
Arrays.fill(_globaldirectory[i0],"");
}
}
;
_globaldirectorycnt = (int) (-1);
_rctabdirectory = new TabPaneWrapper.TabWrapper();
_rctabdirectorytableview = new TableViewWrapper();
_rctabdirecotrybtndial = new ButtonWrapper();
_tabber = new TabPaneWrapper();
_dialnumber = "";
_rmxflag = false;
_rctabbridgelayout = new TabPaneWrapper.TabWrapper();
_lblversion = new LabelWrapper();
_lbldialstatus = new LabelWrapper();
_rctabcontentrecord = new TabPaneWrapper.TabWrapper();
_rightclickform = new PaneWrapper.AnchorPaneWrapper();
_btndialcodecfromclipboard = new ButtonWrapper();
_rcversion = new LabelWrapper();
_firsttimeflag = true;
_clickallowed = false;
_previousdialednumber = "";
return "";
}
/**
 * Handles every line of an endpoint reply. The if-blocks are independent, so one line can trigger
 * several of them. The switch afterwards takes only the first listed substring that matches, so
 * its order matters: "gaddrbook " must precede "addrbook ", which it contains.
 */
public static String  _process_message(String _message) throws Exception{
String[] _cmess = null;
String _sitename = "";
String _line = "";
String[] _bits = null;
String _dc = "";
_sitename = "";
_line = "";
// the reply may hold several lines
_cmess = __c.Regex.Split(BA.ObjectToString(__c.Chr(((int)10))),_message);
{
final String[] group9 = _cmess;
final int groupLen9 = group9.length;
for (int index9 = 0; index9 < groupLen9;index9++){
_line = group9[index9];
_line = _line.replace(BA.ObjectToString(__c.Chr(((int)13))),"");
// Skips empty lines and single characters left after removing CR.
if (_line.length()>1) { 
_wt("+"+_line);
// Model line: picks the layout for the model and saves address, port, auto-answer flag and
// password to the .ini file, colon-separated as _getsetup reads them.
if (_line.contains("Model:   ")) { 
_selectmodel(_line);
__c.File.WriteString(_wfpath,"VTC_uRemote.ini",_tfipaddress.getText()+":"+_tfport.getText()+":"+BA.ObjectToString(_autoanswer)+":"+_sitepassword);
 };
if (_line.contains("Software Version:") && _model.equals("Group")) { 
// Characters 21 to 25 with the dots removed form a number; "4.0.1" gives 401, which is below 412
// and ends the program.
if ((int) Double.parseDouble(_line.substring((int) (21),(int) (26)).replace(".",""))<412) { 
_msgbox.Show("Sorry, the software version of this Group Series is too old.  This utility requires version 4.1.3 or higher.",_tfipaddress.getText()+" : VTC_uRemote");
_wt("Sorry, the software version of this Group Series is too old.  This utility requires version 4.1.3 or higher.");
__c.ExitApplication();
 };
 };
// Password prompt: a saved site password is sent at once; otherwise the password controls replace
// the Continue button and take focus.
if (_line.contains("Password:")) { 
if ((_sitepassword).equals("")) { 
_tfipaddress.setEnabled(__c.False);
_tfport.setEnabled(__c.False);
_lblpassword.setVisible(__c.True);
_tfpassword.setVisible(__c.True);
_tfpassword.RequestFocus();
_btncontinue.setVisible(__c.False);
_btnpasswordenter.setVisible(__c.True);
 }else {
_send_message(_sitepassword);
 };
 };
// whoami reply: the text from column 21 is the site name. It titles the window, marks the link up,
// stops the identification deadline, starts the keepalive, adds a recent entry and rewrites the
// sites file.
if (_line.contains("Hi, my name is :")) { 
_sitename = _substringtry(_line,(int) (21));
_sysinfo[(int) (0)] = _sitename;
_sitename = _sitename.substring((int) (0),_sitename.length());
_mainform.setTitle(_sitename+" @ "+_tfipaddress.getText()+" VTC uRemote");
_connected = __c.True;
_aborttimer.setEnabled(__c.False);
_timerkeepalive.setEnabled(__c.True);
_addrecent(_sitename,_tfipaddress.getText(),_tfport.getText());
_setsites();
 };
// A second identification reply without a name; it makes the same state changes but adds no recent
// entry.
if (_line.contains("Here is what I know about myself:")) { 
_mainform.setTitle(_tfipaddress.getText()+" VTC uRemote");
_connected = __c.True;
_aborttimer.setEnabled(__c.False);
_timerkeepalive.setEnabled(__c.True);
 };
// Subscribes to mute and call notifications and queries the current state. It resets both
// directory counters before requesting the address book, so a new listing overwrites the rows from
// index 0. It then starts the gatekeeper and SIP query chains.
if (_line.contains("IP Video Number")) { 
_send_message("notify mutestatus");
_send_message("notify callstatus");
_send_message("Mute Near Get");
_send_message("callinfo all");
_directorycnt = (int) (-1);
_globaldirectorycnt = (int) (-1);
_send_message("addrbook all");
_send_message("usegatekeeper get");
_send_message("systemsetting get sipaccountname");
 };
// Both the mute notification and the reply to a mute query go to _muteprocess.
if (_line.contains("fication:mutestatus:")) { 
_muteprocess(_line);};
if (_line.contains("mute near o")) { 
_muteprocess(_line);};
// After splitting on ":", parts 4 and 5 are the far-end name and address, so at least 6 parts are
// required. If the panel is open, statistics are requested and it switches to tab 2.
if (_line.contains(":connected:")) { 
_bits = __c.Regex.Split(":",_line);
if (_bits.length>5) { 
_farendname = _bits[(int) (4)];
_farendip = _bits[(int) (5)];
_lblhdxtop.setText("In Call: "+_farendname+":"+_farendip);
_lblhdxtop.setTooltipText("In Call with: "+_farendname+":"+_farendip);
_alleyrightgreen.setVisible(__c.True);
_alleyrightred.setVisible(__c.False);
_incall = __c.True;
if (_rightclick.getShowing()) { 
_send_message("xmlnetstats");
_send_message("netstats");
_send_message("advnetstats");
_tabber.setSelectedIndex((int) (2));
_mainform.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_rightclick.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
 };
 };
 };
// The keepalive reply; it also unlocks keypad clicks.
if (_line.contains("serialnum ")) { 
_keepalive = __c.True;
_clickallowed = __c.True;
 };
// indexOf > 0 requires the tag after the start of the line. It clears the call state, the answer
// guard and the call indicators. For models other than "Group" it clears the bridge flag and
// disables that tab when the panel is shown, then asks whoami again.
if (_line.indexOf(":disconnected:")>0) { 
_lblhdxtop.setText("");
_lblhdxtop.setTooltipText("");
_alleyrightgreen.setVisible(__c.False);
_alleyrightred.setVisible(__c.False);
_incall = __c.False;
_ringing = __c.False;
if ((_model).equals("Group") == false) { 
_rmxflag = __c.False;
if (_rightclick.getShowing()) { 
JavaObject _jo = new JavaObject();
_jo.setObject((java.lang.Object)(_rctabbridgelayout.getObject()));
_jo.RunMethod("setDisable",new Object[]{(Object)(__c.True)});
 };
 };
_send_message("whoami");
 };
// Incoming call: records the far-end name and address from parts 4 and 5 and asks the endpoint for
// its auto-answer setting; the reply is handled below.
if (_line.contains(":ringing:")) { 
_bits = __c.Regex.Split(":",_line);
if (_bits.length>5) { 
// an incoming call is ignored while already in a call
if (_incall==__c.False) { 
_send_message("autoanswer get");
_farendname = _bits[(int) (4)];
_farendip = _bits[(int) (5)];
};
 };
 };
// Reply to that query, taken only while _ringing is false. The local _autoanswer decides: answer
// at once, or show the answer form on top with the caller's name (plus the address when they
// differ) and wait modally.
if (_line.contains("autoanswer no") && _ringing==__c.False) { 
if (_autoanswer==__c.True) { 
_send_message("answer video");
_aaform.Close();
 }else {
_ringing = __c.True;
_aaform.getRootPane().LoadLayout(ba,"Answer");
if ((_farendname).equals(_farendip)) { 
_lblanswerwho.setText(_farendname);
 }else {
_lblanswerwho.setText(_farendname+" : "+_farendip);
 };
_setalwaysontop((Object)(_aaform),__c.True);
_aaform.ShowAndWait();
 };
};
// Call info: parts 2 and 3 hold the far-end name and address, used only when there are more than 5
// parts.
if (_line.contains("callinfo:")) { 
_bits = __c.Regex.Split(":",_line);
if (_bits.length>5) { 
_farendname = _bits[(int) (2)];
_farendip = _bits[(int) (3)];
_lblhdxtop.setText("In Call: "+_farendname+":"+_farendip);
_lblhdxtop.setTooltipText("In Call with: "+_farendname+":"+_farendip);
 };
 };
// Cases 0 to 5 are space-separated stat lines and case 6 is an XML stats line. Cases 7 to 20 and
// 29 to 32 fill _sysinfo from fixed columns, 21 and 22 are directory entries, 23 to 28 form the
// SIP chain, and 33 is the call-status notification.
switch (BA.switchObjectToInt(__c.True,_line.contains("call:"),_line.contains("txrate:"),_line.contains("tvp:"),_line.contains("tvru:"),_line.contains("tapl:"),_line.contains("tvj:"),_line.contains("<NETWORK>"),_line.contains("IP Video Number: "),_line.contains("Serial Number:  "),_line.contains("Software Version:"),_line.contains("Model:  "),_line.contains("Time In Last Call: "),_line.contains("Total Time In Calls:"),_line.contains("Total Calls: "),_line.contains("Local Time is: "),_line.contains("SNTP Time Service:"),_line.contains("MP Enabled: "),_line.contains("H323 Enabled: "),_line.contains("H320 Enabled: "),_line.contains("HTTP Enabled: "),_line.contains("SNMP Enabled:"),_line.contains("gaddrbook "),_line.contains("addrbook "),_line.contains("systemsetting sipaccountname"),_line.contains("systemsetting sipusername"),_line.contains("systemsetting sipenable"),_line.contains("systemsetting siptransportprotocol"),_line.contains("systemsetting sipproxyserver"),_line.contains("systemsetting sipregistrarserver"),_line.contains("usegatekeeper "),_line.contains("e164ext"),_line.contains("h323name"),_line.contains("gatekeeperip"),_line.contains("notification:callstatus:"))) {
case 0: {
_statbreakout(_line);
 break; }
case 1: {
_statbreakout(_line);
 break; }
case 2: {
_statbreakout(_line);
 break; }
case 3: {
_statbreakout(_line);
 break; }
case 4: {
_statbreakout(_line);
 break; }
case 5: {
_statbreakout(_line);
 break; }
case 6: {
_breakoutxml(_line);
 break; }
case 7: {
_sysinfo[(int) (1)] = _substringtry(_line,(int) (21));
 break; }
case 8: {
_sysinfo[(int) (2)] = _substringtry(_line,(int) (21));
// MAC address built from the serial number
_sysinfo[(int) (4)] = "00:0E:DB:"+_line.substring((int) (27),(int) (29))+":"+_line.substring((int) (29),(int) (31))+":"+_line.substring((int) (31),(int) (33));
 break; }
case 9: {
_sysinfo[(int) (3)] = _substringtry(_line,(int) (21));
 break; }
case 10: {
_sysinfo[(int) (5)] = _substringtry(_line,(int) (21));
 break; }
case 11: {
_sysinfo[(int) (6)] = _substringtry(_line,(int) (21));
 break; }
case 12: {
_sysinfo[(int) (7)] = _substringtry(_line,(int) (21));
 break; }
case 13: {
_sysinfo[(int) (8)] = _substringtry(_line,(int) (21));
 break; }
case 14: {
_sysinfo[(int) (9)] = _substringtry(_line,(int) (21));
 break; }
case 15: {
_sysinfo[(int) (10)] = _substringtry(_line,(int) (21));
 break; }
case 16: {
_sysinfo[(int) (11)] = _substringtry(_line,(int) (21));
 break; }
case 17: {
_sysinfo[(int) (12)] = _substringtry(_line,(int) (21));
 break; }
case 18: {
_sysinfo[(int) (13)] = _substringtry(_line,(int) (21));
 break; }
case 19: {
_sysinfo[(int) (14)] = _substringtry(_line,(int) (21));
 break; }
case 20: {
_sysinfo[(int) (15)] = _substringtry(_line,(int) (21));
 break; }
case 21: {
_getglobaldirectoryentry(_line);
 break; }
case 22: {
_getdirectoryentry(_line);
 break; }
// Each SIP reply stores its value and requests the next setting: account name, user name, enable,
// transport, proxy, then registrar. The start columns 29, 26, 24, 35, 29 and 33 equal the length
// of "systemsetting " plus the key and a space, for example 14+14+1 = 29 for sipaccountname.
case 23: {
_sysinfo[(int) (22)] = _substringtry(_line,(int) (29));
_send_message("systemsetting get sipusername");
 break; }
case 24: {
_sysinfo[(int) (21)] = _substringtry(_line,(int) (26));
_send_message("systemsetting get sipenable");
 break; }
// Any value containing "True" becomes "Enabled"; anything else becomes "Disabled".
case 25: {
_sysinfo[(int) (20)] = _substringtry(_line,(int) (24));
if (_sysinfo[(int) (20)].contains("True")) { 
_sysinfo[(int) (20)] = "Enabled";
 }else {
_sysinfo[(int) (20)] = "Disabled";
 };
_send_message("systemsetting get siptransportprotocol");
 break; }
case 26: {
_sysinfo[(int) (25)] = _substringtry(_line,(int) (35));
_send_message("systemsetting get sipproxyserver");
 break; }
case 27: {
_sysinfo[(int) (23)] = _substringtry(_line,(int) (29));
_send_message("systemsetting get sipregistrarserver");
 break; }
case 28: {
_sysinfo[(int) (24)] = _line.substring((int) (33));
 break; }
// Each gatekeeper-chain reply other than its own command echo stores a value and requests the next
// item, ending with "systemname get". The columns 14, 8, 9 and 13 skip the key and its space, for
// example "usegatekeeper " is 14 characters.
case 29: {
if (__c.Not(_line.contains("usegatekeeper get"))) { 
_sysinfo[(int) (16)] = _substringtry(_line,(int) (14));
 };
_send_message("e164ext get");
 break; }
case 30: {
if (__c.Not(_line.contains("e164ext get"))) { 
_sysinfo[(int) (18)] = _substringtry(_line,(int) (8));
 };
_send_message("h323name get");
 break; }
case 31: {
if (__c.Not(_line.contains("h323name get"))) { 
_sysinfo[(int) (17)] = _substringtry(_line,(int) (9));
 };
_send_message("gatekeeperip get");
 break; }
case 32: {
if (__c.Not(_line.contains("gatekeeperip get"))) { 
_sysinfo[(int) (19)] = _substringtry(_line,(int) (13));
 };
_send_message("systemname get");
 break; }
case 33: {
// Part 6 is the status text, shown centred only while the panel is open.
_bits = __c.Regex.Split(":",_line);
if (_rightclick.getShowing()) { 
_dc = "Call Status: "+_bits[(int) (6)];
_lbldialstatus.setLeft(320-(_dc.length()/(double)2*12));
__c.Log(BA.NumberToString(_dc.length()));
_lbldialstatus.setText(_dc);
 };
 break; }
default:
 break;
}
;
if (_line.contains("SNMP Enabled:")) { 
_sysinfo[(int) (15)] = _substringtry(_line,(int) (21));
 };
// systemname reply: "systemname " is 11 characters, so the name starts at index 11. As the last
// reply of the gatekeeper chain, its first arrival announces that pairing is complete and unlocks
// clicks.
if (_line.contains("systemname") && __c.Not(_line.contains("systemname get"))) { 
if (_line.length()>12) { 
_sysinfo[(int) (0)] = _line.substring((int) (11),_line.length());
if (_firsttimeflag) { 
_lblhdxtop.setText("Endpoint Pairing Complete");
_clickallowed = __c.True;
_firsttimeflag = __c.False;
 };
 }else {
_sysinfo[(int) (0)] = "*Unknown*";
 };
 };
 };
 }
};
return "";
}
/**
 * Dials the selected directory row by its quoted name and hides the button; a selection of -1,
 * meaning none, does nothing.
 */
public static String  _rctabdirecotrybtndial_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String[] _selectoryary = null;
String _click = "";
__c.Log(BA.ObjectToString(_rctabdirectorytableview));
_click = BA.NumberToString(_rctabdirectorytableview.getSelectedRow());
__c.Log("click "+_click);
if (Double.parseDouble(_click)>=0) { 
_selectoryary = (String[])(_rctabdirectorytableview.getItems().Get((int) (_rctabdirectorytableview.getSelectedRow())));
_wt("dial addressbook "+BA.ObjectToString(__c.Chr(((int)34)))+_selectoryary[(int) (0)]+BA.ObjectToString(__c.Chr(((int)34))));
_send_message("dial addressbook "+BA.ObjectToString(__c.Chr(((int)34)))+_selectoryary[(int) (0)]+BA.ObjectToString(__c.Chr(((int)34))));
_rctabdirecotrybtndial.setVisible(__c.False);
 };
return "";
}
/**
 * Enables the dial button once any row is clicked; _tabber_tabchanged disables it again when
 * leaving the Directory tab.
 */
public static String  _rctabdirectorytableview_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String _click = "";
_click = BA.NumberToString(_rctabdirectorytableview.getSelectedRow());
__c.Log("Directory Click "+_click);
_rctabdirecotrybtndial.setEnabled(__c.True);
return "";
}
/**
 * Each select method loads one layout with its minimum and maximum window size; this one allows
 * 200 by 920 up to 260 by 1040.
 */
public static String  _selectgs() throws Exception{
_selector("VTC_Remote_j_GS",200,920,260,1040);
return "";
}
public static String  _selecthdx() throws Exception{
_selector("VTC_Remote_j_HDX",300,930,300,950);
return "";
}
public static String  _selecthdx4500() throws Exception{
_selector("VTC_Remote_j_HDX4500",440,250,440,574);
return "";
}
/**
 * Maps the model line to a layout. The two four-digit keywords are tested before the shorter
 * keyword they contain, because the switch takes the first match. The fourth and fifth keywords
 * both set model "Group", which other code checks by exact value, and an unknown model keeps the
 * current layout.
 */
public static String  _selectmodel(String _line) throws Exception{
_wt("Select Model: "+_line);
switch (BA.switchObjectToInt(__c.True,_line.contains("HDX 4500"),_line.contains("HDX 4000"),_line.contains("HDX"),_line.contains("Group"),_line.contains("Centro"),_line.contains("VSX"))) {
case 0: {
_model = "HDX 4500";
_whichremote = (int) (4);
_selecthdx4500();
 break; }
case 1: {
_model = "HDX 4000";
_whichremote = (int) (4);
_selecthdx4500();
 break; }
case 2: {
_model = "HDX";
_whichremote = (int) (1);
_selecthdx();
 break; }
case 3: {
_model = "Group";
_whichremote = (int) (2);
_selectgs();
 break; }
case 4: {
_model = "Group";
_whichremote = (int) (2);
_selectgs();
 break; }
case 5: {
_model = "VSX";
_whichremote = (int) (3);
_selectvsx();
 break; }
default:
 break;
}
;
_wt("Selected: "+BA.NumberToString(_whichremote)+" @ "+_model);
return "";
}
public static String  _selectmutecontent() throws Exception{
_selector("VTC_Remote_j_MuteContent",660,575,660,650);
return "";
}
/**
 * Replaces the root pane's nodes with the named layout and sets its preferred size. It then limits
 * the window to a minimum of (_pw, _ph) and a maximum of (_pscw, _psch).
 */
public static String  _selector(String _item,double _pw,double _ph,double _pscw,double _psch) throws Exception{
_mainform.getRootPane().RemoveAllNodes();
_mainform.getRootPane().LoadLayout(ba,_item);
_mainform.Show();
_mainform.getRootPane().setPrefWidth(_pw);
_mainform.getRootPane().setPrefHeight(_ph);
_mainform.SetWindowSizeLimits(_pw,_ph,_pscw,_psch);
return "";
}
public static String  _selectvsx() throws Exception{
_selector("VTC_Remote_j_VSX",250,970,300,990);
return "";
}
/**
 * Sends one command line and, while connected, echoes it in the bottom label. A message longer
 * than one character after removing "button " is shown with a 2000 ms fade and resets the digit
 * buffer. Single characters are appended instead, so "button 1" then "button 2" shows "12", and
 * serial-number probes show dots.
 */
public static String  _send_message(String _message) throws Exception{
byte[] _bytes = null;
String _msgdisplay = "";
_msgdisplay = "";
_msgdisplay = _message.replace("button ","");
_wt("Sending: "+_message);
if (_connected==__c.True) { 
if (_msgdisplay.length()>1) { 
if (_message.contains("serialnum")) { 
_lblhdxbottom.setText(". . . .");
 }else {
_lblhdxbottom.setText(_message.replace("button ",""));
 };
_numbersfordisplay = "";
_fade1 = (Object)(_ani.setTransition((javafx.scene.Node)(_lblhdxbottom.getObject()),(float) (1),(float) (0),(int) (2000),__c.False,(int) (1)));
_ani.startFade((FadeTransition)(_fade1));
 }else {
// single characters are collected so the dialed digits stay on screen
_fade1 = (Object)(_ani.setTransition((javafx.scene.Node)(_lblhdxbottom.getObject()),(float) (1),(float) (1),(int) (1),__c.False,(int) (1)));
_ani.startFade((FadeTransition)(_fade1));
_numbersfordisplay = _numbersfordisplay+_msgdisplay;
_lblhdxbottom.setText(_numbersfordisplay);
 };
 };
// commands marked with $ are suppressed while in a call
if (_incall==__c.True) { 
if (_message.contains("$")) { 
_message = "";};
 };
// Any remaining "$" is stripped, so outside a call "$cmd" is sent as "cmd"; in a call the message
// was emptied and only the LF goes out.
_message = _message.replace("$","");
// Each command ends with LF before being written as UTF-8; the 200 ms pause after the write spaces
// consecutive commands.
_message = _message+BA.ObjectToString(__c.Chr(((int)10)));
_bytes = _message.getBytes("UTF8");
_astreams.Write(_bytes);
_wait((int) (200));
_wt("Sent: "+_message);
return "";
}
/**
 * Reads the Form's "stage" field by reflection and sets that window always on top; used so the
 * answer form stays above other windows.
 */
public static String  _setalwaysontop(Object _me,boolean _onoff) throws Exception{
JavaObject _javaobject = null;
JavaObject _stage = null;
_javaobject = new JavaObject();
_stage = new JavaObject();
_javaobject.setObject((java.lang.Object)(_me));
_stage.setObject((java.lang.Object)(_javaobject.GetField("stage")));
_stage.RunMethod("setAlwaysOnTop",new Object[]{(Object)(_onoff)});
return "";
}
/**
 * Rewrites the recent file from the whole table, each row as four quoted, comma-separated fields.
 * A row with only three fields gets quote characters alone as its fourth field, which leave no
 * text once _getrecent removes quotes.
 */
public static String  _setrecent() throws Exception{
String _recordstring = "";
String _quote = "";
String _delimiter = "";
Object _li = null;
int _i = 0;
String[] _af = null;
_recordstring = "";
_quote = BA.ObjectToString(__c.Chr(((int)34)));
_delimiter = ",";
_i = (int) (0);
_wt("SetRecent");
{
final int step9 = 1;
final int limit9 = (int) (_tvsitestablerecent.getItems().getSize()-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_li = _tvsitestablerecent.getItems().Get(_i);
_af = (String[])(_li);
if (_af.length>3) { 
_recordstring = _recordstring+_quote+_af[(int) (0)]+_quote+_delimiter+_quote+_af[(int) (1)]+_quote+_delimiter+_quote+_af[(int) (2)]+_quote+_delimiter+_quote+_af[(int) (3)]+_quote+"\n";
 }else {
_recordstring = _recordstring+_quote+_af[(int) (0)]+_quote+_delimiter+_quote+_af[(int) (1)]+_quote+_delimiter+_quote+_af[(int) (2)]+_quote+_delimiter+_quote+_quote+_quote+_quote+"\n";
 };
__c.Log(_recordstring);
 }
};
__c.File.WriteString(_wfpath,"VTC_uRemoteRecent.sites",_recordstring);
return "";
}
/**
 * Writes the site list in the same format as _setrecent; it runs after a delete, after an add from
 * the recent list, and on each whoami reply.
 */
public static String  _setsites() throws Exception{
String _recordstring = "";
String _quote = "";
String _delimiter = "";
Object _li = null;
int _i = 0;
String[] _af = null;
_recordstring = "";
_quote = BA.ObjectToString(__c.Chr(((int)34)));
_delimiter = ",";
_i = (int) (0);
_wt("SetSites");
{
final int step9 = 1;
final int limit9 = (int) (_tvsitestable.getItems().getSize()-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_li = _tvsitestable.getItems().Get(_i);
_af = (String[])(_li);
_wt("SetSites add "+_af[(int) (0)]);
if (_af.length>3) { 
_recordstring = _recordstring+_quote+_af[(int) (0)]+_quote+_delimiter+_quote+_af[(int) (1)]+_quote+_delimiter+_quote+_af[(int) (2)]+_quote+_delimiter+_quote+_af[(int) (3)]+_quote+"\n";
 }else {
_recordstring = _recordstring+_quote+_af[(int) (0)]+_quote+_delimiter+_quote+_af[(int) (1)]+_quote+_delimiter+_quote+_af[(int) (2)]+_quote+_delimiter+_quote+_quote+_quote+_quote+"\n";
 };
__c.Log("Sites: "+_recordstring);
 }
};
__c.File.WriteString(_wfpath,"VTC_uRemote.sites",_recordstring);
_wt("SetSites Exit "+_recordstring);
return "";
}
/**
 * Opens the right-click panel, returning at once if it is already showing. It requests statistics,
 * loads the layout, selects the tab from the text index, fills the three tables and the dial
 * field, then fades the fixed 730 by 640 window in over 500 ms. For model "Group", xmlnetstats is
 * not sent and the bridge flag is set instead.
 */
public static String  _showstats(String _tabindex) throws Exception{
String _dc = "";
_dc = "";
if (_rightclick.getShowing()) { 
return "";};
try {
if (_model.equals("Group")) { 
_rmxflag = __c.True;
 }else {
_send_message("xmlnetstats");
 };
_send_message("netstats");
_send_message("advnetstats");
_rightclick.getRootPane().LoadLayout(ba,"RightClicker");
// _tabindex is text, for example "0" for Dial or "2" for Call Stats. A non-numeric
// value throws and ends up in the catch below.
_tabber.setSelectedIndex((int) (Double.parseDouble(_tabindex)));
_form_stats_load();
_form_sysinfo_load();
_form_directory_load();
_updatesysinfo();
_updatedirectory();
_tfdialednumber.setText(_dialnumber);
_rightclick.SetWindowSizeLimits((double) (730),(double) (640),(double) (730),(double) (640));
_rightclick.getRootPane().setAlpha((double) (0));
_rightclick.Show();
_rightclick.getRootPane().SetAlphaAnimated((int) (500),(double) (1));
_rightclick.setTitle("System Information for "+_hostipaddress+":"+BA.NumberToString(_hostport));
_rcversion.setText(_version);
if (_tabindex.equals(BA.NumberToString(0))) { 
_tfdialednumber.RequestFocus();
_tfdialednumber.SelectAll();
 };
if (_incall==__c.True) { 
_dc = "Call Status: Call Active";
_rightclick.setTitle(_rightclick.getTitle()+" connected to "+_farendname);
 }else {
_dc = "Call Status: Idle";
 };
// "Call Status: Call Active" is 24 characters, giving a left edge of 320 - 24/2*12 = 176.
_lbldialstatus.setLeft(320-(_dc.length()/(double)2*12));
_lbldialstatus.setText(_dc);
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
_wt(__c.LastException(ba).getMessage());
_msgbox.Show("It is likely you have an older version of Java installed.  This app requires the latest Java",_tfipaddress.getText()+" - Error");
 };
return "";
}
/**
 * On failure, a "refused" message explains how to enable Telnet and opens the endpoint's web page.
 * Any failure closes the socket, restores the cursor and re-enables Continue. On success, the
 * socket streams are wrapped in _astreams and the 15 s identification deadline starts.
 */
public static String  _socket1_connected(boolean _success) throws Exception{
_wt("Socket Connect");
if (_success==__c.False) { 
_wt(__c.LastException(ba).getMessage()+" :: Error connecting(from Socket1_Connected)");
if (__c.LastException(ba).getMessage().contains("refused")) { 
_msgbox.Show("Connection Refused.\n"+"\n"+"Did you forget to enable Telnet access on the endpoint?\n"+"\n"+"To enable Telnet using web interface on Group Series: \n"+"Admin Setting => Security => Global Security => 'Enable Telnet Access'\n"+"\n"+"To enable Telnet using web interface on HDX: \n"+"Admin => Security => Security Settings => 'Telnet'\n"+"\n"+"To enable Telnet using web interface on VSX: \n"+"Admin Settings => System Settings => Security => 'Telnet'\n"+"\n"+"I will now open a browser to the codec you were trying to pair to.\n"+"\n"+"",_tfipaddress.getText()+" : VTC_uRemote");
_jx = new JFX();
_jx.ShowExternalDocument("http://"+_tfipaddress.getText());
 }else {
_msgbox.Show("Connection to that site failed.  Please verify IP address.","VTC-uRemote");
_wt("Connection to that site failed. ");
 };
_socket1.Close();
_lblconnect.setVisible(__c.False);
_mainform.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_btncontinue.setEnabled(__c.True);
 }else {
_wt("Socket Connection Successful");
_astreams.Initialize(ba,_socket1.getInputStream(),_socket1.getOutputStream(),"AStreams");
_mainform.getRootPane().setMouseCursor((_fx.Cursors.DEFAULT));
_lblconnect.setVisible(__c.False);
// give up if the endpoint does not identify itself in time
_aborttimer.Initialize(ba,"AbortConnection",(long) (15000));
_aborttimer.setEnabled(__c.True);
 };
return "";
}
public static String  _socket1_error() throws Exception{
_wt(__c.LastException(ba).getMessage()+" Got Socket Error");
return "";
}
/**
 * Example: "txrate:384 K" becomes "txrate:384_K", so splitting on spaces keeps the unit, giving
 * key "txrate:" and value "384 K". Tokens without ":" are ignored.
 */
public static String  _statbreakout(String _line) throws Exception{
String[] _parts = null;
String _la = "";
_la = "";
// keep values with units in one token while splitting on spaces
_la = _line.replace(" K","_K").replace(" ms","_ms");
_parts = __c.Regex.Split(" ",_la);
{
final String[] group7 = _parts;
final int groupLen7 = group7.length;
for (int index7 = 0; index7 < groupLen7;index7++){
String _a = "";
_a = group7[index7];
if (_a.contains(":")) { 
_updatestat(_a.substring((int) (0),_a.indexOf(":")+1),_a.substring((int) (_a.indexOf(":")+1)).replace("_K"," K").replace("_ms"," ms"));
 };
 }
};
return "";
}
/**
 * Returns the text from index _byte on, or "**" when the line is shorter than _byte; used for
 * replies with fixed value columns.
 */
public static String  _substringtry(String _line,int _byte) throws Exception{
String _rs = "";
_rs = "";
try {
_rs = _line.substring(_byte);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
_rs = "**";
__c.Log("Substring Failed: "+_line+"@"+BA.NumberToString(_byte));
 };
return _rs;
}
/**
 * Keeps the panel's buttons in step with the tab. Dial focuses the number field, Directory shows
 * the dial button (enabled only after a row click), and Call Stats shows the refresh button and
 * requests fresh statistics.
 */
public static String  _tabber_tabchanged(TabPaneWrapper.TabWrapper _tab) throws Exception{
__c.Log("tab changed to: "+_tab.getText());
__c.Log(_tab.getId());
if (_tab.getText().equals("Dial")) { 
_tfdialednumber.RequestFocus();
_tfdialednumber.SelectAll();
 };
_btnstatsrefresh.setEnabled(__c.False);
_btnstatsrefresh.setVisible(__c.False);
if (_tab.getText().equals("Directory")) { 
_rctabdirecotrybtndial.setVisible(__c.True);
 }else {
_rctabdirecotrybtndial.setVisible(__c.False);
_rctabdirecotrybtndial.setEnabled(__c.False);
 };
if (_tab.getText().equals("Call Stats")) { 
_btnstatsrefresh.setEnabled(__c.True);
_btnstatsrefresh.setVisible(__c.True);
_send_message("netstats");
_send_message("advnetstats");
_send_message("xmlnetstats");
 };
return "";
}
public static String  _tfdialednumber_action() throws Exception{
__c.Log("tfDialNumber_Action");
if (_tfdialednumber.getText()!= null) { 
_lbldialstatus.setText("Call Status: Dialing");
_previousdialednumber = _tfdialednumber.getText();
_wt("Dialing from Clipboard: "+_tfdialednumber.getText());
_send_message("dial auto "+_tfdialednumber.getText());
_btndialcodecfromclipboard.RequestFocus();
 };
return "";
}
/**
 * Enter in the address field connects directly, like _pair but without the wait cursor and the
 * connecting label.
 */
public static String  _tfipaddress_action() throws Exception{
_hostport = (int) Double.parseDouble(_tfport.getText());
_hostipaddress = _tfipaddress.getText();
_connect_to_host();
return "";
}
public static String  _tfipaddress_textchanged(String _old,String _new) throws Exception{
__c.Log(_old+":::"+_new);
if (__c.Not(_old.equals("0.0.0.0"))) { 
_sitepassword = "";};
return "";
}
/**
 * Unlike the Enter button, this stores the typed password in _sitepassword, so the .ini file and
 * recent entries keep it.
 */
public static String  _tfpassword_action() throws Exception{
_send_message(_tfpassword.getText());
_sitepassword = _tfpassword.getText();
_lblpassword.setVisible(__c.False);
_tfpassword.setVisible(__c.False);
_btnpasswordenter.setVisible(__c.False);
return "";
}
/**
 * Every 45 s: with _keepalive set, it clears the flag and probes with "serialnum", and the reply
 * sets the flag again. If no reply came in the 45 s since the last probe, the timer stops and the
 * user is told to restart.
 */
public static String  _timerka_tick() throws Exception{
if (_keepalive==__c.True) { 
_keepalive = __c.False;
_send_message("serialnum");
 }else {
_wt("Keepalive Failed 30 seconds.");
_timerkeepalive.setEnabled(__c.False);
_msgbox.Show("Connected to that site appears to have failed.  Please restart program.","VTC-uRemote");
 };
return "";
}
/**
 * Row click on the site list; a selection of -1 means no row. Right click offers deletion, where
 * -1 is the result of the first ("Yes") button, and rewrites the file. Left click copies address,
 * port and any password into place, address first so _tfipaddress_textchanged does not wipe the
 * password.
 */
public static String  _tvsitestable_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String _click = "";
Object[] _a = null;
_click = "";
_click = BA.NumberToString(_tvsitestable.getSelectedRow());
__c.Log("click "+_click);
if (_click.equals(BA.NumberToString(-1))) { 
return "";};
_a = (Object[])(_tvsitestable.getItems().Get((int) (Double.parseDouble(_click))));
switch (BA.switchObjectToInt(__c.True,_eventdata.getSecondaryButtonPressed(),_eventdata.getPrimaryButtonPressed())) {
case 0: {
if (_msgbox.Show2("Do you want to delete this entry to your site list?",_tfipaddress.getText()+":"+_softwarename,"Yes","Cancel","No")==-1) { 
_tvsitestable.getItems().RemoveAt((int) (Double.parseDouble(_click)));
_setsites();
 };
 break; }
case 1: {
__c.Log("|"+BA.ObjectToString(_a[(int) (0)])+"|");
__c.Log("|"+BA.ObjectToString(_a[(int) (1)])+"|");
_tfipaddress.setText(BA.ObjectToString(_a[(int) (1)]).trim());
_tfport.setText(BA.ObjectToString(_a[(int) (2)]).trim());
if (_a.length>3) { 
_sitepassword = BA.ObjectToString(_a[(int) (3)]);};
// a double click pairs with the selected site
if (_eventdata.getClickCount()==2) { 
_pair();};
 break; }
default:
 break;
}
;
return "";
}
/**
 * Same as _tvsitestable_mouseclicked for the recent list, except that right click copies the row
 * to the top of the site list.
 */
public static String  _tvsitestablerecent_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
String _click = "";
Object[] _a = null;
_click = "";
_click = BA.NumberToString(_tvsitestablerecent.getSelectedRow());
__c.Log("click "+_click);
if (_click.equals(BA.NumberToString(-1))) { 
return "";};
_a = (Object[])(_tvsitestablerecent.getItems().Get((int) (Double.parseDouble(_click))));
switch (BA.switchObjectToInt(__c.True,_eventdata.getSecondaryButtonPressed(),_eventdata.getPrimaryButtonPressed())) {
case 0: {
if (_msgbox.Show2("Do you want to add this entry to your site list?",_tfipaddress.getText()+":"+_softwarename,"Yes","Cancel","No")==-1) { 
_tvsitestable.getItems().InsertAt((int) (0),(Object)(_a));
_setsites();
 };
 break; }
case 1: {
__c.Log("|"+BA.ObjectToString(_a[(int) (0)])+"|");
__c.Log("|"+BA.ObjectToString(_a[(int) (1)])+"|");
_tfipaddress.setText(BA.ObjectToString(_a[(int) (1)]).trim());
_tfport.setText(BA.ObjectToString(_a[(int) (2)]).trim());
if (_a.length>3) { 
_sitepassword = BA.ObjectToString(_a[(int) (3)]);};
if (_eventdata.getClickCount()==2) { 
_pair();};
 break; }
default:
 break;
}
;
return "";
}
/**
 * Rebuilds the directory table from rows 0 to _directorycnt, comparing each row with the next by
 * name. When they match, this row is not added; if the next row has a SIP value, this row's H.323
 * fields are copied into it first. So "Lab" with H.323 followed by "Lab" with SIP becomes one row
 * holding both.
 */
public static String  _updatedirectory() throws Exception{
int _i = 0;
_rctabdirectorytableview.getItems().Clear();
_i = (int) (0);
{
final int step5 = 1;
final int limit5 = _directorycnt;
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// consecutive entries with the same name are merged into one row
if (_directory[_i][(int) (0)].equals(_directory[(int) (_i+1)][(int) (0)])) { 
if (__c.Not(_directory[(int) (_i+1)][(int) (1)].equals(""))) { 
_directory[(int) (_i+1)][(int) (2)] = _directory[_i][(int) (2)];
_directory[(int) (_i+1)][(int) (3)] = _directory[_i][(int) (3)];
 };
 }else {
_rctabdirectorytableview.getItems().Add((Object)(new String[]{_directory[_i][(int) (0)],_directory[_i][(int) (1)],_directory[_i][(int) (2)],_directory[_i][(int) (3)]}));
 };
 }
};
return "";
}
/**
 * The same merge over the global directory, written into the same table.
 */
public static String  _updateglobaldirectory() throws Exception{
int _i = 0;
_rctabdirectorytableview.getItems().Clear();
_i = (int) (0);
{
final int step5 = 1;
final int limit5 = _globaldirectorycnt;
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_globaldirectory[_i][(int) (0)].equals(_globaldirectory[(int) (_i+1)][(int) (0)])) { 
if (__c.Not(_globaldirectory[(int) (_i+1)][(int) (1)].equals(""))) { 
_globaldirectory[(int) (_i+1)][(int) (2)] = _globaldirectory[_i][(int) (2)];
_globaldirectory[(int) (_i+1)][(int) (3)] = _globaldirectory[_i][(int) (3)];
 };
 }else {
_rctabdirectorytableview.getItems().Add((Object)(new String[]{_globaldirectory[_i][(int) (0)],_globaldirectory[_i][(int) (1)],_globaldirectory[_i][(int) (2)],_globaldirectory[_i][(int) (3)]}));
 };
 }
};
return "";
}
/**
 * Maps a stat key to a row and column: t-prefixed keys go to column 1 and r-prefixed keys to
 * column 2. Packet loss, percentage loss, dc, vfe and ccaps carry one value, so column 2 is
 * blanked. "rsid:" matches index 29, which has no case, and rows 25 and 26 are rewritten from
 * _farendname and _farendip after every key.
 */
public static String  _updatestat(String _key,String _value) throws Exception{
switch (BA.switchObjectToInt(_key,"txrate:","rxrate:","tvp:","rvp:","tvf:","rvf:","tap:","rap:","pktloss:","%pktloss:","dc:","tar:","rar:","tvr:","rvr:","tvru:","rvru:","tvfr:","rvfr:","tvpl:","rvpl:","tvj:","rvj:","tapl:","rapl:","taj:","raj:","vfe:","ccaps:","rsid:")) {
case 0: {
_updatestatrow((int) (0),(int) (1),_value);
 break; }
case 1: {
_updatestatrow((int) (0),(int) (2),_value);
 break; }
case 2: {
_updatestatrow((int) (1),(int) (1),_value);
 break; }
case 3: {
_updatestatrow((int) (1),(int) (2),_value);
 break; }
case 4: {
_updatestatrow((int) (3),(int) (1),_value);
 break; }
case 5: {
_updatestatrow((int) (3),(int) (2),_value);
 break; }
case 6: {
_updatestatrow((int) (4),(int) (1),_value);
 break; }
case 7: {
_updatestatrow((int) (4),(int) (2),_value);
 break; }
case 8: {
_updatestatrow((int) (5),(int) (1),_value);
_updatestatrow((int) (5),(int) (2),"");
 break; }
case 9: {
_updatestatrow((int) (6),(int) (1),_value);
_updatestatrow((int) (6),(int) (2),"");
 break; }
case 10: {
_updatestatrow((int) (7),(int) (1),_value);
_updatestatrow((int) (7),(int) (2),"");
 break; }
case 11: {
_updatestatrow((int) (8),(int) (1),_value);
 break; }
case 12: {
_updatestatrow((int) (8),(int) (2),_value);
 break; }
case 13: {
_updatestatrow((int) (9),(int) (1),_value);
 break; }
case 14: {
_updatestatrow((int) (9),(int) (2),_value);
 break; }
case 15: {
_updatestatrow((int) (10),(int) (1),_value);
 break; }
case 16: {
_updatestatrow((int) (10),(int) (2),_value);
 break; }
case 17: {
_updatestatrow((int) (11),(int) (1),_value);
 break; }
case 18: {
_updatestatrow((int) (11),(int) (2),_value);
 break; }
case 19: {
_updatestatrow((int) (12),(int) (1),_value);
 break; }
case 20: {
_updatestatrow((int) (12),(int) (2),_value);
 break; }
case 21: {
_updatestatrow((int) (13),(int) (1),_value);
 break; }
case 22: {
_updatestatrow((int) (13),(int) (2),_value);
 break; }
case 23: {
_updatestatrow((int) (14),(int) (1),_value);
 break; }
case 24: {
_updatestatrow((int) (14),(int) (2),_value);
 break; }
case 25: {
_updatestatrow((int) (15),(int) (1),_value);
 break; }
case 26: {
_updatestatrow((int) (15),(int) (2),_value);
 break; }
case 27: {
_updatestatrow((int) (23),(int) (1),_value);
_updatestatrow((int) (23),(int) (2),"");
 break; }
case 28: {
_updatestatrow((int) (24),(int) (1),_value);
_updatestatrow((int) (24),(int) (2),"");
 break; }
default:
 break;
}
;
_updatestatrow((int) (25),(int) (1),_farendname);
_updatestatrow((int) (26),(int) (1),_farendip);
// hiding and showing the first column forces the table to refresh
_tvstats.SetColumnVisible((int) (0),__c.False);
_tvstats.SetColumnVisible((int) (0),__c.True);
return "";
}
public static String  _updatestatrow(int _row,int _column,String _value) throws Exception{
Object[] _a = null;
// _row must be a row that _form_stats_load added (0 to 27), and _column must be 1 or 2.
_a = (Object[])(_tvstats.getItems().Get(_row));
// Changes the stored row array in place; _updatestat's column toggle makes the table show the
// change.
_a[_column] = (Object)(_value);
return "";
}
/**
 * Copies _sysinfo 0 to 25 into the 26 rows that _form_sysinfo_load added.
 */
public static String  _updatesysinfo() throws Exception{
int _i = 0;
_i = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (25);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_updatesysinforow(_i,_sysinfo[_i]);
 }
};
return "";
}
public static String  _updatesysinforow(int _rn,String _v) throws Exception{
Object[] _a = null;
_a = (Object[])(_rctabsysinfotableview.getItems().Get(_rn));
_a[(int) (1)] = (Object)(_v);
return "";
}
public static String  _wait(int _milliseconds) throws Exception{
long _endtick = 0L;
// busy-waits for the given number of milliseconds
_endtick = (long) (__c.DateTime.getNow()+_milliseconds);
// The spin holds the calling thread, so no other events are handled until it returns; every
// _send_message holds it for 200 ms this way.
while (__c.DateTime.getNow()<_endtick) {
 };
return "";
}
/**
 * Non-Windows systems use the app folder and Windows uses a VTC-uRemote_V2 folder under AppData;
 * in both cases a vtc-uRemote-Logs subfolder holds the settings, site lists and traces.
 */
public static String  _workfile() throws Exception{
String _appdatadir = "";
_os = __c.GetSystemProperty("os.name","").toLowerCase();
_appdatadir = "";
if (__c.Not(_os.contains("win"))) { 
_appdatadir = __c.File.getDirApp();
 }else {
_appdatadir = __c.File.Combine(__c.GetEnvironmentVariable("AppData",""),"VTC-uRemote_V2");
 };
__c.File.MakeDir(_appdatadir,"vtc-uRemote-Logs");
_wfpath = _appdatadir+"/vtc-uRemote-Logs/";
_wt("work file path: "+_wfpath);
return "";
}
/**
 * Appends one line to the trace file for the current day of the month and closes it again. At hour
 * 9, minute 5, second 3 on day 7, it writes "9:5:3: - text" to vtcur_trace_7.txt, and day 7 of a
 * later month appends to that same file.
 */
public static String  _wt(String _info) throws Exception{
File.TextWriterWrapper _tw = null;
File.OutputStreamWrapper _wd = null;
String _trace_day = "";
String _t = "";
_tw = new File.TextWriterWrapper();
_wd = new File.OutputStreamWrapper();
_trace_day = BA.NumberToString(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_t = BA.NumberToString(__c.DateTime.GetHour(__c.DateTime.getNow()))+":"+BA.NumberToString(__c.DateTime.GetMinute(__c.DateTime.getNow()))+":"+BA.NumberToString(__c.DateTime.GetSecond(__c.DateTime.getNow()))+":";
// one trace file per day of the month, appended to
_wd = __c.File.OpenOutput(_wfpath,"vtcur_trace_"+_trace_day+".txt",__c.True);
_tw.Initialize(_wd.getObject());
__c.Log(_info);
_tw.WriteLine(_t+" - "+_info);
_tw.Close();
return "";
}
}
