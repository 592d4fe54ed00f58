package com.t3.action;

import com.t3.t3opengl.Colour;
import com.t3.t3window.Scene;

/**
 * Fades a scene's colour from one colour to another in time ms, after delay ms.
 */
public class Color {
	Colour from, to;
	int time, delay;

	public static Color To(Colour from, Colour to, int time, int delay) {
		Color c = new Color();
		c.from = from;
		c.to = to;
		c.time = time;
		c.delay = delay;
		return c;
	}

	long length() {
		return delay + time;
	}

	void run(Scene scene, long t) {
		float f = Math.max(0, Math.min(1, (t - delay) / (float) time));
		Colour c = scene.colour;
		c.d_red = from.d_red + (to.d_red - from.d_red) * f;
		c.d_green = from.d_green + (to.d_green - from.d_green) * f;
		c.d_blue = from.d_blue + (to.d_blue - from.d_blue) * f;
		c.d_alpha = from.d_alpha + (to.d_alpha - from.d_alpha) * f;
	}
}
