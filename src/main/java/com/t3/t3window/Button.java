package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * An image centred on (x, y) that calls down when a touch goes down on it, and shows its pressed
 * image until the touch goes up.
 */
public class Button extends Layer {
	Image up, pressed;
	boolean isDown;

	public Button(float x, float y, Image up) {
		this(x, y, up, up);
	}

	public Button(float x, float y, Image up, Image pressed) {
		super(x, y, up.getWidth(), up.getHeight(), 0.5f, 0.5f);
		this.up = up;
		this.pressed = pressed;
	}

	public void down(int pointerID) {
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(isDown ? pressed : up, w / 2, h / 2, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	boolean window_touch(int state, int id, float tx, float ty) {
		if (state == 3)
			isDown = false;
		if (state != 0 || tx < left() || tx >= left() + w || ty < top() || ty >= top() + h)
			return false;
		isDown = true;
		down(id);
		return true;
	}
}
