/*
 * Stand-in for the Sprinkle ad SDK's JavaScriptInterface (not to be had here): the object pages
 * see as "packageUtil"; this one offers them nothing.
 */
package com.telrelix.sprinkle.logic;

import android.content.Context;

public class JavaScriptInterface {
	public JavaScriptInterface(Context context) {
	}
}
