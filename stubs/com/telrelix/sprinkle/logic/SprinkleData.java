/*
 * Stand-in for the Sprinkle ad SDK's SprinkleData (not to be had here): holds the app's ad id.
 */
package com.telrelix.sprinkle.logic;

public class SprinkleData {
	private static final SprinkleData INSTANCE = new SprinkleData();
	private String mAdId;

	public static SprinkleData getInstance() {
		return INSTANCE;
	}

	public void setmAdId(String adId) {
		mAdId = adId;
	}

	public String getmAdId() {
		return mAdId;
	}
}
