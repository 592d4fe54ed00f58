/*
 * Stand-in for the Sprinkle ad SDK's SprinklePos (not to be had here): where an ad shows.
 */
package com.telrelix.sprinkle;

public enum SprinklePos {
	POS_LEFT_TOP
}
