// Stand-in for the runtime library's Shell: starts another program.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.util.ArrayList;

public class Shell {
	private final java.util.List<String> command = new ArrayList<>();

	public void Initialize(String event, String executable, List args) {
		command.clear();
		command.add(executable);
		if (args.getObject() != null)
			for (Object a : args.getObject())
				command.add(String.valueOf(a));
	}

	/**
	 * Event and timeout are ignored; the library raises <event>_processcompleted.
	 */
	public void Run(BA ba, long timeout) throws IOException {
		new ProcessBuilder(command).start();
	}
}
