/*
 * Stand-in for the Sprinkle ad SDK's SprinkleAdapter (not to be had here): keeps the activity
 * that the ads of SprinkleTypeFactory show from.
 */
package com.telrelix.sprinkle.types;

import android.app.Activity;

public class SprinkleAdapter {
	private static Activity sActivity;

	public static void init(Activity activity) {
		sActivity = activity;
	}

	static Activity getActivity() {
		return sActivity;
	}
}
