package com.evverex.vtc_uremote;

/** The jar's main class: Java starts no Application subclass from the class path, so this hands on to main. */
public class Start {
	public static void main(String[] args) {
		// Arguments go on unchanged to main.main.
		main.main(args);
	}
}
