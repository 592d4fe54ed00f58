/*
 * Records each SprinkleListener callback as a string of its kind and flag, in arrival order, so
 * tests can compare the calls list.
 */
package com.telrelix.sprinkle;

import java.util.ArrayList;
import java.util.List;

/** A SprinkleListener that writes down what it hears. */
class Heard implements SprinkleListener {
	final List<String> calls = new ArrayList<>();

	public void onInitAd(boolean success) {
		calls.add("init " + success);
	}

	public void onShowAd(boolean shown) {
		calls.add("show " + shown);
	}

	public void onRequestAd(boolean success) {
		calls.add("request " + success);
	}
}
