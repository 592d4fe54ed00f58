/*
 * Stand-in for the Sprinkle ad SDK's SprinkleTypeFactory (not to be had here): the full-screen ad
 * opens SprinkleWebActivity on the full-screen page; the banner and the app wall are only logged
 * (tag "SprinkleAd"), the banner keeping whether it shows.
 */
package com.telrelix.sprinkle.types;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.telrelix.sprinkle.SprinklePos;
import com.telrelix.sprinkle.logic.SprinkleUtils;
import com.telrelix.sprinkle.ui.SprinkleWebActivity;

public class SprinkleTypeFactory {
	private static final String TAG = "SprinkleAd";
	private static boolean sBannerShowing;

	public static Ad CreateAd(String name) {
		if (!name.equals("SprinkleFullScreenAd") && !name.equals("SprinkleBannerAd")
				&& !name.equals("SprinkleAppwallAd"))
			throw new IllegalArgumentException("unknown ad " + name);
		return new Ad(name);
	}

	public static boolean isBannerShowing() {
		return sBannerShowing;
	}

	public static class Ad {
		private final String mName;

		Ad(String name) {
			mName = name;
		}

		public void showAd(SprinklePos pos) {
			Log.i(TAG, "showAd " + mName + " at " + pos);
			if (mName.equals("SprinkleFullScreenAd")) {
				Activity act = SprinkleAdapter.getActivity();
				Intent i = new Intent(act, SprinkleWebActivity.class);
				i.putExtra("url", SprinkleUtils.GetFullScreenUrl(act));
				act.startActivity(i);
			} else if (mName.equals("SprinkleBannerAd")) {
				sBannerShowing = true;
			}
		}

		public void hideAd() {
			Log.i(TAG, "hideAd " + mName);
			if (mName.equals("SprinkleBannerAd"))
				sBannerShowing = false;
		}
	}
}
