// Stand-in for the runtime library's File: folders, text files and output streams.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class File {
	/** The classpath folder Files/, where the layouts and the icon are. */
	public static final String AssetsDir = "AssetsDir";

	public String getDirAssets() {
		return AssetsDir;
	}

	public String getDirApp() {
		return System.getProperty("user.dir");
	}

	public String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public String ReadString(String dir, String name) throws IOException {
		return Files.readString(new java.io.File(dir, name).toPath());
	}

	public void WriteString(String dir, String name, String text) throws IOException {
		Files.writeString(new java.io.File(dir, name).toPath(), text);
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return out;
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void WriteLine(String line) throws IOException {
			getObject().write(line + "\n");
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
