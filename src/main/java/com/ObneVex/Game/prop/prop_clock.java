/*
 * Counts down from 60 on screen, adding 10 each time it consumes the tt.jiaShi flag, and sets hp
 * to 0 at zero so the manager drops it.
 */
package com.ObneVex.Game.prop;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class prop_clock extends PropBase {
	public static int time;
	int t;
	boolean scaleOfBig;
	float lastTime;
	float size;
	float scaleOfCoinNum;
	int coinNumColor;
	int timeOfScale;

	public prop_clock() {
		this.hp = 1;
		scaleOfBig = false;
		this.time = 60;
		lastTime=0;
		size = 1.0f;
		scaleOfCoinNum = 1.0f;
		coinNumColor = -1;
		timeOfScale = 0;
	}

	@Override
	public void Paint(Graphics g) {
		g.drawImagef(t3.image("clock"), 240, 100, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f,
				-1);
		g.drawNumber(t3.image("number_timeN"), 240, 100, 0.5f, 0.5f,
				scaleOfCoinNum, scaleOfCoinNum, 0, time, 0, coinNumColor);
	}

	@Override
	public void UpDate() {
		log.v("time" + time+"     t:"+t);
		lastTime+=MainGame.lastTime();
		if (tt.jiaShi) {
			tt.jiaShi=false;
			t+=10;
		}
		// The cast applies to lastTime before the division, so 25300 accumulated gives 25 and time
		// 60 - 25 + 0 = 35; one consumed bonus raises that to 45.
		time = 60 - ((int) lastTime /1000)+t ;
		if (time<=0) {
			hp=0;
		}
	}
}
