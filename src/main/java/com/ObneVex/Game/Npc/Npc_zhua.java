/*
 * A multi-hit claw that repeatedly reaches in diagonally from off-screen at (600, 50) and
 * withdraws again. statusOfMove separates reaching from retracting. status picks which image is
 * drawn, and statustime serves as the pause counter and later as the death timer. Player contact
 * costs it one hp, with a 60-update cooldown and a 5-update red flash. A rocket hit sets hp to 1
 * directly. Once hp is 1 or below it stops moving, scatters effect 7 bursts and then sets hp to 0.
 */
package com.ObneVex.Game.Npc;

import android.graphics.Color;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

/*
 * 爪子
 */
public class Npc_zhua extends NpcBase {

	FrameAnimation fa;
	FrameSequence fs;
	int statustime;
	int status;
	/**
	 * Counts the wait before each reach; the reach starts at 50 updates.
	 */
	int statusOfMoveTime;
	int statusOfMove;
	int color;
	int colortime;
	/**
	 * A cooldown of 60 updates after each player contact, during which the player is not tested.
	 */
	int timeOfCanHitZhua;
	/**
	 * Once set, movement and all collision checks stop while the death timer runs.
	 */
	boolean died;
	Random r;
	float length;
	FrameAnimation fa1;
	FrameSequence fs1;

	public Npc_zhua() {
		hp = 4;
		fa = new FrameAnimation();
		fs = tt.npcmng.fs_zhua;
		fa.setMode(3);
		x = 600;
		y = 50;
		fa.playFrameSequence(fs);
		statustime = 0;
		status = 0;
		statusOfMoveTime = 0;
		statusOfMove = 0;
		color = Color.WHITE;
		colortime = 0;
		timeOfCanHitZhua = 0;
		died = false;
		r = new Random();
		length = 0;
		fa1 = new FrameAnimation();
		fs1 = tt.npcmng.fs_zhuaZha;
		// fa1 is only started when the claw reaches its lowest point, so it draws nothing useful
		// before the first full reach.
		fa1.setMode(0);
	}

	@Override
	public void Paint(Graphics g) {
		if (status == 0) {
			// The animated claw is drawn 140 below y and rotated -45 degrees; color tints it white
			// or red.
			fa.paintf(g, x, y + 140, 0.5f, 0.5f, 1.1f, 1f, -45, color);

		} else if (status == 1) {
			g.drawImagef(t3.image("zhua3"), x - 40, y - 20, 0.5f, 0.5f, 1.1f,
					1f, -45, color);
		}
		// The burst at the end of each reach is drawn at a fixed screen spot (100, 550), not
		// relative to the claw.
		fa1.paintf(g, 100, 550, 0.5f, 0.5f, 1f, 1f, 0, -1);
	}

	@Override
	public void UpDate() {
		if (!died) {
			fa.upDate();
			fa1.upDate();
			if (statusOfMove == 0) {
				statusOfMoveTime++;
				if (statusOfMoveTime >= 50) {
					// Each update moves the claw 5 left and 5 down. Between x 400 and 320 status 1
					// swaps in the static image.
					if (x > 400) {
						x -= 5;
						y += 5;
					} else if (x <= 400 && x > 320) {
						status = 1;
						x -= 5;
						y += 5;
					} else if (x <= 320) {
						// At x 320 or less the claw stops, restarts the burst and holds for 10
						// updates before retracting.
						fa1.playFrameSequence(fs1);
						statustime++;
						if (statustime >= 10) {
							statusOfMove = 1;
						}
						status = 0;
					}
				}
			} else if (statusOfMove == 1) {
				if (x < 600) {
					x += 5;
					y -= 5;
				} else if (x >= 600) {
					// At 600 the hold continues from the 10 already counted, so the claw rests 40
					// more updates before statustime resets and a new reach can begin.
					x = 600;
					statustime++;
					if (statustime >= 50) {
						statusOfMove = 0;
						statusOfMoveTime = 0;
						statustime = 0;
					}
				}
			}
		}
		if (color == Color.RED) {
			colortime++;
			if (colortime >= 5) {
				colortime = 0;
				color = Color.WHITE;
			}
		}
		if (timeOfCanHitZhua > 0) {
			timeOfCanHitZhua--;
		}
		// The death timer reuses statustime without resetting it, so it starts from whatever count
		// the move cycle left.
		if (hp <= 1) {
			died = true;
			statustime++;
			if (statustime % 10 == 1) {
				// nextInt() % 300 ranges from -299 to 299, so its absolute value minus 150 gives
				// an offset from -150 to 149. A burst is spawned whenever statustime % 10 == 1.
				length = Math.abs(r.nextInt() % 300) - 150;
				if (status == 0) {
					tt.effectmng.create(7, x - length, y + 30 + length);
				} else if (status == 1) {
					tt.effectmng.create(7, x - 40 - length, y - 20
							+ length);
				}
			} else if (statustime >= 90) {
				hp = 0;
			}

		}

	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if (!died) {
			if (obj.type == tt.HuoJian) {
				NpcBase spr = (NpcBase) obj;
				if (isHitHuoJian(spr)) {
					// A single rocket contact drops hp to 1, which triggers the death sequence on
					// the next update.
					hp = 1;
				}
			}
			if (obj.type == tt.PLAYER && timeOfCanHitZhua <= 0) {
				Player spr = (Player) obj;
				if (isHitPlayer(spr)) {
					color = Color.RED;
					if (!tt.hadProtect) {
						// Both shielded and unshielded contact cost one hp, so starting from 4,
						// three player hits bring it to 1.
						hp--;
						tt.hitted = true;
						tt.effectmng.create(4, x, y);
						timeOfCanHitZhua = 60;
					} else {
						if (Player.playerAction == Player.RUNLEFT
								|| Player.playerAction == Player.RUNRIGHT) {
							if (tt.timeOfWuDi <= 0) {
								tt.hadProtect = false;
								t3.gameAudio.playSfx("grav_change_2");
							}
						}
						hp--;
						timeOfCanHitZhua = 60;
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

		// The hit area is centred at (x - 180, y + 120), near where the claw tip is drawn. The
		// player is tested against the row y 550 with half-extents 110 by 105.
		if (Math.abs(x - 40 - 140 - spr.x) < 110
				&& Math.abs(y - 20 + 140 - 550) < 105) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isHitHuoJian(NpcBase spr) {

		// Unlike the other hazards, this rocket test uses the rocket's own y, with a 125
		// half-extent square around the same claw-tip point.
		if (Math.abs(spr.x - (x - 40 - 140)) < 125
				&& Math.abs(spr.y - (y - 20 + 140)) < 125) {
			return true;
		} else {
			return false;
		}

	}
}
