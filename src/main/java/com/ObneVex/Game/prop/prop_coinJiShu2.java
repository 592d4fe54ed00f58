/*
 * Moves a coin from its spawn point toward a slot at height 30 chosen by tt.num. On arrival it
 * removes itself and increments tt.numOfCoinArrived.
 */
package com.ObneVex.Game.prop;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.T3Math;
import com.t3.t3window.Graphics;

public class prop_coinJiShu2 extends PropBase {

	float X, Y;
	FrameSequence fs;
	FrameAnimation fa;
	float angle;
	float vx, vy;
	public static boolean hadJia;

	public prop_coinJiShu2(float _x, float _y) {
		this.hp = 1;
		this.x = _x;
		this.y = _y;
		this.Y = 30;
		this.fs = tt.npcmng.fs_energyBall;
		this.fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		hadJia = false;

		// The slot x is 60 plus 40 for each step of tt.num, so 3 gives 180; values outside 0 to 9
		// leave X at 0.
		if (tt.num == 0) {
			this.X = 60;
		} else if (tt.num == 1) {
			this.X =100;
		} else if (tt.num == 2) {
			this.X =140;
		} else if (tt.num == 3) {
			this.X =180;
		}else if (tt.num == 4) {
			this.X =220;
		} else if (tt.num == 5) {
			this.X =260;
		} else if (tt.num == 6) {
			this.X =300;
		} else if (tt.num == 7) {
			this.X =340;
		}else if (tt.num == 8) {
			this.X =380;
		} else if (tt.num == 9) {
			this.X =420;
		}
		this.angle = T3Math.getAngle(x, y, X, Y);
		this.vx = (float) Math.cos(T3Math.DegToRad(angle)) * 10;
		this.vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 10;
	}

	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		x += vx;
		y += vy;
		// Each step moves 10, which is less than the 30 catch radius, so a coin heading straight
		// at its target lands inside the radius instead of jumping past it.
		if (T3Math.getLength(x, y, X, Y) <= 30) {
			x = X;
			y = Y;
			hp = 0;
			tt.numOfCoinArrived++;
		}
	}
}
