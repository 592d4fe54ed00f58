/*
 * A shield pickup placed in one of two lanes that falls at the background scroll rate. When it
 * touches the player it sets tt.hadProtect, plays a sound and removes itself. The other hazards
 * read and clear that same flag, so each pickup absorbs one qualifying hit.
 */
package com.ObneVex.Game.Npc;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class hudun extends NpcBase {

	Random r;
	int status;
	FrameSequence fs;
	FrameAnimation fa;
	
	public hudun() {
		hp = 1;
		r = new Random();
		// The absolute value of nextInt() % 2 is always 0 or 1, picking x 70 on the left or x 410
		// on the right; status is not used after this.
		status = Math.abs(r.nextInt() % 2);
		if (status == 0) {
			x = 70;
		} else if (status == 1) {
			x = 410;
		}
		fs = tt.npcmng.fs_hudun;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
	}

	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 0.55f, 0.55f, 0, -1);
	}

	@Override
	public void UpDate() {	
		fa.upDate();
		
		y += tt.bgSpeedNormal * MainGame.lastTime() * tt.bgSpeedUp;

	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				hp = 0;
				// Picking up a second shield while one is held only sets the flag again, so
				// shields do not stack.
				tt.hadProtect = true;
				t3.gameAudio.playSfx("grav_change_1");
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public boolean isHitPlayer(Player spr) {
		// The player is tested against the fixed row y 550 with half-extents 75.7 by 70.7.
		if (Math.abs(x - spr.x) < 75.7f
				&& Math.abs(y - 550) < 70.7f) {
			return true;
		} else {
			return false;
		}
	}
}
