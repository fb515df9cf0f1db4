// Stand-in for the runtime library's Timer: raises <event>_tick on the JavaFX thread.
// A small working replacement written from main.java's calls; not the original library.
// The ticks come from a daemon thread through Platform.runLater, not from a Timeline, so that a
// tick handler may open a modal box.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Platform;

public class Timer {
	private BA ba;
	private String event;
	private volatile long interval;
	private volatile int run;
	private boolean enabled;

	public void Initialize(BA ba, String event, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = event;
		this.interval = interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setEnabled(boolean on) {
		if (on == enabled)
			return;
		enabled = on;
		int id = ++run;
		if (!on)
			return;
		Thread ticker = new Thread(() -> {
			try {
				while (id == run) {
					Thread.sleep(interval);
					Platform.runLater(() -> {
						if (id == run)
							ba.raiseEvent(this, event + "_tick");
					});
				}
			} catch (InterruptedException e) {
				// the ticker ends with its thread
			}
		});
		ticker.setDaemon(true);
		ticker.start();
	}
}
