/*
 * End-of-run screen for the height mode. On entry it shows a bottom banner ad, raises tt.hightest
 * to tt.hight when the run tied or beat it, clears boost flags and plays the game-over sound. Each
 * upDate spawns effects, spins the backdrop, pulses a white spot and counts heightN up toward the
 * run height, which paint shows beside the best. Both buttons reset the same run fields before
 * switching to "title" or "game". exit zeroes tt.hight and heightN so the next entry counts up
 * from zero.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.ObneVex.AdunionIns;
import com.ObneVex.Game.Player;
import com.freeworld.unions.JoyBannerAdPosition;
import com.melrirel.spacejump01.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;

import java.util.Random;

public class gameOver extends Scene {
	StateButton sound;
	ComboAction showAct;
	ComboAction hideAct;
	float rotationOfRotationBg;
	int timeOfCreateHua;
	float xOfHua;
	float yOfHua;
	int heightN;
	Random r;
	int positionOfHua;
	float x;
	float size;
	int statusOfSizeChange;

	public gameOver(String n) {
		super(n);
	}

	@Override
	public void init() {
		rotationOfRotationBg = 0f;
		heightN = 0;
		// The scene fades in from black to white over 2000 and fades out the reverse way. Both
		// actions are registered by ID.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 2000, 0));
		set_show_action(showAct.getID());
		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff), new Colour(0xff000000), 2000, 0));
		set_hide_action(hideAct.getID());
		x = 10f;
		size = 1f;
		statusOfSizeChange = 0;
		addChild(sound);
		// The menu and try-again buttons run the same reset list and differ only in the target
		// scene. Keep the two lists matching when changing either.
		addChild(new Button(240f, 526f, t3.image("menuBtn")) {
			@Override
			public void down(int iPointID) {
				gameOver.this.gotoScene("title", true);
				tt.ps.time = 0;
				Player.hp = 1;
				tt.player.x = 65f;
				tt.bgSpeedNormal = 0.30f;
				tt.touchScreen = false;
				tt.hight = 0f;
				tt.numOfEnergyBall = 0f;
				tt.player.yOfDie = 550f;
				tt.player.vOfDie = 0;
				tt.player.dieRight = tt.player.dieLeft = false;
				tt.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;
				if (tt.zhuazi != null) {
					tt.zhuazi = null;
				}
				if (tt.bss != null) {
					tt.bss = null;
				}
				// The loop is bounded by tt.npcmng.length, so npc needs at least that many slots;
				// every slot up to it is emptied.
				for (int i = 0; i < tt.npcmng.length; i++) {
					if (tt.npcmng.npc[i] != null) {
						tt.npcmng.npc[i] = null;
					}
				}
			}
		});
		addChild(new Button(240f, 643f, t3.image("tryAgain")) {
			@Override
			public void down(int iPointID) {
				gameOver.this.gotoScene("game", true);
				tt.ps.time = 0;
				Player.hp = 1;
				tt.player.x = 65f;
				tt.bgSpeedNormal = 0.30f;
				tt.touchScreen = false;
				tt.hight = 0f;
				tt.numOfEnergyBall = 0f;
				tt.player.yOfDie = 550f;
				tt.player.vOfDie = 0;
				tt.player.dieRight = tt.player.dieLeft = false;
				tt.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;
				if (tt.zhuazi != null) {
					tt.zhuazi = null;
				}
				if (tt.bss != null) {
					tt.bss = null;
				}

				for (int i = 0; i < tt.npcmng.length; i++) {
					if (tt.npcmng.npc[i] != null) {
						tt.npcmng.npc[i] = null;
					}
				}
			}
		});
		r = new Random();
		timeOfCreateHua = 0;
		positionOfHua = 0;
		
	}

	@Override
	public void enter() {
		
		 
		//万盟广告控件显示
		AdunionIns.GetInstance(MainGame.d_activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		// The <= means a tie also writes. tt.hight must still hold the run's value here, because
		// exit zeroes it only when the scene is left.
		if(tt.hightest <=tt.hight){
			tt.hightest = tt.hight;
			
		}
		tt.numOfEnergyBall=0f;
		tt.playerJiaSu = false;
		tt.wuDi = false;
		// Clamps any leftover speed-up time to zero so it cannot carry into the next run.
		if (Game.timeOfSpeedUp > 0) {
			Game.timeOfSpeedUp = 0;
		}
		t3.gameAudio.playSound("gameOver");

	}

	@Override
	public void exit() {
		t3.gameAudio.stopSound("gameOver");
		// Resetting heightN here makes the count-up in upDate start from 0 on the next entry.
		tt.hight = 0f;
		heightN = 0;

	}

	@Override
	public void pause() {
		t3.gameAudio.pauseSound("gameOver");

	}

	@Override
	public void resume() {
		t3.gameAudio.playSound("gameOver");

	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("backGround"), 0f, 0f, 0f, 0f, 1f, 1f, 0f, -1);
		g.drawImagef(t3.image("rotateBg"), 240f, 260f, 0.5f, 0.5f, 3, 3, rotationOfRotationBg, -1);
		tt.effectmng.paint(g);
		g.drawImagef(t3.image("wallright"), 460f, 400f, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("wallleft"), 20f, 400f, 0.5f, 0.5f, 1, 1, 0, -1);

		// The panel's centre y is 60 + 800 − lamp height − half the panel height, so its bottom
		// edge sits at 860 − lamp height. For example, a lamp of 100 and a panel of 400 give a
		// centre of 560.
		g.drawImagef(t3.image("whiteSpot"), x, 460f, 0.5f, 0.5f, size, size, 0, -1);

		// sx/sy 是宽高的比例
		g.drawImagef(t3.image("gameOver_bg"), 240f,
				60+ (800f - t3.image("gameOver_lemp").getHeight() - t3.image("gameOver_bg").getHeight() / 2f), 0.5f, 0.5f, 1, 1,
				0f, -1);
		g.drawImagef(t3.image("unimitedMode"), 200f, 150, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawNumber(t3.image("number_timeN"), 205f, 281f, 0.5f, 0.5f, 1f, 1f, 0, heightN, 0, -1);
		g.drawNumber(t3.image("number_timeN"), 205f, 430f, 0.5f, 0.5f, 1f, 1f, 0, (int) tt.hightest, 0, -1);

	}

	@Override
	public void upDate() {
		
		tt.effectmng.upDate();
		timeOfCreateHua++;
		// Spawns one type-2 effect every 30 updates, on counts 3, 33, 63 and so on.
		if (timeOfCreateHua % 30 == 3) {
			// The remainder lies between -399 and 399, so its absolute value is 0 to 399. That
			// puts x in 40 to 439 and y in 50 to 749.
			xOfHua = Math.abs(r.nextInt() % 400) + 40;
			yOfHua = Math.abs(r.nextInt() % 700) + 50;
			tt.effectmng.create(2, xOfHua, yOfHua);
		}
		rotationOfRotationBg += 2f;
		// Steps heightN toward the run height using the gap d = (int)tt.hight − heightN. The step
		// is 50, 20, 10, 2 or 1 for d of at least 1000, 500, 100, 10 or 1, and nothing when d ≤ 0.
		// No step exceeds its band's lower edge, so the count never overshoots. For example, a
		// height of 25 goes 2,4,…,16 in 8 steps and then 17 to 25 in 9 single steps.
		if ((int)tt.hight- heightN >= 1000) {
			heightN += 50;
		} else if ((int)tt.hight- heightN >= 500 && (int)tt.hight - heightN <1000) {
			heightN += 20;
		} else if ((int)tt.hight - heightN >= 100 && (int)tt.hight - heightN < 500) {
			heightN += 10;
		} else if ((int)tt.hight - heightN >= 10 && (int)tt.hight - heightN < 100) {
			heightN += 2;
		} else if ((int)tt.hight - heightN < 10 && (int)tt.hight - heightN >0) {
			heightN += 1;
		} 
		x += 0.01f * MainGame.lastTime();
		// The size grows from 1 to 2 at 0.0005, taking about 2000 time units, then shrinks back at
		// 0.0002, taking about 5000.
		if (statusOfSizeChange == 0) {
			size += 0.0005f * MainGame.lastTime();
			if (size >= 2f) {
				statusOfSizeChange = 1;
			}

		} else if (statusOfSizeChange == 1) {
			size -= 0.0002f * MainGame.lastTime();
			if (size <= 1f) {
				statusOfSizeChange = 0;
			}

		}
	}

	@Override
	public void action_end(int iType) {

	}

	@Override
	public boolean OnTouchPressed(int iPointID, float x, float y) {
		log.v("x:" + x + "y:" + y);
		return false;
	}

	@Override
	public boolean OnTouchMoved(int iPointID, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int iPointID, float x, float y) {

		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent ke) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent ke) {
		return false;
	}

}
