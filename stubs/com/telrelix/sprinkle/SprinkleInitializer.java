/*
 * Stand-in for the Sprinkle ad SDK's SprinkleInitializer (not to be had here): the five ad entry
 * points that Sprinkle implements.
 */
package com.telrelix.sprinkle;

public abstract class SprinkleInitializer {
	public abstract void startBannerAd(SprinklePos pos);

	public abstract void startNotificationAd();

	public abstract void startAppWallAd();

	public abstract void startIconAd();

	public abstract void startFullScreenAd();
}
