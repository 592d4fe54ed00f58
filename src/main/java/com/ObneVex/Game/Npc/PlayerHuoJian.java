/*
 * A temporary rocket that the player rides during a speed-up. Creating one sets Game.timeOfSpeedUp
 * to 500 and raises tt.huoJian. On each update it tests itself against the claw and the boss, and
 * it sways inside a fixed box. When Game.timeOfSpeedUp reaches 0 or below it clears tt.huoJian,
 * removes itself and grants 200 of tt.timeOfWuDi.
 */
package com.ObneVex.Game.Npc;

import com.ObneVex.Scene.Game;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class PlayerHuoJian extends NpcBase {

	FrameSequence fs;
	FrameSequence fs1;
	FrameAnimation fa;
	FrameAnimation fa1;
	int status;
	int statusOfY;
	public PlayerHuoJian() {
		type = tt.HuoJian;
		fs = tt.npcmng.fs_PlayerHuoJian;
		fs1 = tt.npcmng.fs_huoJianEffect;
		fa = new FrameAnimation();
		fa1 = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		fa1.setMode(3);
		fa1.playFrameSequence(fs1);
		// The timer is set here, but this class never decrements it; it only waits for it to reach
		// 0.
		Game.timeOfSpeedUp = 500;
		hp = 1;
		x = 240;
		y = 500;
		tt.huoJian = true;
		status = 0;
		statusOfY = 0;
		t3.gameAudio.playSfx("huojian");
	}

	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
		// The flame effect is drawn at a fixed offset of (20, 180) from the rocket.
		fa1.paintf(g, 20+x, 180+y, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	@Override
	public void UpDate() {
		fa.upDate();
		fa1.upDate();
		// The rocket calls the claw's and the boss's hitCheck with itself, so those two are tested
		// from here. Other hazards receive the rocket as the object passed to their own hitCheck.
		if (tt.zhuazi != null) {
			tt.zhuazi.hitCheck(this);
		}
		if(tt.bss !=null){
			tt.bss.hitCheck(this);
		}
		if(Game.timeOfSpeedUp <= 0){
			tt.huoJian = false;
			hp = 0;
			// After the rocket ends, the player keeps this much tt.timeOfWuDi, during which
			// shields are not consumed and unshielded hits do not zero Player.hp.
			tt.timeOfWuDi = 200;
		}
		
		// sway horizontally between 80 and 400, vertically between 450 and 550
		if(status == 0){
			// The sway moves 0.1 per unit of frame time, so a lastTime of 16 shifts it 1.6 per
			// update. It turns at x 400 and again at x 80.
			x += MainGame.lastTime() * 0.1f;
			if(x >= 400){
				status = 1;
			}
		}else if(status == 1){
			x -= MainGame.lastTime() * 0.1f;
			if(x <= 80){
				status = 0;
			}
		}
		if(statusOfY == 0){
			y += MainGame.lastTime() * 0.1f;
			if(y >= 550){
				statusOfY = 1;
			}
		}else if(statusOfY == 1){
			y -= MainGame.lastTime() * 0.1f;
			if(y <= 450){
				statusOfY = 0;
			}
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
