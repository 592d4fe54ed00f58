/*
 * Shows a two-page help screen. status picks the page, a touch turns to page two, and the next
 * touch returns to the title. exit resets status, so each visit starts on page one. pause and
 * resume control the title music.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Help extends Scene {
	int status;
	
	public Help(String name) {
		super(name);
	}

	@Override
	public void init() {
		status=0;
	}

	@Override
	public void enter() {
		
	}

	@Override
	public void exit() {
		status=0;
	}

	@Override
	public void pause() {
		t3.gameAudio.pauseSound("titleMusic");
	}

	@Override
	public void resume() {
		t3.gameAudio.playSound("titleMusic");
	}

	@Override
	public void paint(Graphics g) {
		if (status==0)
			g.drawImagef(t3.image("help1"), 240, 400, 0.5f, 0.5f, 1, 1, 0, -1);
		else if (status==1)
			g.drawImagef(t3.image("help2"), 240, 400, 0.5f, 0.5f, 1, 1, 0, -1);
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
		if (status==0)
			status=1;
		else if (status==1) {
			// status stays 1 here, and exit resets it.
			gotoScene("title", false);
		}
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
