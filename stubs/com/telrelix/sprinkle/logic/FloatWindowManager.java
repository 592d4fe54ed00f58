/*
 * Stand-in for the Sprinkle ad SDK's FloatWindowManager (not to be had here): no window is drawn
 * (that would need the overlay permission); it logs and keeps whether the float ad shows.
 */
package com.telrelix.sprinkle.logic;

import android.util.Log;

import com.telrelix.sprinkle.ui.SmallFloatView;

public class FloatWindowManager {
	private static final String TAG = "FloatWindowManager";
	private static SmallFloatView.OnFloatViewClickListener sListener;
	private static boolean sShowing;

	public static void setListener(SmallFloatView.OnFloatViewClickListener listener) {
		sListener = listener;
	}

	public static boolean isWindowShowing() {
		return sShowing;
	}

	public static void showWindow() {
		Log.i(TAG, "show float window");
		sShowing = true;
	}

	public static void hideWindow() {
		Log.i(TAG, "hide float window");
		sShowing = false;
	}
}
