/*
 * Claw enemy driven by a per-update state machine. After waiting 50 updates at (600,50), it slides
 * 5 px per update down and left, switches to a still image between x=400 and 320, then holds at
 * (320,330) for 10 updates before retreating to x=600 and waiting again. Player contact lowers hp,
 * with a 60-update cooldown and a red flash. A HuoJian contact sets hp to 1, which starts the
 * death effects; after 90 counts hp becomes 0.
 */
package com.ObneVex.Game;

import android.graphics.Color;

import com.ObneVex.Game.Npc.NpcBase;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class Zhuazi extends HitObject{
	public int hp=4;
	FrameAnimation fa=new FrameAnimation();
	FrameSequence fs=tt.npcmng.fs_zhua ;
	float x;
	float y;
	int statustime;  
	int status;  
	int statusOfMoveTime;  
	int statusOfMove;  
	int color;
	int colortime;
	int timeOfCanHitZhua;
	boolean died;
	Random random;
	float length;

	FrameAnimation fa1;
	FrameSequence fs1; 
	public Zhuazi()
	{
		fa.setMode(3);   
		x=600;
		y=50;
		fa.playFrameSequence(fs);
		statustime=0;  
		status=0; 
		statusOfMoveTime=0;
		statusOfMove=0; 
		color=Color.WHITE;
		colortime=0;
		timeOfCanHitZhua=0;
		died=false;
		random=new Random();
		length=0;
		
		fa1=new FrameAnimation();
		fs1=tt.npcmng.fs_zhuaZha;
		// Mode 0 and no sequence here; fa1 starts only when the claw reaches the bottom of its
		// swing.
		fa1.setMode(0);
		t3.gameAudio.playSound("zhuaZuanSound");
	}
	/**
	 * status 0 draws the animation 140 px below y, and status 1 draws the still zhua3 image offset
	 * by (-40,-20).
	 */
	public void Paint(Graphics g) {
		if(status==0)
			fa.paintf(g, x, 140+y, 0.5f, 0.5f, 1.1f, 1, -45, color);
		else if(status ==1) 
			g.drawImagef(t3.image("zhua3"), x-40, y-20,0.5f,0.5f,1.1f,1,-45,color);
		
		fa1.paintf(g, 100, 550,0.5f,0.5f,1,1,0,-1);
	}
	public void UpDate() {
		if(!died)
		{
			fa.upDate();
			 
			fa1.upDate();
			if(statusOfMove==0)
			{   
				
				statusOfMoveTime++; 
				// From x=600 it takes 40 steps to reach 400 and 16 more to reach 320; y rises by
				// the same amount, reaching 330.
				if(statusOfMoveTime>=50) 
				{
					if(x>400) 
					{
						x-=5;
						y+=5;
					}
					else if(x<=400&&x>320)
					{
						if( t3.gameAudio.get("zhuaZuanSound").isLooping())
							t3.gameAudio.stopSound("zhuaZuanSound");  
						status=1;
						x-=5;
						y+=5; 
					}
					else if(x<=320)
					{ 
						fa1.playFrameSequence(fs1);
						// Counts 10 updates at the bottom, replaying the effect sequence and the
						// hit sound on each one.
						statustime++;    
						if(statustime>=10)
						{   
							statusOfMove=1;  
						}
						status=0;
						if(Player.hp>0)
							t3.gameAudio.playSound("zhuaZuanSound");
						t3.gameAudio.playSfx("zhuaHitQiang");
					}
				} 
			}
			else if(statusOfMove==1) 
			{ 
				if(x<600)
				{
					x+=5;
					y-=5;
				}
				else if(x>=600)
				{
					x=600; 
					// statustime still holds 10 from the bottom, so the wait at x=600 lasts 40
					// updates before the cycle restarts.
					statustime++; 
					if(statustime>=50)
					{
						statusOfMove=0;
						statusOfMoveTime=0; 
						statustime=0; 
					} 
				} 
			} 
		}
		// The claw flashes red for 5 updates after a hit, then returns to white.
		if(color==Color.RED)
		{
			colortime++; 
			if(colortime>=5) 
			{ 
				colortime=0;
				color=Color.WHITE; 
			}
		} 
		if(timeOfCanHitZhua>0)
			timeOfCanHitZhua--;
		// hp starts at 4, so three player hits bring it to 1, which starts the death sequence
		// here. statustime keeps counting from its movement value.
		if(hp<=1)
		{
			if( t3.gameAudio.get("zhuaZuanSound").isLooping())
				t3.gameAudio.stopSound("zhuaZuanSound");  
			died=true;
			statustime++; 
			if(statustime%10==1)
			{
				// length spans -150 to 149 and scatters an effect each time statustime ends in 1,
				// for example at 1, 11 and so on up to 81 when counting from 0.
				length=Math.abs(random.nextInt()%300)-150;
				if(status==0)
					tt.effectmng.create(7, x-length, y+30+length);
				else if(status ==1) 
					tt.effectmng.create(7, x-40-length, y-20+length);
			}
			else if(statustime>=90)
				hp=0;
		}
	}
	public boolean hitCheck(HitObject obj) 
	{
		if(!died)
		{
			if(Player.hp>0)
			{
				if(obj.type==tt.HuoJian)
				{ 
					NpcBase spr=(NpcBase)obj;
					if(isHitHuoJian(spr)) 
					{
						hp=1;
					}
				}
				if(obj.type==tt.PLAYER&&timeOfCanHitZhua<=0)
				{
					Player spr=(Player)obj;
					if(isHitPlayer(spr))
					{
						color=Color.RED;
						// With the shield, hp still drops, but the shield is lost only if the
						// player is running and tt.timeOfWuDi has run out.
						if(!tt.hadProtect)
						{
							hp--;
							tt.hitted=true; 
							tt.effectmng.create(4, x, y);
							timeOfCanHitZhua=60;
							t3.gameAudio.playSfx("zhuaBeHitted");
						}
						else  
						{
							if((Player.playerAction==Player.RUNLEFT||Player.playerAction==Player.RUNRIGHT)&&tt.timeOfWuDi<=0)
							{
								tt.hadProtect=false;    
								t3.gameAudio.playSfx("grav_change_2");
							}
							hp--;
							timeOfCanHitZhua=60;
							t3.gameAudio.playSfx("zhuaBeHitted");
						}
					}
				}
			}
		}
		return false;
	}
	public void onHit(int result) {
		
	}
	public boolean isHitPlayer(Player spr)
	{
		// Compares the claw tip at (x-180, y+120) with the player at (spr.x, 550). At the bottom,
		// with x=320 and y=330, this hits when spr.x is between 30 and 250; higher up, y is below
		// 325, so the vertical test fails.
		return  ((Math.abs((x-40-140-spr.x))<110)&&(Math.abs((y-20+140 -550))<105));
	}
	public boolean isHitHuoJian(NpcBase spr)
	{ 
		// Counts as a hit when the object is within 175 px of the same claw tip on both axes.
		return (Math.abs(spr.x-(x-40-140))<175)&&(Math.abs(spr.y-(y-20+140))<175);
	}

}
