/*
 * Draws a 30-segment white ring of radius 100 at buffer point (240, 400) while adding up frame
 * times, then hands over to the "loading" scene with no action. enter resets the count, so each
 * showing waits a full second again.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.t3opengl.GLRender;
import com.t3.t3opengl.MainGame;

/**
 * The first scene, shown before any image is loaded: a plain ring for a second, then loading.
 */
public class Logo extends Scene {
	/**
	 * Milliseconds summed from MainGame.lastTime since enter.
	 */
	int shownFor;

	public Logo() {
		super("logo");
	}

	@Override
	public void init() {
	}

	@Override
	public void enter() {
		shownFor = 0;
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
		GLRender.getSingleton().drawCircle(240, 400, 100, 30, 8, 0xffffffff);
	}

	@Override
	public void upDate() {
		shownFor += MainGame.lastTime();
		// With 16 ms frames, the 63rd update reaches 1008 and switches scenes.
		if (shownFor >= 1000)
			gotoScene("loading", false);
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

	/**
	 * Returning false takes no touch.
	 */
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
