/*
 * Stand-in for the JoyAd SDK's banner positions (com.freeworld.unions).
 */
package com.freeworld.unions;

public enum JoyBannerAdPosition {
	POS_MID_BOTTOM, POS_LEFT_TOP
}
