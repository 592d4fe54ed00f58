/*
 * Stand-in for the Sprinkle ad SDK's SprinkleLogic (not to be had here): no ad server stands
 * behind it, so a data request succeeds at once.
 */
package com.telrelix.sprinkle.logic;

import android.app.Activity;

import com.telrelix.sprinkle.types.SprinkleInnerListener;

public class SprinkleLogic {
	private final SprinkleInnerListener mListener;

	public SprinkleLogic(Activity activity, SprinkleInnerListener listener) {
		mListener = listener;
	}

	public void requestInitData() {
		mListener.onReqDataSuccessed();
	}
}
