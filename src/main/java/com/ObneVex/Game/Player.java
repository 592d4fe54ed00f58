/*
 * Runner sprite that alternates between a left wall at x=65 and a right wall at 480-65=415. A tap
 * flag seen while running starts a jump; when fa2 reports playEnd, the action becomes a rotate,
 * which keeps moving until the far wall flips the side and returns to running. upDate runs hit
 * checks, shield pulsing, movement and the death fall, and paint picks one animation for the
 * current side and action, mirroring the right side with negative scales. The static hp and
 * playerAction are read by Zhuazi.
 */
package com.ObneVex.Game;

import com.ObneVex.Scene.Game;
import com.melrirel.spacejump01.HitObject;
import com.melrirel.spacejump01.Main;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class Player  extends HitObject{
	/**
	 * Action codes for playerAction; LEFT and RIGHT are the separate values used for
	 * playerPosition.
	 */
	public static int RUNLEFT=1;
	public static int RUNRIGHT=6;
	public static int JUMPLEFT=2;
	public static int JUMPRIGHT=7;
	public static int ROTATELEFT=3;
	public static int ROTATERIGHT=8;
	public static int RIGHT=4;
	public static int LEFT=5;
	public static int playerAction;
	/**
	 * Static and not reset by the constructor; any value at or below 0 sends upDate and paint into
	 * the death branch.
	 */
	public static int hp=1;
	int typeOfJumoSfx=0;
	
	Random random=new Random();
	public float x; 
	/**
	 * Left resting x; the right resting x is derived as 480-positionX, which is 415.
	 */
	float positionX;  
	/**
	 * Movement uses vx*3, which is 0.6 px per unit of MainGame.lastTime(), so crossing the 350 px
	 * between walls takes about 583 time units of jumping plus rotating.
	 */
	float vx;  
	float angle2;  
	float angle1;   
	public boolean dieRight=false;  
	public boolean dieLeft=false;  
	/**
	 * Starts at the standing y of 550 and only grows during the fall.
	 */
	public float yOfDie=550; 
	public float vOfDie=0;  
	public int playerPosition;  
	public boolean hadPlayMusic;  
	public static FrameSequence fs_run;//跑步动画
	public static FrameSequence fs_runFast;//快刺步动画
	public static FrameSequence fs_die;  
	public static FrameSequence fs_jump;//跳
	public static FrameSequence fs_rotate;   //翻转
	FrameSequence fs_yan;
	Image[] playerrunFast;//快刺步图片
	Image[] playerDie;   
	Image[] yan;
	public static FrameAnimation fa1;// 跑动画
	public static FrameAnimation fa2;// 跳动画
	public static FrameAnimation fa3;// 翻转动画
	public static FrameAnimation fa_runFast;// 快刺步动画
	public static FrameAnimation fa_die;   
	FrameAnimation fa_yan;  
	float size;  
	FrameSequence fs_protected;  
	FrameAnimation fa_protected;  
	float sizeOfProtect;  
	/**
	 * 0 means the shield scale is growing and 1 means it is shrinking.
	 */
	int statusOfsizeOfProtect;  
	public Player()
	{
		type=tt.PLAYER;
		x=65;
		positionX=65;
		vx=0.2f;
		angle2=0;
		angle1=0;
		playerAction=RUNLEFT;
		playerPosition=LEFT;
		hadPlayMusic=false;
		playerrunFast=new Image[]{
				t3.image("playerRun1"),
				t3.image("playerRun2"),
				t3.image("playerRun3"),
				t3.image("playerRun4")
		};
		playerDie=new Image[]{
				t3.image("playerDie1"),
				t3.image("playerDie2")				
		};
		size=0.7f;
		fs_run=new FrameSequence("playerRun",131,148);  
		for (int i=0;i<4;i++) 
			fs_run.addFrame(t3.imgMgr.getImageset("playerRun").getImage(i+""), 0, 0,150);
		fs_runFast=new FrameSequence("playerRunFast",140,143);  
		for (int i=0;i<4;i++) 
			fs_runFast.addFrame(playerrunFast[i], 0, 0,50); 
		fs_die=new FrameSequence("playerDie",140,160);  
		for (int i=0;i<2;i++) 
			fs_die.addFrame(playerDie[i], 0, 0,100);  
		fs_jump=new FrameSequence("playerJump",94,61);  
		for (int i=0;i<2;i++) 
			fs_jump.addFrame(t3.imgMgr.getImageset("playerJump").getImage(i+""), 0, 0,150);
		fs_rotate=new FrameSequence("playerJump",94,61);  
		for (int i=0;i<2;i++) 
			fs_rotate.addFrame(t3.imgMgr.getImageset("playerJump").getImage(i+""), 0, 0,100);
		
	 
		fa1 = new FrameAnimation();  
		fa1.setMode(3);
		fa1.playFrameSequence(fs_run);
		
		yan=new Image[]{
				t3.image("yan1"),
				t3.image("yan2"),
				t3.image("yan3")
		};
		fs_yan=new FrameSequence("yan",22,70);
		for (int i=0;i<3;i++) 
			fs_yan.addFrame(yan[i], 0, 0,100); 
		fa_yan = new FrameAnimation();  
		fa_yan.setMode(3);
		fa_yan.playFrameSequence(fs_yan);
		
		fs_protected=tt.npcmng.fs_hudun;
		fa_protected=new FrameAnimation();  
		fa_protected.setMode(3);
		fa_protected.playFrameSequence(fs_protected); 
		
		sizeOfProtect=1;
		statusOfsizeOfProtect=0;
		
		// When the jump sequence ends, starts the rotate sequence and switches the action to the
		// rotate code for the current side.
		fa2 = new FrameAnimation() {  
			public void playEnd(String name) 
			{  
				fa3.playFrameSequence(fs_rotate); 
				if(playerPosition==LEFT)
					playerAction=ROTATELEFT;
				else if(playerPosition==RIGHT)
					playerAction=ROTATERIGHT;
				 
			}
		}; 
		fa2.setMode(2); 
		fa3 = new FrameAnimation();  
		fa3.setMode(3); 
		
		fa_runFast = new FrameAnimation();  
		fa_runFast.setMode(3);
		fa_runFast.playFrameSequence(fs_runFast);
		
		fa_die = new FrameAnimation();  
		fa_die.setMode(3);
		fa_die.playFrameSequence(fs_die);
		
	}
	/**
	 * Draws nothing while tt.huoJian is set; a dead player is drawn only once dieLeft or dieRight
	 * has been chosen.
	 */
	public void paint(Graphics g) 
	{
		if(!tt.huoJian)
		{
			if(hp<=0)
			{
				if(dieLeft)
				{
					fa_die.paintf(g, x, yOfDie, 0.5f, 0.5f, 0.8f*size, 0.8f*size, 90, -1);
				}
				else if(dieRight)
				{
					// Negating the y scale mirrors the dying sprite for a right-side fall.
					fa_die.paintf(g, x, yOfDie, 0.5f, 0.5f, 0.8f*size, 0.8f*-size, 90, -1);
				}
			}
			else 
			{
				if(tt.hadProtect)
					fa_protected.paintf(g, x, 550, 0.5f, 0.5f, sizeOfProtect, sizeOfProtect, 0, -1);
				if(playerPosition==LEFT)
				{
					if(playerAction==RUNLEFT)
					{ 
						// The fa_yan effect sits at a fixed point below each wall, mirrored on the
						// right by an x scale of -1.
						fa_yan.paintf(g, 35, 615, 0.5f, 0.5f, 1, 1, 0, -1);
						if(!tt.playRunFast)
							fa1.paintf(g, x, 550, 0.5f, 0.5f, size, size, 60, -1);
						else
							fa_runFast.paintf(g, 20+x, 490, 0.5f, 0.5f, 1, 1, 90, -1);
					}
					else if(playerAction==JUMPLEFT)
					{
						fa2.paintf(g, x, 550, 0.5f, 0.5f, size, size, 0, -1);
					}
					else if(playerAction==ROTATELEFT)
					{
						fa3.paintf(g, x, 550, 0.5f, 0.5f, size, size, angle1, -1);
					}
				}
				else if(playerPosition==RIGHT)
				{
					if(playerAction==RUNRIGHT)
					{ 
						fa_yan.paintf(g, 445, 615, 0.5f, 0.5f, -1, 1, 0, -1);
						if(!tt.playRunFast)
							fa1.paintf(g, x, 550, 0.5f, 0.5f, size, -size, 120, -1);
						else
							fa_runFast.paintf(g, x-20, 490, 0.5f, 0.5f, 1, -1, 90, -1);
					}
					else if(playerAction==JUMPRIGHT)
					{
						fa2.paintf(g, x, 550, 0.5f, 0.5f, -size, size, 0, -1);
					}
					else if(playerAction==ROTATERIGHT)
					{
						fa3.paintf(g, x, 550, 0.5f, 0.5f, -size, size, angle2, -1);
					}
				} 
			}
		}
	}
	/**
	 * Hit checks run first, so a hit in this update lowers hp before the death branch reads it.
	 * All movement scales with MainGame.lastTime().
	 */
	public void upDate() {
		if(!tt.huoJian)
		{
			tt.npcmng.hitChedk(this);
			if(tt.zhuazi!=null)
				tt.zhuazi.hitCheck(this);   
			if(tt.bss!=null)
				tt.bss.hitCheck(this);
			if(hp<=0)
			{ 
				if(!hadPlayMusic)
				{
					hadPlayMusic=true;
					t3.gameAudio.playSfx("die");
				}
				// Feeds the growing fall speed, negated, into tt.bgSpeedNormal; vOfDie gains
				// 0.0025 per time unit.
				tt.bgSpeedNormal=-vOfDie; 
				vOfDie+=0.0025f*MainGame.lastTime();   
				yOfDie+=0.1f*MainGame.lastTime();
				// The side is chosen once against the middle x of 240: a death at x=65 sets
				// dieLeft and drifts right 0.07 per unit. At exactly 240 neither flag is set and x
				// stays put.
				if(x<240&&!dieRight)
					dieLeft=true; 
				else if(x>240&&!dieLeft) 
					dieRight=true; 
				if(dieLeft)
					x+=0.07f*MainGame.lastTime(); 
				else if(dieRight)
					x-=0.07f*MainGame.lastTime();
				// yOfDie starts at 550 and grows 0.1 per unit, so it reaches 850 after 3000 units.
				// From then on, every update hides the scene and stores the five best.
				if(yOfDie>=850)
				{
					t3.sceneMgr.getScene("game").hide(true);
					Main.saveHights();
				}
				fa_die.upDate();
				 
			}
			else {
				if(tt.hadProtect)
				{
					// Pulses the shield between 0.9 and 1.1, taking 400 time units for each half
					// cycle at 0.0005 per unit.
					if(statusOfsizeOfProtect==0)
					{
						sizeOfProtect+=0.0005f*MainGame.lastTime();
						if(sizeOfProtect>=1.1f)
							statusOfsizeOfProtect=1;
					}
					else if(statusOfsizeOfProtect==1)
					{
						sizeOfProtect-=0.0005f*MainGame.lastTime();
						if(sizeOfProtect<=0.9f)
							statusOfsizeOfProtect=0; 
					}
					fa_protected.upDate();
				}
				// Cleared while alive, so the die sound plays again on a later death.
				hadPlayMusic=false;
				//无敌状态
				if(playerAction==RUNLEFT||playerAction==RUNRIGHT)
				{
					// Running counts as wuDi only while Game.timeOfSpeedUp is positive; jumping or
					// rotating always counts.
					if(Game.timeOfSpeedUp<=0)
						tt.wuDi=false;
					else
						tt.wuDi=true;
				}
				else { 
					tt.wuDi=true;
				}
				if(playerPosition==LEFT)
				{
					if(playerAction==RUNLEFT)
					{
						if(tt.touchScreen)
						{
							playerAction=JUMPLEFT;  
							// Clearing the tap flag makes one tap give exactly one jump.
							tt.touchScreen=false;
							playJump();
						}
					}
					else if(playerAction==JUMPLEFT)
					{
						x+=vx*3*MainGame.lastTime();
					}
					else if(playerAction==ROTATELEFT)
					{
						x+=vx*3*MainGame.lastTime();
						// Clamps to the right wall and switches to running on the right side.
						if(x>=480-positionX)
						{
							x=480-positionX;
							playerAction=RUNRIGHT;
							playerPosition=RIGHT;
							playRun(); 
						}
					}
				}
				// A plain if, not else-if, so a rotate that just reached the right wall also runs
				// the RUNRIGHT tap check in the same update.
				if(playerPosition==RIGHT)
				{
					if(playerAction==RUNRIGHT)
					{
						if(tt.touchScreen)
						{  

							tt.touchScreen=false;
							playJump();
							playerAction=JUMPRIGHT; 
						}
					}
					else if(playerAction==JUMPRIGHT)
					{
						x-=vx*3*MainGame.lastTime();
					}
					else if(playerAction==ROTATERIGHT)
					{
						x-=vx*3*MainGame.lastTime();
						// Clamps to the left wall at positionX and switches to running on the left
						// side.
						if(x<=positionX)
						{
							x=positionX; 
							playerAction=RUNLEFT;
							playerPosition=LEFT;
							playRun();
						}
					}
				}
				// These animations advance on every live update even when not drawn; fa_die and
				// fa_protected are advanced in their own branches.
				fa1.upDate();
				fa2.upDate();
				fa3.upDate();
				fa_runFast.upDate();
				fa_yan.upDate();
			}
		}
	}
	/**
	 * Never reports a hit itself; Zhuazi and the other objects test against the player instead.
	 */
	public boolean hitCheck(HitObject obj) {
		return false;
	}
	public void onHit(int result) {
	}
	public void playRun()
	{ 
		fa1.playFrameSequence(fs_run);	 
	}
	public void playJump()
	{ 
		fa2.playFrameSequence(fs_jump);
		// nextInt()%3 ranges from -2 to 2, so its absolute value picks one of three jump sounds.
		typeOfJumoSfx=Math.abs(random.nextInt()%3);
		if(typeOfJumoSfx==0)
		{
			t3.gameAudio.playSfx("jump_1"); 
		}
		else if(typeOfJumoSfx==1)
			t3.gameAudio.playSfx("jump_2"); 
		else if(typeOfJumoSfx==2)
			t3.gameAudio.playSfx("jump_3"); 
	}
}
