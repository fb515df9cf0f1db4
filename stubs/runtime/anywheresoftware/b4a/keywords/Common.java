// Stand-in for the runtime library's keywords (Common): the constants and helpers main.java calls.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.UnsupportedEncodingException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}

		private static LocalDateTime local(long ticks) {
			return LocalDateTime.ofInstant(Instant.ofEpochMilli(ticks), ZoneId.systemDefault());
		}

		public int GetYear(long ticks) {
			return local(ticks).getYear();
		}

		public int GetMonth(long ticks) {
			return local(ticks).getMonthValue();
		}

		public int GetDayOfMonth(long ticks) {
			return local(ticks).getDayOfMonth();
		}

		public int GetHour(long ticks) {
			return local(ticks).getHour();
		}

		public int GetMinute(long ticks) {
			return local(ticks).getMinute();
		}

		public int GetSecond(long ticks) {
			return local(ticks).getSecond();
		}
	}

	public static class Regex {
		public String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static void Log(String message) {
		System.out.println(message);
	}

	public static void LogDebug(String message) {
		Log(message);
	}

	/** The layouts are sized in JavaFX's own units, so nothing needs the screen's density. */
	public static void setDensity(double dpi) {
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}

	public static String GetSystemProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static String GetEnvironmentVariable(String name, String defaultValue) {
		String value = System.getenv(name);
		return value == null ? defaultValue : value;
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ExitApplication() {
		System.exit(0);
	}
}
