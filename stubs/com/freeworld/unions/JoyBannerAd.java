/*
 * Stand-in for the JoyAd SDK's banner (com.freeworld.unions). It shows no banner: it logs each
 * call, with its position and ad point, under the tag "JoyAd".
 */
package com.freeworld.unions;

import android.app.Activity;
import android.util.Log;

public class JoyBannerAd {
	public void initBannerAd(Activity activity, JoyBannerAdPosition pos) {
		Log.i(JoyAd.TAG, "initBannerAd " + pos);
	}

	public void initBannerAd(Activity activity, JoyBannerAdPosition pos, String point) {
		Log.i(JoyAd.TAG, "initBannerAd " + pos + " " + point);
	}

	public void showBannerAd() {
		Log.i(JoyAd.TAG, "showBannerAd");
	}

	public void closeBannerAd() {
		Log.i(JoyAd.TAG, "closeBannerAd");
	}

	public void destroyBannerAd() {
		Log.i(JoyAd.TAG, "destroyBannerAd");
	}
}
