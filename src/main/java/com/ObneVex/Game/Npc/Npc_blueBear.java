/*
 * Enemy that falls down one of two lanes (x 58 or 422) a little faster than the background, with a
 * looping animation. A HuoJian contact removes it. A player contact removes it, spawns effect 6,
 * and then either marks the player hit or, when protection is on, plays a sound and may take the
 * protection away.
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

public class Npc_blueBear extends NpcBase {
	Random r;
	int position;
	float size;
	FrameAnimation fa;
	FrameSequence fs;
	public Npc_blueBear() {
		y = -50f;
		r = new Random();
		// nextInt() % 2 is -1, 0 or 1; Math.abs folds it to 0 or 1, which picks the lane.
		position = Math.abs(r.nextInt()%2);
		if(position == 0)
			x = 58;
		else if(position == 1)
			x = 422;
		size = 1f;
		hp = 1;
		fa = new FrameAnimation();
		fs = tt.npcmng.fs_blueBear;
		fa.setMode(3);
		fa.playFrameSequence(fs);
	}

	@Override
	public void Paint(Graphics g) {
		if(position == 0)
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0,-1);
		else if(position == 1)
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0,-1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		// Scaled by MainGame.lastTime() and tt.bgSpeedUp, with 0.05 added so the bear gains on
		// coins and wall pieces that move at plain tt.bgSpeedNormal.
		y += (tt.bgSpeedNormal + 0.05f) * MainGame.lastTime() * tt.bgSpeedUp;
		if (y >= 850) {
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj.type == tt.HuoJian)
		{
			NpcBase spr = (NpcBase) obj;
			if(isHitHuoJian(spr))
			{
				hp = 0;
			}
		}
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				hp = 0;
				tt.effectmng.create(6, x, y);
				
				if(!tt.hadProtect)
					tt.hitted = true;
				else if(tt.hadProtect){
					t3.gameAudio.playSfx("NPC1");		
					// Protection is lost only while the player is in RUNLEFT or RUNRIGHT and
					// tt.timeOfWuDi has run out; otherwise it survives the hit.
					if(Player.playerAction == Player.RUNLEFT  || Player.playerAction == Player.RUNRIGHT){
						if(tt.timeOfWuDi <= 0){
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
		// The player is tested at a fixed y of 550. A bear at x 58 hits a player whose x lies in
		// (-2, 118).
		return (Math.abs(this.x - spr.x) < 60) && (Math.abs(this.y - 550) < 55);
	}
	
	public boolean isHitHuoJian(NpcBase spr)
	{
		// Uses the same fixed y of 550 for the HuoJian; the box reaches 94 either side in x and
		// 198 either side in y.
		float length_w = spr.x - this.x;
		float length_h = 550 - this.y;
		float width = 94;
		float height = 99 * 2;
		return Math.abs(length_w) < width && Math.abs(length_h) < height;
	}

}
