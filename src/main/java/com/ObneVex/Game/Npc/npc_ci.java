/*
 * An obstacle that appears at x 50 or x 430, falls at a speed tied to the background scroll, and
 * sets its hp to 0 once it passes y 850, is hit by a HuoJian-type object, or meets a player who
 * still has protection. Paint mirrors the image on the left side, and hitCheck decides what a
 * collision does to this obstacle and to the player.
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

public class npc_ci extends NpcBase{
	 Image im; 
	   Random r;
	   int position;	
	public npc_ci() {
		super();
		im= t3.image("bar");
		hp = 1;
		r= new Random();
		// spawn on the left or the right side
		position=Math.abs(r.nextInt() % 2);
		if(position==0){
			x=50;
		}else if(position==1){
			x=430;
		}
		size=0.55f;
	}
	float size;
	@Override
	public void Paint(Graphics g) {
		if(position==0){
			// The negative horizontal scale flips the image for the left-hand spawn, so both sides
			// face inward.
			g.drawImagef(im,x,y,0.5f,0.5f,-size,size,0,-1);
		}else if(position==1){
			g.drawImagef(im,x,y,0.5f,0.5f,size,size,0,-1);
		}
	}

	@Override
	public void UpDate() {
		// The fall speed is the background speed plus 0.05, times the frame time and tt.bgSpeedUp,
		// so the obstacle drifts slightly faster than the background.
		y+=(tt.bgSpeedNormal+0.05f)*MainGame.lastTime()*tt.bgSpeedUp;
		if(y>=850){
			hp=0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj.type==tt.HuoJian){//if hit huojian 
			NpcBase spr=(NpcBase)obj; 
			if(isHitHuoJian(spr)){
				hp=0;
			}
		}
		if(obj.type==tt.PLAYER){
			Player spr=(Player)obj;
			if(isHitPlayer(spr)){
				// Without protection the player is flagged as hit, and Player.hp is zeroed only
				// when tt.playRunFast is off and tt.timeOfWuDi has run out; with protection the
				// shield is used up and the obstacle dies instead.
				if(!tt.hadProtect){
					tt.hitted=true;
					if(!tt.playRunFast&&tt.timeOfWuDi<=0){
						Player.hp=0;
					}
				}else{
					t3.gameAudio.playSfx("NPC1");
					tt.hadProtect=false;
					t3.gameAudio.playSfx("grav_change_2");
					hp=0;
				}
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {
		
	}
	public boolean isHitPlayer(Player spr){
		// The player's row is taken as the fixed y 550 rather than spr.y, so the test passes
		// within 60 units horizontally and 55 vertically of that row.
		if(Math.abs(x-spr.x)<50+10&&Math.abs(y-550)<40+15){
			return true;
		}
		return false;
	}
	public boolean isHitHuoJian(NpcBase spr){
		if(Math.abs(x-spr.x)<42+52&&Math.abs(y-550)<198){
			return true;
		}
		return false;
	}

	
}
