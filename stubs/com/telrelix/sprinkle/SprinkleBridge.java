/*
 * Stand-in for the Sprinkle ad SDK's SprinkleBridge (not to be had here): holds the app's
 * listener and hands each result on to it.
 */
package com.telrelix.sprinkle;

public class SprinkleBridge {
	private static final SprinkleBridge INSTANCE = new SprinkleBridge();
	private SprinkleListener mListener;

	public static SprinkleBridge getInstance() {
		return INSTANCE;
	}

	public void holdListener(SprinkleListener listener) {
		mListener = listener;
	}

	public void onInitAdCb(boolean success) {
		if (mListener != null)
			mListener.onInitAd(success);
	}

	public void onShowAdCb(boolean shown) {
		if (mListener != null)
			mListener.onShowAd(shown);
	}

	public void onRequestAdCb(boolean success) {
		if (mListener != null)
			mListener.onRequestAd(success);
	}
}
