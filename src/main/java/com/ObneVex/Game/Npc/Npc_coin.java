/*
 * Energy pickup that starts where the caller places it, falls at background speed with one of
 * three randomly chosen animations, and bursts when touched. A HuoJian or player contact removes
 * it and asks tt.propmng for ten type-1 props at its position. Only a player contact also raises
 * tt.numOfEnergyBall.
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

public class Npc_coin extends NpcBase {
	float size;
	Random r;
	int typeOfFs;
	FrameSequence fs;
	FrameAnimation fa;

	public Npc_coin(float _x, float _y) {
		hp = 1;
		x = _x;
		y = _y;
		size = 0.8f;
		r = new Random();
		// Math.abs of nextInt() % 3 gives 0, 1 or 2, so one of the branches below always sets fs.
		typeOfFs = Math.abs(r.nextInt() % 3);
		if(typeOfFs == 0)
			fs = tt.npcmng.fs_energyBall;
		else if(typeOfFs == 1)
			fs = tt.npcmng.fs_boll1;
		else if(typeOfFs == 2)
			fs = tt.npcmng.fs_boll2;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
	}

	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		y += tt.bgSpeedNormal * MainGame.lastTime() * tt.bgSpeedUp;
		if (y >= 880) {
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
				t3.gameAudio.playSfx("jinbi2");
				// Ten Create calls at the same x and y: each call asks for one prop.
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
			}
		}
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {
				hp = 0;
				t3.gameAudio.playSfx("jinbi2");
				// The check runs before the increment, so the counter can reach 101: at 100 it
				// passes and becomes 101.
				if(tt.numOfEnergyBall <= 100)
					tt.numOfEnergyBall += 1;
				
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y);
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
				tt.propmng.Create(1, x, y );
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public boolean isHitPlayer(Player spr) {
		// With size 0.8 the half-widths are (64+60)/2 = 62 in x and (64+70)/2 = 67 in y around the
		// player's fixed y of 550.
		return (Math.abs(this.x - spr.x) < (size * 80 + 60) / 2)
				&& (Math.abs(this.y - 550) < (size * 80 + 70) / 2);
	}
	public boolean isHitHuoJian(NpcBase spr)
	{
		// Same HuoJian box as the bear: 94 either side in x and 198 either side of y 550.
		float length_w = spr.x - this.x;
		float length_h = 550 - this.y;
		float width = 94;
		float height = 99 * 2;
		return Math.abs(length_w) < width && Math.abs(length_h) < height;
	}

}
