package com.t3.t3opengl;

import android.util.Log;

/**
 * The engine's log, under one tag.
 */
public class log {
	static final String TAG = "t3";

	public static void v(String msg) {
		Log.v(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
