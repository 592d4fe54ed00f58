/*
 * Stand-in for the Sprinkle ad SDK's SmallFloatView (not to be had here): only its click
 * listener, which the app hands to Sprinkle.startFloatAd.
 */
package com.telrelix.sprinkle.ui;

public class SmallFloatView {
	public interface OnFloatViewClickListener {
		void onFloatViewClick();
	}
}
