/*
 * A boss projectile spawned at a given point that falls straight down, scaled by frame time, and
 * is removed past y 950. Player contact follows the same rules as Npc_heiGuai. An unshielded hit
 * zeroes Player.hp unless tt.playRunFast is set or tt.timeOfWuDi is running; a shield absorbs the
 * hit and is spent.
 */
package com.ObneVex.Game.Npc;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class boss_bullet extends NpcBase {

	public boss_bullet(float x, float y) {
		hp = 1;
		this.x = x;
		this.y = y;
	}

	@Override
	public void Paint(Graphics g) {
		g.drawImagef(t3.image("boss_bullet"), x, y, 0.4f, 0.4f, 1, 1, 0, -1);

	}

	@Override
	public void UpDate() {
		// The projectile falls at 0.6 per unit of frame time, independent of the background speed,
		// so a lastTime of 16 moves it 9.6 per update.
		y += 0.6f * MainGame.lastTime();
		if (y >= 950) {
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				// Without a shield the bullet is removed and raises tt.hitted; Player.hp is zeroed
				// only when no speed or invincibility state is active.
				if (tt.hadProtect == false) {
					hp = 0;
					tt.hitted = true;
					if(!tt.playRunFast && tt.timeOfWuDi <= 0){
						Player.hp = 0;
					}
				} else {
					t3.gameAudio.playSfx("bomb");
					tt.hadProtect = false;
					t3.gameAudio.playSfx("grav_change_2");
					hp = 0;
				}
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public boolean isHitPlayer(Player spr) {
		// The player is tested against the fixed row y 550 with half-extents 50.15 by 72.9.
		// Rockets are never tested here.
		if (Math.abs(x - spr.x) < 50.15f
				&& Math.abs(y - 550) < 72.9f) {
			return true;
		} else {
			return false;
		}
	}
}
