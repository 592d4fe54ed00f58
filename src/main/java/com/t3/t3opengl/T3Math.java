package com.t3.t3opengl;

public class T3Math {
	/**
	 * Angle in degrees from (x1, y1) to (x2, y2) with y pointing up, so a point below gives a
	 * negative angle: vx = cos, vy = -sin.
	 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		return (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
	}

	public static float DegToRad(float deg) {
		return (float) Math.toRadians(deg);
	}

	public static float getLength(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}
}
