/*
 * A side-lane hazard that spawns just above the top edge in one of two lanes and falls slightly
 * faster than the background scroll. It animates a looping frame sequence under a pulsing glow
 * ring. It leaves play by setting hp to 0, either after passing y 850 or on any contact with the
 * rocket or the player. Touching an unprotected player zeroes Player.hp unless tt.playRunFast is
 * set or tt.timeOfWuDi is still running; a held shield absorbs the hit instead.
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

public class Npc_heiGuai extends NpcBase {

	float size = 1.0f;
	Random r;
	int position;
	FrameSequence fs;
	FrameAnimation fa;
	float sizeOfGuangQuan;
	int statusOfGuangQuan;
	public Npc_heiGuai() {
		y = -50;
		r = new Random();
		// r.nextInt() % 2 yields -1, 0 or 1, so the absolute value is always 0 or 1, which picks
		// the left lane (x 60) or the right lane (x 420).
		position = Math.abs(r.nextInt() % 2);
		if (position == 0) {
			x = 60;
		} else if (position == 1) {
			x = 420;
		}
		hp = 1;
		fs = tt.npcmng.fs_heiGuai;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		sizeOfGuangQuan = 0.7f;
		statusOfGuangQuan = 0;
	}

	@Override
	public void Paint(Graphics g) {
		if (position == 0) {
			// The sprite is turned 90 degrees, and the right lane negates the y scale so the two
			// lanes mirror each other.
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 90, -1);
		} else if (position == 1) {
			fa.paintf(g, x, y, 0.5f, 0.5f, size, -size, 90, -1);
		}
		g.drawImagef(t3.image("boll"), x, y, 0.5f, 0.5f,
				sizeOfGuangQuan, sizeOfGuangQuan, 0, -1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		// The extra 0.05 makes it fall slightly faster than hengDang and hudun, which move at
		// plain tt.bgSpeedNormal.
		y += (tt.bgSpeedNormal + 0.05f) * MainGame.lastTime()
				* tt.bgSpeedUp;
		if (y >= 850) {
			hp = 0;
		}
		// the glow ring pulses between 0.6 and 0.8
		if (statusOfGuangQuan == 0) {
			// The step scales with frame time, so at a lastTime of 16 the ring grows by 0.016 per
			// frame.
			sizeOfGuangQuan += MainGame.lastTime() * 0.001f;
			if (sizeOfGuangQuan >= 0.8f) {
				statusOfGuangQuan = 1;
			}
		} else if (statusOfGuangQuan == 1) {
			sizeOfGuangQuan -= MainGame.lastTime() * 0.001f;
			if (sizeOfGuangQuan <= 0.6f) {
				statusOfGuangQuan = 0;
			}
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		// Both checks run for every object passed in, so a rocket and the player are each tested
		// against this hazard.
		if (obj.type == tt.HuoJian) {
			NpcBase spr = (NpcBase) obj;
			if (isHitHuoJian(spr)) {
				hp = 0;
			}
		}
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				// With no shield, contact removes this hazard and raises tt.hitted for the rest of
				// the game to react to.
				if (!tt.hadProtect) {
					hp = 0;
					tt.hitted = true;
					if(!tt.playRunFast && tt.timeOfWuDi <= 0){
						Player.hp = 0;
					}
				}else{
					t3.gameAudio.playSfx("NPC1");
					tt.hadProtect = false;
					t3.gameAudio.playSfx("grav_change_2");
					hp = 0;
				}
			}
		}
		// The result is always false; the outcome is carried only by hp and the shared tt flags.
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public boolean isHitPlayer(Player spr) {
		// The player is tested against the fixed row y 550 and only spr.x is read. At size 1 the
		// half-extents are (70+72)/2 = 71 across and (60+53)/2 = 56.5 down.
		if (Math.abs(x - spr.x) < (70 + 72 * size) / 2
				&& Math.abs(y - 550) < ((60 + 53 * size) / 2)) {
			return true;
		} else {
			return false;
		}
	}
	public boolean isHitHuoJian(NpcBase spr) {
		// The rocket test also uses the row 550 rather than spr.y, with a fixed box of 94 by 198.
		if (Math.abs(x - spr.x) < 94
				&& Math.abs(y - 550) < 198) {
			return true;
		} else {
			return false;
		}
	}
	
}
