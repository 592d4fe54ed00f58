/*
 * Stand-in for the Sprinkle ad SDK's SprinkleListener (not to be had here): what the app hears
 * back, through SprinkleBridge.
 */
package com.telrelix.sprinkle;

public interface SprinkleListener {
	void onInitAd(boolean success);

	void onShowAd(boolean shown);

	void onRequestAd(boolean success);
}
