package com.t3.t3window;

import android.view.KeyEvent;

import com.melrirel.spacejump01.Main;
import com.t3.t3opengl.GLRender;

/**
 * Runs the game's loading, one state a frame, Main.onLoading(0) to (11), the last of which shows
 * the title; then it hides itself. A bar shows how far it has come.
 */
public class Loading extends Scene {
	int state;

	public Loading() {
		super("loading");
	}

	@Override
	public void init() {
	}

	@Override
	public void enter() {
		state = 0;
	}

	@Override
	public void exit() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void paint(Graphics g) {
		GLRender.getSingleton().drawLine(40, 400, 40 + 400 * state / 11f, 400, 20, 0xff00ff00);
	}

	@Override
	public void upDate() {
		Main.onLoading(state);
		if (state++ == 11)
			hide(false);
	}

	@Override
	public void action_end(int handle) {
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}
}
