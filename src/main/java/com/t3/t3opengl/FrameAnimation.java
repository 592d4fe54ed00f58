package com.t3.t3opengl;

import com.t3.t3window.Graphics;

/**
 * Plays a FrameSequence. Mode 3 loops; modes 0, 1 and 2 play it once and then call playEnd:
 * afterwards mode 0 shows nothing, mode 1 its first frame and mode 2 its last.
 */
public class FrameAnimation {
	FrameSequence fs;
	int mode;
	int frame;
	int time;
	boolean playing;

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Starts fs from its first frame.
	 */
	public void playFrameSequence(FrameSequence fs) {
		this.fs = fs;
		frame = 0;
		time = 0;
		playing = true;
	}

	/**
	 * Advances by the time the last frame took.
	 */
	public void upDate() {
		if (!playing)
			return;
		time += MainGame.lastTime();
		while (playing && time >= fs.frames.get(frame).time) {
			time -= fs.frames.get(frame).time;
			if (++frame == fs.frames.size()) {
				if (mode == 3) {
					frame = 0;
				} else {
					playing = false;
					frame = mode == 1 ? 0 : frame - 1;
					playEnd(fs.name);
				}
			}
		}
	}

	/**
	 * Draws the current frame, its sequence's box placed as drawImagef places an image.
	 */
	public void paintf(Graphics g, float x, float y, float ax, float ay, float sx, float sy,
			float rotate, int argb) {
		if (fs == null || (mode == 0 && !playing))
			return;
		FrameSequence.Frame f = fs.frames.get(frame);
		g.drawImagef(f.image, x, y, (ax * fs.w - f.offX) / f.image.width,
				(ay * fs.h - f.offY) / f.image.height, sx, sy, rotate, argb);
	}

	/**
	 * Called when a sequence played once has ended, with the sequence's name.
	 */
	public void playEnd(String name) {
	}
}
