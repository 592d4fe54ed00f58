package com.t3.t3opengl;

import java.util.Vector;

/**
 * Named frames of one w x h box, each an image placed at offX, offY in the box for timeMs.
 */
public class FrameSequence {
	String name;
	float w, h;
	Vector<Frame> frames = new Vector<Frame>();

	static class Frame {
		Image image;
		float offX, offY;
		int time;
	}

	public FrameSequence(String name, float w, float h) {
		this.name = name;
		this.w = w;
		this.h = h;
	}

	public void addFrame(Image image, float offX, float offY, int timeMs) {
		Frame f = new Frame();
		f.image = image;
		f.offX = offX;
		f.offY = offY;
		f.time = timeMs;
		frames.add(f);
	}
}
