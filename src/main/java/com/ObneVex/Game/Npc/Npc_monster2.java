/*
 * A diving creature that falls into view and waits, then dashes diagonally across the screen to
 * the opposite lane and drifts down from there. Its dash velocity is fixed once at spawn from the
 * angle toward a point on row 550 on the far side. statustime counts the wait and status marks
 * whether the dash has ended. Collision handling matches Npc_monster1 except that it spawns effect
 * 4.
 */
package com.ObneVex.Game.Npc;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class Npc_monster2 extends NpcBase {

	float size = 0.7f;
	/**
	 * Counts updates once the creature is below y 50 and gates the dash after 50 of them; it keeps
	 * counting afterwards.
	 */
	int statustime;
	/**
	 * 0 while waiting or dashing, and 1 once the dash has reached the far lane and the creature
	 * only drifts down.
	 */
	int status;
	Random r;
	int position;
	float angle;
	FrameSequence fs;
	FrameAnimation fa;
	float vx;
	float vy;
	public Npc_monster2() {
		y = -50;
		statustime = 0;
		status = 0;
		r = new Random();
		position = Math.abs(r.nextInt() % 2);
		if (position == 0) {
			x = 70;
			// The aim goes from (70, 50) to (380, 550) on the left, or from (410, 50) to (90, 550)
			// on the right, so each dash heads across the screen.
			angle = T3Math.getAngle(x, 50, 380, 550);
		} else if (position == 1) {
			x = 410;
			angle = T3Math.getAngle(x, 50, 90, 550);
		}
		hp = 1;
		fs = tt.npcmng.fs_monster2;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		// The velocity is a per-update step of length 10 times tt.bgSpeedUp, computed once, so a
		// later change in tt.bgSpeedUp does not alter a dash in progress. The sine is negated for
		// vy.
		vx = (float) Math.cos(T3Math.DegToRad(angle)) * 10
				* tt.bgSpeedUp;
		vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 10
				* tt.bgSpeedUp;
	}

	@Override
	public void Paint(Graphics g) {
		if (position == 0) {
			// The right lane negates the x scale so the sprite faces its dash direction.
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
		} else if (position == 1) {
			fa.paintf(g, x, y, 0.5f, 0.5f, -size, size, 0, -1);
		}
	}

	@Override
	public void UpDate() {
		fa.upDate();

		if (position == 0) {
			// Until y passes 50 the creature only descends at the background rate; the wait
			// counter does not start before then.
			if (y <= 50) {
				y += (tt.bgSpeedNormal + 0.05f)
						* MainGame.lastTime() * tt.bgSpeedUp;
			} else {
				statustime++;
				if (statustime >= 50) {
					if (status == 0) {
						// The dash step ignores frame time and moves by the fixed vx and vy each
						// update.
						y += vy;
						x += vx;
						// Reaching x 410 clamps the creature to the far lane and ends the dash.
						// The right-lane branch mirrors this with x 70.
						if (x >= 410) {
							x = 410;
							status = 1;
						}
					} else if (status == 1) {
						y += (tt.bgSpeedNormal + 0.05f)
								* MainGame.lastTime()
								* tt.bgSpeedUp;
					}
				}

			}
		} else if (position == 1) {
			if (y <= 50) {
				y += (tt.bgSpeedNormal + 0.05f)
						* MainGame.lastTime() * tt.bgSpeedUp;
			} else {
				statustime++;
				if (statustime >= 50) {
					if (status == 0) {
						y += vy;
						x += vx;
						if (x <= 70) {
							x = 70;
							status = 1;
						}
					} else if (status == 1) {
						y += (tt.bgSpeedNormal + 0.05f)
								* MainGame.lastTime()
								* tt.bgSpeedUp;
					}
				}

			}
		}
		// This runs in every state, so a creature that is still waiting or dashing is also removed
		// once it passes 850.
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
				hp = 0;
				if (!tt.hadProtect) {
					tt.hitted = true;
					tt.effectmng.create(4, x, y);
				} else {
					t3.gameAudio.playSfx("NPC1");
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

		// With size 0.7 the half-extents are (70+63)/2 = 66.5 across and (60+63)/2 = 61.5 down,
		// measured against the fixed row y 550.
		if (Math.abs(x - spr.x) < (70 + size * 90) / 2
				&& Math.abs(y - 550) < ((60 + size * 90) / 2)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isHitHuoJian(NpcBase spr) {
		if (Math.abs(x - spr.x) < 94
				&& Math.abs(y - 550) < 198) {
			return true;
		} else {
			return false;
		}
	}
}
