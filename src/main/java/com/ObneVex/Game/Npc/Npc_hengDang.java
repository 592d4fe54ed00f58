/*
 * A horizontal bar drawn centred at x 240 that starts above the screen and falls at the background
 * scroll rate. It never collides with anything, and no code in this class sets its hp to 0.
 */
package com.ObneVex.Game.Npc;

import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class Npc_hengDang extends NpcBase {

	Image im;
	public Npc_hengDang() {
		hp = 1;
		y = -40;
		x = 240;
		im = t3.image("hengDang");
	}

	@Override
	public void Paint(Graphics g) {
		// The image is drawn 40 below y, so an object spawned at -40 first appears with its centre
		// at 0.
		g.drawImagef(im, 240, y + 40, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void UpDate() {
		y += tt.bgSpeedNormal * MainGame.lastTime() * tt.bgSpeedUp;

	}

	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}

	@Override
	public void onHit(int result) {

	}

}
