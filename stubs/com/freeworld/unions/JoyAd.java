/*
 * Stand-in for the JoyAd ad SDK (com.freeworld.unions), which is not to be had here. It shows
 * no ads: it logs each call, with its ad point, under the tag "JoyAd".
 */
package com.freeworld.unions;

import android.app.Activity;
import android.util.Log;

public class JoyAd {
	static final String TAG = "JoyAd";

	public void initAd(Activity activity) {
		Log.i(TAG, "initAd " + activity.getClass().getSimpleName());
	}

	public void showAd(String point) {
		Log.i(TAG, "showAd " + point);
	}

	public void resumeAd(Activity activity) {
		Log.i(TAG, "resumeAd");
	}

	public void destroyAd() {
		Log.i(TAG, "destroyAd");
	}

	/**
	 * No ad network stands behind this stand-in.
	 */
	public boolean haveSupportAd() {
		return false;
	}

	public int getSwitchTime() {
		return 0;
	}
}
