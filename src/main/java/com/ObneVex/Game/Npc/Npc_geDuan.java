/*
 * Scenery piece that starts above the screen at one of two edges (x 5 or 475), falls at background
 * speed and sets its hp to 0 at y 880. Its hitCheck ignores every object, so nothing collides with
 * it.
 */
package com.ObneVex.Game.Npc;

import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class Npc_geDuan extends NpcBase {
	Random r;
	int position;
	Image im;

	public Npc_geDuan() {
		hp = 1;
		r = new Random();
		// Math.abs folds -1 to 1, so the edge index is 0 or 1.
		position = Math.abs(r.nextInt() % 2);
		if (position == 0)
			x = 5;
		else if (position == 1)
			x = 475;
		y = -80f;
		im = t3.image("geDuan");
	}

	@Override
	public void Paint(Graphics g) {
		g.drawImagef(im, x, y, 0.5f, 0.5f, 1f, 1f, 0, -1);
	}

	@Override
	public void UpDate() {
		y += tt.bgSpeedNormal * MainGame.lastTime() * tt.bgSpeedUp;
		if (y >= 880) {
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}

	@Override
	public void onHit(int result) {

	}

}
