/*
 * Heads-up layer with a pause button, a boost button and an energy bar whose width and label
 * follow tt.numOfEnergyBall.
 */
package com.ObneVex.Layer;

import com.ObneVex.Game.Player;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class UI extends Layer {
	/**
	 * Shared vertical offset, so the controls sit at -55 + 740 = 685.
	 */
	float gaidong = -55;
	float biLi = 1.0F;

	public UI(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);

		addChild(new Button(430, 30, t3.image("pauseBtn")) {

			@Override
			public void down(int pointerID) {
				t3.sceneMgr.getScene("game").showScene("pause", false);
			}
		});

		addChild(new Button(400, gaidong + 740, t3.image("jiaSuBtn1"), t3
				.image("jiaSuBtn2")) {
			@Override
			public void down(int pointerID) {
				// Acts only while Player.hp is above 0: at 100 energy or more it spawns npc type
				// 8, otherwise it sets tt.playerJiaSu.
				if (Player.hp > 0) {
					if (tt.numOfEnergyBall >= 100) {
						tt.npcmng.Create(8, 0, 0);
					} else {
						tt.playerJiaSu = true;
					}

				}
			}
		});

	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("tiaoCao"), 60, gaidong + 740, 0, 0.5f, 1, 1, 0,
				-1);
		g.drawImagef(t3.image("tiaoTou"), 60, gaidong + 740, 0, 0.5f, 1, 1, 0,
				-1);
		g.drawImagef(t3.image("tiao"), 95, gaidong + 740, 0, 0.5f, this.biLi, 1,
				0, -1);
		g.drawImagef(t3.image("baifenhao"), 210, gaidong + 740, 0, 0.5f, 1, 1,
				0, -1);
		g.drawNumber(t3.image("numOfBlueN"), 190, gaidong + 740, 1, 0.5f, 1, 1,
				0, (int) tt.numOfEnergyBall, 0, -1);
	}

	@Override
	public void upDate() {
		// The bar's x scale is energy over 100, so an energy of 50 draws the bar at half width.
		this.biLi=tt.numOfEnergyBall / 100f;
	}

}
