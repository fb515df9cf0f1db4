// Stand-in for the jAnimation library: fade transitions on JavaFX nodes.
// A small working replacement written from main.java's calls; not the original library.
package jAnimation;

import javafx.animation.FadeTransition;
import javafx.scene.Node;
import javafx.util.Duration;

public class jAnimation_2 {
	public FadeTransition setTransition(Node node, float from, float to, int milliseconds, boolean autoReverse, int cycles) {
		FadeTransition fade = new FadeTransition(Duration.millis(milliseconds), node);
		fade.setFromValue(from);
		fade.setToValue(to);
		fade.setAutoReverse(autoReverse);
		fade.setCycleCount(cycles);
		return fade;
	}

	public void startFade(FadeTransition fade) {
		fade.play();
	}
}
