package com.t3.Store;

import android.content.Context;
import android.content.SharedPreferences;

import com.t3.t3opengl.t3;

/**
 * A named store of values that outlives the process: the game's SharedPreferences.
 */
public class SimpleStore {
	SharedPreferences prefs;

	public static SimpleStore get(String name) {
		SimpleStore store = new SimpleStore();
		store.prefs = t3.mainGame.getSharedPreferences(name, Context.MODE_PRIVATE);
		return store;
	}

	public float getFloat(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	/**
	 * Read back at once; the file is written in the background, so callers may put on every
	 * update.
	 */
	public void fastPutFloat(String key, float value) {
		prefs.edit().putFloat(key, value).apply();
	}
}
