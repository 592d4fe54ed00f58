/*
 * Shows a ranking screen that paints five stored heights from tt over an animated backdrop, and
 * leaves for the title scene when its button is pressed. init places the back button and sets
 * every sprite's starting position. upDate moves those positions by amounts scaled with
 * MainGame.lastTime(), and paint only reads them, so the two methods share just these fields.
 * enter calls Main.loadHights() on every entry, and pause and resume stop and restart the title
 * music.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.melrirel.spacejump01.Main;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

import java.util.Random;

public class bangDan extends Scene{

	float xOfStar1;
	float yOfStar1;
	/**
	 * For each star, 0 means y is growing and 1 means it is shrinking; upDate flips the value at
	 * the edges of that star's band.
	 */
	int statusOfStar1;
	float xOfStar2;
	float yOfStar2;
	int statusOfStar2;
	float xOfStar3;
	float yOfStar3;
	int statusOfStar3;
	float xOfStar4;
	float yOfStar4;
	int statusOfStar4;
	float xOfMoon;
	float yOfMoom;
	float yOfBolll;
	Random r;
	/**
	 * Uses the same 0/1 convention for yOfBolll. init does not set it, so it starts at Java's
	 * default of 0.
	 */
	int status;

	public bangDan(String n) {
		super(n);
	}

	@Override
	public void init() {
		r = new Random();
		addChild(new Button(240f, 620f, t3.image("backToMenuBtn_pause")) {
			@Override
			public void down(int iPointID) {
				bangDan.this.gotoScene("title", false);
			}
		});
		
		// Each starting y lies inside the band that upDate bounces it through. For example,
		// yOfStar1 starts at 300, inside 295 to 305, and yOfBolll starts at 610, the lower edge of
		// its 610 to 620 band.
		xOfMoon = 460f;
		xOfStar1 = 450f;
		xOfStar2 = 200f;
		xOfStar3 = 300f;
		xOfStar4 = 200f;
		yOfStar1 = 300f;
		yOfStar2 = 400f;
		yOfStar3 = 600f;
		yOfStar4 = 700f;
		yOfBolll=610f;
		statusOfStar4 = 0;
		statusOfStar3 = 0;
		statusOfStar2 = 0;
		statusOfStar1 = 0;
	}

	@Override
	public void enter() {
		// Runs on every entry, not once in init, so the call repeats each time the ranking is
		// opened.
		Main.loadHights();
	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {
		t3.gameAudio.pauseSound("titleMusic");
	}

	@Override
	public void resume() {
		// Uses playSound again rather than a separate resume call.
		t3.gameAudio.playSound("titleMusic");
	}

	@Override
	public void paint(Graphics g) {
		// Images are drawn back to front. Only the background uses a top-left pivot (0,0); the
		// rest are centred with a 0.5 pivot.
		g.drawImagef(t3.image("backGround"), 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1);
		g.drawImagef(t3.image("moon"), xOfMoon, yOfMoom, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("star1"), xOfStar1, yOfStar1, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("star2"), xOfStar2, yOfStar2, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("star3"), xOfStar3, yOfStar3, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("star4"), xOfStar4, yOfStar4, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("bollll"), 240f, yOfBolll, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("bangdan"), 240f, 350f, 0.5f, 0.5f, 1, 1, 0, -1);
		// Each of the five rows casts its stored float to int, which drops the fraction, and draws
		// it at fixed coordinates.
		g.drawNumber(t3.image("numOfBangDanN"), 215f, 205f, 0f, 0.5f, 1.0f, 1.0f,0f, (int) tt.hightest, 0, -1);
		g.drawNumber(t3.image("numOfBangDanN"), 215f, 283f, 0, 0.5f, 1.0f, 1.0f, 0f, (int) tt.hight2, 0, -1);
		g.drawNumber(t3.image("numOfBangDanN"), 195f, 355f, 0, 0.5f, 1.0f, 1.0f, 0f, (int) tt.hight3, 0, -1);
		g.drawNumber(t3.image("numOfBangDanN"), 186f, 433f, 0, 0.5f, 1.0f, 1.0f, 0f, (int) tt.hight4, 0, -1);
		g.drawNumber(t3.image("numOfBangDanN"), 175f, 500f, 0, 0.5f, 1.0f, 1.0f, 0f, (int) tt.hight5, 0, -1);
		 	
		
	}

	@Override
	public void upDate() {
		// The moon drifts left and wraps to 530 once it passes -50. From 460 it covers 510 units
		// at 0.0005 per unit of lastTime, which takes about 1,020,000 units of time.
		xOfMoon -= 0.0005f * MainGame.lastTime();
		if (xOfMoon < -50f) {
			xOfMoon = 530f;
		}
		// Bobs yOfBolll between 610 and 620. At 0.005 per time unit each 10-unit leg takes about
		// 2000 units.
		if (status == 0) {
			yOfBolll += MainGame.lastTime() * 0.005f;
			if (yOfBolll >= 620f) {
				status = 1;
			}
		} else if (status == 1) {
			yOfBolll-= MainGame.lastTime() * 0.005f;
			if (yOfBolll <= 610) {
				status = 0;
			}
		}
		
		
		if (statusOfStar1 == 0) {
			yOfStar1 += MainGame.lastTime() * 0.003f;
			if (yOfStar1 >= 305f) {
				statusOfStar1 = 1;
			}
		} else if (statusOfStar1 == 1) {
			yOfStar1 -= MainGame.lastTime() * 0.003f;
			if (yOfStar1 <= 295f) {
				statusOfStar1 = 0;
			}
		}
		
		// Star 2 rises at 0.005 but falls at 0.003, so its downward leg is slower than its upward
		// one.
		if (statusOfStar2 == 0) {
			yOfStar2 += MainGame.lastTime() * 0.005f;
			if (yOfStar2 >= 405f) {
				statusOfStar2 = 1;
			}
		} else if (statusOfStar2 == 1) {
			yOfStar2 -= MainGame.lastTime() * 0.003f;
			if (yOfStar2 <= 395f) {
				statusOfStar2 = 0;
			}
		}
		
		if (statusOfStar3 == 0) {
			yOfStar3 += MainGame.lastTime() * 0.005f;
			if (yOfStar3 >= 605f) {
				statusOfStar3 = 1;
			}
		} else if (statusOfStar3 == 1) {
			yOfStar3 -= MainGame.lastTime() * 0.005f;
			if (yOfStar3 <= 595f) {
				statusOfStar3 = 0;
			}
		}
		
		// Star 4 has a 30-unit band (680 to 710) at 0.007, wider than the 10-unit bands of the
		// other stars.
		if (statusOfStar4 == 0) {
			yOfStar4 += MainGame.lastTime() * 0.007f;
			if (yOfStar4 >= 710f) {
				statusOfStar4 = 1;
			}
		} else if (statusOfStar4 == 1) {
			yOfStar4 -= MainGame.lastTime() * 0.007f;
			if (yOfStar4 <= 680f) {
				statusOfStar4 = 0;
			}
		}
	}

	public void resetStarRight() {

	}

	public void resetStarLeft() {
	};

	@Override
	public void action_end(int iType) {
	}

	@Override
	public boolean OnTouchPressed(int iPointID, float x, float y) {
		// Logs each press position and does not claim the touch.
		log.v("x  " + x + "  y  " + y);
		return false;
	}

	@Override
	public boolean OnTouchMoved(int iPointID, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int iPointID, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent ke) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent ke) {
		return false;
	}
}
