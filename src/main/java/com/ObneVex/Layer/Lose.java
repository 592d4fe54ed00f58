/*
 * An empty layer; its constructor only passes geometry to Layer.
 */
package com.ObneVex.Layer;

import com.t3.t3window.Layer;

public class Lose extends Layer{
	public Lose(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
	}
}
