// Stand-in for the runtime library's ImageViewWrapper; main.java uses only its ImageWrapper.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import javafx.scene.image.Image;

public class ImageViewWrapper {
	public static class ImageWrapper extends AbsObjectWrapper<Image> {
		/** Loads an image file; for the assets folder, from the classpath folder Files/. */
		public void Initialize(String dir, String name) {
			setObject(new Image(dir.equals(File.AssetsDir) ? ImageWrapper.class.getResource("/Files/" + name).toExternalForm()
					: new java.io.File(dir, name).toURI().toString()));
		}
	}
}
