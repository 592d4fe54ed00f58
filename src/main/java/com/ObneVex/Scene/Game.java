/*
 * Runs the play scene and keeps most game rules in static fields of tt, Player and prop_clock,
 * which the other scenes also reset. init builds a fade-in and a fade-out colour action and stacks
 * background, sprite and UI layers. Each upDate frame caps energy, detects a first-place record,
 * drives a screen shake, advances height by mode and applies hits. In mode 1 it ends the run when
 * the clock reaches zero, and in mode 2 it runs the speed-up. When the hide action ends,
 * action_end opens gameover or timeover, and exit files the run's height into a five-entry table.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.ObneVex.AdunionIns;
import com.ObneVex.Game.Player;
import com.ObneVex.Game.prop.prop_clock;
import com.ObneVex.Layer.BackGround;
import com.ObneVex.Layer.Sprite;
import com.ObneVex.Layer.UI;
import com.freeworld.unions.JoyBannerAdPosition;
import com.melrirel.spacejump01.Main;
import com.melrirel.spacejump01.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Game extends Scene {
	BackGround bg;
	Sprite sprite;
	UI ui;
	float rotate=0;
	float x,y;
	float moveLength;
	int status;
	int shaketime;
	/**
	 * Frames of speed-up left. It is static so Pause can zero it, and init also resets it.
	 */
	public static int timeOfSpeedUp=0;
	/**
	 * Set once the record effect has fired, so it fires at most once per run.
	 */
	public boolean hadCreateNewJiLu;
	
	ComboAction showAct;
	ComboAction hideAct;
	
	public Game(String name) {
		super(name);
	}

	@Override
	public void init() {
		// 240,400 is the rest position that the shake moves around.
		x=240;y=400;
		moveLength = 2.f;
		status=0;
		shaketime=0;
		
		//Game场景开始的调色
		showAct = t3.cactMgr.create(true);
		// Tints the scene from black to white when it is shown, and the hide action below reverses
		// it.
		showAct.addAction(Color.To(new Colour(0xff000000),new Colour(0xffffffff),2000,0));
		this.set_show_action(showAct.getID());
		
		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff),new Colour(0xff000000),1500,0));
		this.set_hide_action(hideAct.getID());
	
		//添加图层
		bg=new BackGround(0,0,800,480,0.f,0.f);
		addChild(bg);
		sprite=new Sprite(0,0,800,480,0.f,0.f);
		addChild(sprite);
		ui=new UI(0,0,480,800,0.f,0.f);
		addChild(ui);
		timeOfSpeedUp=0;
		hadCreateNewJiLu=false;
	}

	@Override
	public void enter() {
		//显示广告条
		AdunionIns.GetInstance(MainGame.d_activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		
		
		prop_clock.time=60;
		t3.gameAudio.playSound("mainMusic");
		t3.gameAudio.playSfx("go");
		hadCreateNewJiLu=false;
		
	}

	@Override
	public void exit() {
		t3.gameAudio.stopSound("mainMusic");
		t3.gameAudio.stopSound("boss_lp");
		
		//exit中更新历史记录
		if (tt.hightest<=tt.hight) {
			tt.hight5=tt.hight4;
			tt.hight4=tt.hight3;
			tt.hight3=tt.hight2;
			tt.hight2=tt.hightest;
			tt.hightest=tt.hight;
		}
		else if (tt.hight2<=tt.hight) {
			tt.hight5=tt.hight4;
			tt.hight4=tt.hight3;
			tt.hight3=tt.hight2;
			tt.hight2=tt.hight;
		}
		else if (tt.hight3<=tt.hight) {
			tt.hight5=tt.hight4;
			tt.hight4=tt.hight3;
			tt.hight3=tt.hight;
		}
		else if (tt.hight4<=tt.hight) {
			tt.hight5=tt.hight4;
			tt.hight4=tt.hight;
		}
		else if (tt.hight5<=tt.hight) {
			tt.hight5=tt.hight;
		}
	}

	@Override
	public void pause() {
		t3.gameAudio.pauseSound("mainMusic");
	}

	@Override
	public void resume() {
		t3.gameAudio.playSound("mainMusic");
		
	}

	@Override
	public void paint(Graphics g) {
		

	}

	@Override
	public void upDate() {
		//体力不超过100
		if (tt.numOfEnergyBall>=100) {
			tt.numOfEnergyBall=100;
		}
		
		//打破第一名记录
		if (hadCreateNewJiLu==false)
		{
		// With a stored best, matching it triggers effect 8. With no best (0), reaching height 100
		// does.
		if (tt.hightest!=0.f)
		{
			if (tt.hightest<=tt.hight) {
				tt.newJiLu=true;
				hadCreateNewJiLu=true;
			}
			if (tt.newJiLu) {
				tt.newJiLu=false;
				tt.effectmng.create(8, 0, 0);
			}
		}
		else if (tt.hightest==0)
		{
			if (tt.hight>=100) {
				tt.newJiLu=true;
				hadCreateNewJiLu=true;
			}
			if (tt.newJiLu) {
				tt.newJiLu=false;
				tt.effectmng.create(8, 0, 0);
			}
		}
		}
		//-屏幕抖动
		setPosition(x, y);
		// Six steps trace a loop: left by moveLength (2), down by 3, right, up, left, then down
		// back to 240,400. Each step lasts 1 to 2 frames, about 8 frames per loop. After two loops
		// Shakee is cleared.
		if (tt.Shakee) {
			if (status==0) {
				x-=moveLength;
				if (x<=240-moveLength)
					status=1;
			}else if (status==1) {
				y+=moveLength*1.5f;
				if (y>=400+moveLength*1.5f)
					status=2;
			}else if (status==2) {
				x+=moveLength;
				if (x>=240+moveLength)
					status=3;
			}else if (status==3) {
				y-=moveLength*1.5f;
				if (y<=400-moveLength*1.5f)
					status=4;
			}else if (status==4) {
				x-=moveLength;
				if (x<=240)
					status=5;
			}else if (status==5) {
				y+=moveLength*1.5f;
				if (y>=400) {
					y=400;
					if (x!=240) 
						x=240;
					status=0;
					shaketime++;
					if (shaketime>=2) {
						shaketime=0;
						tt.Shakee=false;
					}
				}
			}
		}
		else if (!tt.Shakee) {
			x=240;y=400;
		}
		
		//体力不为0时，背景正常跑动
		if (Player.hp<=0) {
			if (t3.gameAudio.get("mainMusic").isPlaying())
				t3.gameAudio.stopSound("mainMusic");
			t3.gameAudio.stopSound("zhuaZuanSound");
			t3.gameAudio.stopSound("boss_lp");
		}
		else {
			if (tt.timeOfWuDi>0) {
				tt.timeOfWuDi--;
			}
			
			//背景的速度与道具的加速有关
			if (tt.mode==1) {
				if (timeOfSpeedUp>0)
					tt.hightOfTimeMode += 0.1f * tt.bgSpeedUp*3;
				else
					tt.hightOfTimeMode += 0.1f * tt.bgSpeedUp;
			}
			else if (tt.mode==2) {
				if (timeOfSpeedUp>0)
					tt.hight += 0.1f * tt.bgSpeedUp*3;
				else
					tt.hight += 0.1f * tt.bgSpeedUp;
			}
		}
		
		// A hit costs 10 energy (floor 0) in mode 1. In mode 2 it sets hp to 0 unless wuDi is on
		// or the invincibility timer is still running.
		if (tt.hitted) {
			t3.gameAudio.playSfx("NPC1");
			tt.hitted=false;
			
			if (tt.mode==1) {
				tt.numOfEnergyBall-=10;
				if (tt.numOfEnergyBall<=0) {
					tt.numOfEnergyBall=0;
				}
			}
			
			if (tt.mode==2) {
				if (!tt.wuDi)
				if (tt.timeOfWuDi<=0){
					Player.hp=0;
				}
			}
		}
		
		if (tt.mode==1) {
			//随着体力上升背景的移动速度不断加快
			tt.bgSpeedUp=1+tt.numOfEnergyBall*0.04f;
			
			if (prop_clock.time<=0) {
				// Hiding starts hideAct, whose end opens timeover. The best mode-1 height is
				// stored at once.
				t3.sceneMgr.getScene("game").hide(true);
				if (tt.hightestOfTimeMode<=tt.hightOfTimeMode) {
					tt.hightestOfTimeMode=tt.hightOfTimeMode;
				}
				Main.data.fastPutFloat("hightestOfTimeMode",tt.hightestOfTimeMode);
			}
		}
		else if (tt.mode==2) {
			if (tt.playerJiaSu) {
				// Example: 20 energy gives 100 frames. At 0.2 energy per frame, those 100 frames
				// drain exactly the 20.
				timeOfSpeedUp=(int)tt.numOfEnergyBall*5;
				tt.playerJiaSu=false;
			}
			if (timeOfSpeedUp>0) {
				tt.bgSpeedUp=3;
				timeOfSpeedUp--;
				tt.numOfEnergyBall-=0.2f;
				tt.wuDi=true;
				tt.playRunFast=true;
			}
			else if (timeOfSpeedUp<=0) {
				tt.wuDi=false;
				tt.playRunFast=false;
			}
		}
	}

	@Override
	public void action_end(int handle) {
		// Only the end of the hide fade matters. The mode picks the follow-up scene.
		if (handle==hideAct.getID()) {
			if (tt.mode==2)
				t3.sceneMgr.getScene("gameover").show(true);
			else if (tt.mode==1)
				t3.sceneMgr.getScene("timeover").show(false);
		}
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// A touch is only flagged while the player is running left or right. It is never consumed.
		if (Player.playerAction==Player.RUNLEFT||Player.playerAction==Player.RUNRIGHT)
		tt.touchScreen=true;
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

}
