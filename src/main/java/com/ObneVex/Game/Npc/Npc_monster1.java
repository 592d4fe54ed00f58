/*
 * A lane creature that spawns above the screen on one side and crawls toward the centre while
 * falling at the background rate. It is removed past y 850, on a rocket hit or on player contact.
 * A shield is spent on contact only while the player is running left or right and tt.timeOfWuDi
 * has run out; otherwise the shield is kept.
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

public class Npc_monster1 extends NpcBase {

	float size = 0.7f;
	Random r;
	int position;
	FrameSequence fs;
	FrameAnimation fa;

	public Npc_monster1() {
		y = -50;
		r = new Random();
		// The absolute value of nextInt() % 2 is always 0 or 1, giving x 65 on the left or x 415
		// on the right.
		position = Math.abs(r.nextInt() % 2);
		if (position == 0) {
			x = 65;
		} else if (position == 1) {
			x = 415;
		}
		hp = 1;
		fs = tt.npcmng.fs_monster1;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
	}

	@Override
	public void Paint(Graphics g) {
		if (position == 0) {
			// The left lane negates the x scale, so the sprite faces inward from either side.
			fa.paintf(g, x, y, 0.5f, 0.5f, -size, size, 0, -1);
		} else if (position == 1) {
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
		}
	}

	@Override
	public void UpDate() {
		fa.upDate();
		if (position == 0) {
			// The horizontal step is 3 per update and does not scale with MainGame.lastTime(),
			// unlike the vertical fall.
			x += 3;
		} else if (position == 1) {
			x -= 3;
		}
		y += tt.bgSpeedNormal * MainGame.lastTime() * tt.bgSpeedUp;
		if (y >= 850) {
			hp = 0;
		}

	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if (obj.type == tt.HuoJian) {
			NpcBase spr = (NpcBase) obj;
			if (isHitHuoJian(spr)) {

				hp = 0;
			}
		}
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				// Contact always removes the creature, with or without a shield.
				hp = 0;
				if (!tt.hadProtect) {
					// Without a shield it spawns effect 5 at its position and raises tt.hitted; it
					// never writes Player.hp itself.
					tt.effectmng.create(5, x, y);
					tt.hitted = true;
				} else {
					t3.gameAudio.playSfx("NPC1");
					// While shielded, the shield is consumed only when the player is running
					// sideways and tt.timeOfWuDi is 0 or below; otherwise only the sound plays.
					if (Player.playerAction == Player.RUNLEFT
							|| Player.playerAction == Player.RUNRIGHT) {
						if (tt.timeOfWuDi <= 0) {
							tt.hadProtect = false;
							t3.gameAudio.playSfx("grav_change_2");
						}
					}

				}
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public boolean isHitPlayer(Player spr) {
		// With size 0.7 the half-extents are (70+70)/2 = 70 across and (60+70)/2 = 65 down,
		// measured against the fixed row y 550.
		if (Math.abs(x - spr.x) < (70 + size * 100) / 2
				&& Math.abs(y - 550) < ((60 + size * 100) / 2)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isHitHuoJian(NpcBase spr) {
		if (Math.abs(x - spr.x) < 94 && Math.abs(y - 550) < 198) {
			return true;
		} else {
			return false;
		}
	}
}
