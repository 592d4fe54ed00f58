/*
 * Stand-in for the Sprinkle ad SDK's SprinkleControlerService (not to be had here): an intent
 * with "action" 1 shows or hides the float ad as its "show_float_view" says.
 */
package com.telrelix.sprinkle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telrelix.sprinkle.logic.FloatWindowManager;

public class SprinkleControlerService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getIntExtra("action", 0) == 1) {
			if (intent.getBooleanExtra("show_float_view", false))
				FloatWindowManager.showWindow();
			else
				FloatWindowManager.hideWindow();
		}
		return START_NOT_STICKY;
	}
}
