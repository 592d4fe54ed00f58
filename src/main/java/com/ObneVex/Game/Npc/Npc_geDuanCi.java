/*
 * Spiked wall piece at the left or right edge (x 16 or 464) that falls at background speed and
 * flashes between two images. A HuoJian contact removes it. A player contact without protection
 * marks the player hit and sets Player.hp to 0, unless tt.playRunFast or tt.timeOfWuDi is active.
 * With protection, the contact uses up that protection and removes the piece.
 */
package com.ObneVex.Game.Npc;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class Npc_geDuanCi extends NpcBase {
	Random r;
	int position;
	Image im;
	Image im1;
	int time;

	public Npc_geDuanCi() {
		hp = 1;
		r = new Random();
		position = Math.abs(r.nextInt() % 2);
		if (position == 0)
			x = 16;
		else if (position == 1)
			x = 464;
		y = -80f;
		im = t3.image("geDuanCi");
		im1 = t3.image("geDuanCi_red");
		time = 0;
	}

	@Override
	public void Paint(Graphics g) {
		if(position == 0){
			// time counts UpDate calls, so the image switches every 5 updates: 0–4 normal, 5–9
			// red.
			if(time % 10 < 5)
				g.drawImagef(im, x, y, 0.5f, 0.5f, -1f, 1f, 0, -1);
			else
				g.drawImagef(im1, x, y, 0.5f, 0.5f, -1f, 1f, 0, -1);
		}
		else if(position == 1){
			if(time % 10 < 5)
				g.drawImagef(im, x, y, 0.5f, 0.5f, 1f, 1f, 0, -1);
			else
				g.drawImagef(im1, x, y, 0.5f, 0.5f, 1f, 1f, 0, -1);
		}
	}

	@Override
	public void UpDate() {
		time ++;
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
			}
		}
		if (obj.type == tt.PLAYER) {
			Player spr = (Player) obj;
			if (isHitPlayer(spr)) {									
				// Unlike the bear, an unprotected hit leaves this piece in play with hp still 1,
				// so it can hit again on later frames.
				if(!tt.hadProtect){
					tt.hitted = true;
					if(tt.playRunFast || tt.timeOfWuDi > 0){}else{
						Player.hp = 0;
					}				
				}
				else{
					t3.gameAudio.playSfx("NPC1");
					tt.hadProtect = false;
					hp = 0;
					t3.gameAudio.playSfx("grav_change_2");
				}
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {

	}
	public boolean isHitPlayer(Player spr)
	{
		return (Math.abs(this.x - spr.x) < 55) && (Math.abs(this.y - 550) < 55);
	}
	public boolean isHitHuoJian(NpcBase spr)
	{
		float length_w = spr.x - this.x;
		float length_h = 550 - this.y;
		float width = 94;
		float height = 99 * 2;
		return Math.abs(length_w) < width && Math.abs(length_h) < height;
	}
}
