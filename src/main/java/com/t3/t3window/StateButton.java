package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * A button that shows one of its state images; a press calls state_change, which picks the next
 * state with setState.
 */
public class StateButton extends Button {
	Image[] states;

	public StateButton(float x, float y, Image[] states) {
		super(x, y, states[0]);
		this.states = states;
	}

	@Override
	public void down(int pointerID) {
		state_change(pointerID);
	}

	public void state_change(int id) {
	}

	public void setState(int state) {
		up = pressed = states[state];
	}
}
