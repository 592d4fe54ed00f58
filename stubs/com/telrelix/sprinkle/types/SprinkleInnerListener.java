/*
 * Stand-in for the Sprinkle ad SDK's SprinkleInnerListener (not to be had here): how
 * SprinkleLogic answers a data request.
 */
package com.telrelix.sprinkle.types;

public interface SprinkleInnerListener {
	void onReqDataSuccessed();

	void onReqDataFailed();
}
