package com.t3.t3opengl;

/**
 * An ARGB colour split into 0..1 channels.
 */
public class Colour {
	public float d_red, d_green, d_blue, d_alpha;

	public Colour(int argb) {
		d_alpha = (argb >>> 24) / 255f;
		d_red = ((argb >> 16) & 0xff) / 255f;
		d_green = ((argb >> 8) & 0xff) / 255f;
		d_blue = (argb & 0xff) / 255f;
	}
}
