/*
 * A pause overlay on top of the game with three buttons. Try again resets the run's shared state
 * and returns to the game. Continue returns to the game unchanged. Back to menu hides this overlay
 * and the game, opens the title and resets most of the same state. Entering shows an ad.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.ObneVex.AdunionIns;
import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Pause extends Scene {

	public Pause(String name) {
		super(name);
	}

	@Override
	public void init() {
		addChild(new Button(240,460,t3.image("tryAgainBtn"))
		{
			@Override
			public void down(int pointerID) {
				// Game stops the main music when hp drops to 0, so it is restarted here only if it
				// is silent.
				if (!t3.gameAudio.get("mainMusic").isPlaying())
					t3.gameAudio.playSound("mainMusic");
				Pause.this.back2Scene("game");
				tt.ps.time=0;
				Player.hp=1;
				tt.player.x=65;
				tt.bgSpeedNormal=0.3f;
				tt.touchScreen=false;
				// Both height counters are zeroed, so either mode restarts from 0.
				tt.hight=0;
				tt.hightOfTimeMode=0;
				tt.numOfEnergyBall=0;
				tt.player.yOfDie=550;
				tt.player.vOfDie=0;
				tt.player.dieLeft=tt.player.dieRight=false;
				tt.player.playerPosition=Player.LEFT;
				Player.playerAction=Player.RUNLEFT;
				if (tt.zhuazi!=null)
				tt.zhuazi=null;
				// Empties every NPC slot and then every prop slot, so nothing from the old run
				// remains.
				for (int i = 0; i < tt.npcmng.length; i++) {
					if (tt.npcmng.npc[i]!=null) {
						tt.npcmng.npc[i]=null;
					}
				}
				for (int i = 0; i < tt.propmng.length; i++) {
					if (tt.propmng.prop[i]!=null) {
						tt.propmng.prop[i]=null;
					}
				}
				tt.counter=0;
				tt.num=0;
				tt.goushu=false;
				tt.playRunFast=false;
				// Zeroing the speed-up keeps a boost from carrying into the new run.
				Game.timeOfSpeedUp=0;
			}
		}
		);
		
		addChild(new Button(110,460,t3.image("GoOnBtn"))
		{
			@Override
			public void down(int pointerID) {
				t3.sceneMgr.getScene("pause").back2Scene("game");
			}
		});
		
		addChild(new Button(370,460,t3.image("backToMenuBtn_pause"))
		{
			@Override
			public void down(int pointerID) {
				// Both scenes are hidden before the title is opened.
				t3.sceneMgr.getScene("pause").hide(false);
				t3.sceneMgr.getScene("game").hide(false);
				Pause.this.gotoScene("title", true);
				// Same reset as try again, but without hightOfTimeMode, props, counter, num,
				// goushu, playRunFast or speed-up.
				tt.ps.time=0;
				Player.hp=1;
				tt.player.x=65;
				tt.bgSpeedNormal=0.3f;
				tt.touchScreen=false;
				tt.hight=0;
				tt.numOfEnergyBall=0;
				tt.player.yOfDie=550;
				tt.player.vOfDie=0;
				tt.player.dieLeft=tt.player.dieRight=false;
				tt.player.playerPosition=Player.LEFT;
				Player.playerAction=Player.RUNLEFT;
				if (tt.zhuazi!=null)
				tt.zhuazi=null;
				
				for (int i = 0; i < tt.npcmng.length; i++) {
					if (tt.npcmng.npc[i]!=null) {
						tt.npcmng.npc[i]=null;
					}
				}
			}
		});
	}

	@Override
	public void enter() {
		//显示插屏广告
		AdunionIns.GetInstance(MainGame.d_activity).ShowAds("gamepause");
	}

	@Override
	public void exit() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void paint(Graphics g) {
		// The frame and its text are drawn centred, with the text 20 pixels higher.
		g.drawImagef(t3.image("pauseKuang"), 240, 400, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("pauseZi"), 240, 380, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
	}

	@Override
	public void action_end(int handle) {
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
