/*
 * Stand-in for the Sprinkle ad SDK's SprinkleUtils (not to be had here). The full-screen page is
 * the application's meta-data "sprinkle_full_screen_url" if the manifest sets it, else the page
 * in the app's assets, sprinkle/index.html.
 */
package com.telrelix.sprinkle.logic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.sprinkle.ui.SprinkleWebActivity;

import java.io.InputStream;

public class SprinkleUtils {
	private static final String TAG = "SprinkleUtils";
	public static final String DEFAULT_URL = "file:///android_asset/sprinkle/index.html";
	private static Context sContext;

	public static void setContext(Context context) {
		sContext = context;
	}

	/** Whether the app's manifest declares SprinkleWebActivity. */
	public static boolean checkPermissionActivity() {
		try {
			sContext.getPackageManager().getActivityInfo(
					new ComponentName(sContext, SprinkleWebActivity.class), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void initData() {
		Log.i(TAG, "initData ad id " + SprinkleData.getInstance().getmAdId());
	}

	public static String GetFullScreenUrl(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (meta != null && meta.getString("sprinkle_full_screen_url") != null)
				return meta.getString("sprinkle_full_screen_url");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no application info", e);
		}
		return DEFAULT_URL;
	}

	/** The image in the app's assets, decoded with inSampleSize sample; null if it can't be read. */
	public static BitmapDrawable GetPicFromFile(Context context, String name, int sample) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		try (InputStream in = context.getAssets().open(name)) {
			return new BitmapDrawable(context.getResources(),
					BitmapFactory.decodeStream(in, null, opts));
		} catch (Exception e) {
			Log.e(TAG, "can't read " + name, e);
			return null;
		}
	}

	public static void callWebBrowser(Context context, String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
}
