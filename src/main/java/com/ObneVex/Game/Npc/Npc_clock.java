/*
 * Clock pickup that drops slowly while swinging between x 80 and 400, drawn as its animation with
 * two scaled "boll" images on top. Touching the player removes it and sets tt.jiaShi; it ignores
 * every other object type.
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

public class Npc_clock extends NpcBase {
	float size = 1f;
	Random r;
	int position;
	FrameSequence fs;
	FrameAnimation fa;
	/**
	 * 0 means moving away from the starting edge and 1 means moving back; it flips when x reaches
	 * 80 or 400.
	 */
	int status;

	public Npc_clock() {
		y = -50;
		r = new Random();
		position = Math.abs(r.nextInt() % 2);
		if (position == 0)
			x = 80;
		else if (position == 1)
			x = 400;
		hp = 1;
		fs = tt.npcmng.fs_naoZhong;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		status = 0;
	}

	@Override
	public void Paint(Graphics g) {
		if(position == 0)
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
		else if(position == 1)
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
		
		g.drawImagef(t3.image("boll"), x, y, 0.5f, 0.5f, 0.7f, 0.7f, 0, -1);
		g.drawImagef(t3.image("boll"), x, y, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
		
		
	}

	@Override
	public void UpDate() {
		fa.upDate();
		// Fixed fall rate of 0.1 per lastTime unit; unlike the other NPCs it ignores
		// tt.bgSpeedNormal and tt.bgSpeedUp.
		y += 0.1f * MainGame.lastTime();
		// Swing sideways between x = 80 and x = 400 while falling
		if (position == 0) {
			if (status == 0)	{
				x += 0.1f * MainGame.lastTime();
				// x can overshoot 400 by one step before the status flips, because reaching the
				// edge only changes direction and does not clamp x.
				if(x >= 400)
					status = 1;
			}
			else if (status == 1)	{
				x -= 0.1f * MainGame.lastTime();
				if(x <= 80)
					status = 0;
			}
		}
		else if (position == 1) {
			if (status == 0)	{
				x -= 0.1f * MainGame.lastTime();
				if(x <= 80)
					status = 1;
			}
			else if (status == 1)	{
				x += 0.1f * MainGame.lastTime();
				if(x >= 400)
					status = 0;
			}
		}
		if(y >= 850)
			hp = 0;
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				hp = 0;
				tt.jiaShi = true;
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public boolean isHitPlayer(Player spr) {
		// With size 1 the box is half of (72+70) = 71 across in x, and half of (53+60) = 56.5 in y
		// from the player's fixed y of 550.
		return (Math.abs(this.x - spr.x) < (72 * size + 70) / 2) && (Math.abs(this.y - 550) < (53 * size + 60) / 2);
	}

}
