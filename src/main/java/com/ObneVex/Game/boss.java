package com.ObneVex.Game;

import android.graphics.Color;

import com.ObneVex.Game.Npc.NpcBase;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

/**
 * The boss comes down between the walls playing fs_boss over the looping boss_lp. Every 90
 * updates it plays fs_bossfire once and, at its end, fires a boss_bullet down a wall lane. After
 * five volleys it goes back up and leaves. A rocket hit ends it: explosions for 90 updates, then
 * hp 0, which stops boss_lp.
 */
public class boss extends HitObject{
	public int hp=1;
	FrameAnimation fa;
	float x;
	float y;
	int status;
	int statustime;
	int volleys;
	int color;
	boolean died;
	Random random;
	float length;

	public boss()
	{
		x=240;
		y=-250;
		status=0;
		statustime=0;
		volleys=0;
		color=Color.WHITE;
		died=false;
		random=new Random();
		fa=new FrameAnimation() {
			public void playEnd(String name)
			{
				// The fire sequence has ended: the bullet leaves, and the boss jumps again.
				tt.npcmng.Create(15, Math.abs(random.nextInt()%2)==0?65:415, y+100);
				volleys++;
				fa.setMode(3);
				fa.playFrameSequence(tt.npcmng.fs_boss);
			}
		};
		fa.setMode(3);
		fa.playFrameSequence(tt.npcmng.fs_boss);
		t3.gameAudio.playSound("boss_lp");
	}
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 1, 1, 0, color);
	}
	/**
	 * status 0 comes down 5 per update to y 150, 1 fires, 2 goes back up and leaves at y -250.
	 */
	public void UpDate() {
		fa.upDate();
		if(died)
		{
			// Red while it blows up, an explosion every 10 updates at a random offset.
			color=Color.RED;
			statustime++;
			if(statustime%10==1)
			{
				length=Math.abs(random.nextInt()%200)-100;
				tt.effectmng.create(7, x-length, y+length);
			}
			else if(statustime>=90)
				end();
		}
		else if(status==0)
		{
			y+=5;
			if(y>=150)
				status=1;
		}
		else if(status==1)
		{
			statustime++;
			if(volleys>=5)
				status=2;
			else if(statustime%90==0)
			{
				fa.setMode(2);
				fa.playFrameSequence(tt.npcmng.fs_bossfire);
			}
		}
		else if(status==2)
		{
			y-=5;
			if(y<=-250)
				end();
		}
	}
	void end()
	{
		hp=0;
		t3.gameAudio.stopSound("boss_lp");
	}
	public boolean hitCheck(HitObject obj)
	{
		if(!died&&obj.type==tt.HuoJian&&isHitHuoJian((NpcBase)obj))
		{
			died=true;
			statustime=0;
		}
		return false;
	}
	public void onHit(int result) {
	}
	public boolean isHitHuoJian(NpcBase spr)
	{
		// The rocket sways between y 450 and 550, so the box reaches well below the boss.
		return (Math.abs(spr.x-x)<200)&&(Math.abs(spr.y-y)<400);
	}
}
