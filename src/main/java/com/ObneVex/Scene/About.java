/*
 * A scene with no behaviour of its own. Every lifecycle hook is empty and each key and touch
 * handler returns false, so it draws nothing, updates nothing and consumes no input.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class About extends Scene {
	float rotate=0;
	
	/**
	 * The name goes straight to the Scene base class, and nothing else is prepared here.
	 */
	public About(String name) {
		super(name);
	}

	@Override
	public void init() {
	}

	@Override
	public void enter() {
	}

	@Override
	public void exit() {
	}

	@Override
	public void pause() {
	}

	@Override
	public  void resume() {
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void upDate() {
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
