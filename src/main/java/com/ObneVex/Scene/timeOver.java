/*
 * Timed-mode result screen. It fades in and out using 2000-long colour actions and paints
 * tt.hightOfTimeMode and tt.hightestOfTimeMode directly, with no count-up. upDate spins the
 * backdrop and pulses a white spot. Its enter, exit, pause and resume hooks are empty, so it plays
 * no sound and changes no record. Both buttons reset the run fields, clearing tt.hightOfTimeMode
 * rather than tt.hight, before switching to "title" or "game".
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;

public class timeOver extends Scene {
	StateButton sound;
	ComboAction showAct;
	ComboAction hideAct;
	float rotationOfRotationBg;
	float x;
	float size;
	int statusOfSizeChange;

	public timeOver(String n) {
		super(n);
	}

	@Override
	public void init() {
		
		rotationOfRotationBg = 0f;
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 2000, 0));
		set_show_action(showAct.getID());
		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff), new Colour(0xff000000), 2000, 0));
		set_hide_action(hideAct.getID());
		x=10f;
		size=1f;
		statusOfSizeChange=0;
		addChild(sound);
		// Sits 60 higher than the matching gameOver button, in line with this screen's panel
		// content being drawn higher.
		addChild(new Button(240f, 466f, t3.image("menuBtn")) {
			@Override
			public void down(int iPointID) {
				timeOver.this.gotoScene("title", true);
				tt.ps.time = 0;
				Player.hp = 1;
				tt.player.x = 65f;
				tt.bgSpeedNormal = 0.30f;
				tt.touchScreen = false;
				tt.hightOfTimeMode = 0f;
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
		addChild(new Button(240f, 583f, t3.image("tryAgain")) {
			@Override
			public void down(int iPointID) {
				timeOver.this.gotoScene("game", true);
				tt.ps.time = 0;
				Player.hp = 1;
				tt.player.x = 65f;
				tt.bgSpeedNormal = 0.30f;
				tt.touchScreen = false;
				tt.hightOfTimeMode = 0f;
				tt.numOfEnergyBall = 0f;
				// Here zhuazi and bss are cleared before the player's death fields, while the menu
				// button clears them after. The same fields end up set either way, because none of
				// these assignments reads another.
				if (tt.zhuazi != null) {
					tt.zhuazi = null;
				}
				if (tt.bss != null) {
					tt.bss = null;
				}
				tt.player.yOfDie = 550f;
				tt.player.vOfDie = 0;
				tt.player.dieRight = tt.player.dieLeft = false;
				tt.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;
				// Empties each npc slot up to tt.npcmng.length, so the array must have at least
				// that many entries.
				for (int i = 0; i < tt.npcmng.length; i++) {
					if (tt.npcmng.npc[i] != null) {
						tt.npcmng.npc[i] = null;
					}
				}
			}
		});
	}

	@Override
	public void enter() {
		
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
		g.drawImagef(t3.image("backGround"), 0f, 0f, 0f, 0f, 1f, 1f, 0f, -1);
		// The rotating backdrop is centred at y 200 here, compared with 260 in gameOver, and is
		// scaled 3x.
		g.drawImagef(t3.image("rotateBg"), 240f, 200f, 0.5f, 0.5f, 3, 3, rotationOfRotationBg, -1);
		g.drawImagef(t3.image("wallright"), 460f, 400f, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("wallleft"), 20f, 400f, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(t3.image("whiteSpot"), x, 400f, 0.5f, 0.5f, size, size, 0, -1);

		// sx/sy 是宽高的比例
		g.drawImagef(t3.image("gameOver_bg"), 240f, 800f - t3.image("gameOver_lemp").getHeight() - t3.image("gameOver_bg").getHeight() / 2f, 0.5f, 0.5f, 1, 1,
				0f, -1);
		// The lamp's centre is 800 − half its height, so its bottom edge is at 800. The panel
		// drawn just before ends at 800 − lamp height, so the two stack with no gap.
		g.drawImagef(t3.image("gameOver_lemp"), 240f, 800f - t3.image("gameOver_lemp").getHeight() / 2f, 0.5f, 0.5f, 1, 1,
				0f, -1);

		g.drawImagef(t3.image("timingMode"), 210f, 90, 0.5f, 0.5f, 1, 1, 0, -1);
		// Both values are cast from float to int, dropping any fraction, and shown as they are.
		g.drawNumber(t3.image("number_timeN"), 205f, 221f, 0.5f, 0.5f, 1f, 1f, 0, (int) tt.hightOfTimeMode, 0, -1);
		g.drawNumber(t3.image("number_timeN"), 205f, 370f, 0.5f, 0.5f, 1f, 1f, 0, (int) tt.hightestOfTimeMode, 0, -1);

	}

	@Override
	public void upDate() {
		// Rotation grows by 2 per update regardless of lastTime, while the spot's x and size scale
		// with it. The size takes about 2000 time units from 1 to 2 and about 5000 back down.
		rotationOfRotationBg += 2f;
		x += 0.01f * MainGame.lastTime();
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
