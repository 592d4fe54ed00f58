/*
 * Builds the shared managers, player and pass object into tt fields. Each frame it paints and
 * updates them, clears zhuazi and bss once their hp reaches 0, and draws a height counter that
 * depends on tt.mode.
 */
package com.ObneVex.Layer;

import com.ObneVex.Game.Npc.NpcManager;
import com.ObneVex.Game.Player;
import com.ObneVex.Game.effect.effectManager;
import com.ObneVex.Game.pass;
import com.ObneVex.Game.prop.PropManager;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class Sprite extends Layer {
	int colorOfHightNum;

	public Sprite(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		// Capacities are fixed at 30 npcs, 3000 props and 50 effects. prop_coinJiShu2 and UI both
		// read tt.npcmng, so it must be built here before either of them runs.
		tt.npcmng = new NpcManager(30);// npc载入

		tt.player = new Player();

		tt.ps = new pass();

		tt.propmng = new PropManager(3000);

		this.colorOfHightNum = -1;

		tt.effectmng = new effectManager(50);
	}

	@Override
	public void paint(Graphics g) {
		// Paint order sets the layering: npcs, then player, props, zhuazi and bss, with effects
		// drawn last.
		tt.npcmng.Paint(g);

		tt.player.paint(g);
		tt.propmng.Paint(g);

		if (tt.zhuazi != null) {
			tt.zhuazi.Paint(g);
		}
		if (tt.bss != null) {
			tt.bss.Paint(g);
		}

		tt.effectmng.paint(g);
		// Mode 2 shows tt.hight at double scale. Mode 1 shows hightOfTimeMode scaled by bgSpeedUp
		// and tinted with the colour chosen in upDate. Other modes draw no number.
		if (tt.mode == 2) {
			g.drawNumber(t3.image("numberN"), 240, 100, 0.5f, 0.5f, 2, 2, 0,
					(int) tt.hight, 0, -1);
		} else if (tt.mode == 1) {
			g.drawNumber(t3.image("number_timeN"), 240, 250, 0.5f, 0.5f,
					tt.bgSpeedUp, tt.bgSpeedUp, 0,
					(int) tt.hightOfTimeMode, 0, colorOfHightNum);
		}
	}

	@Override
	public void upDate() {

		// Chooses the counter colour from the band bgSpeedUp falls in: 1.5 lands in the 1.4 to 1.6
		// band, and 1.1 or below keeps -1.
		if (tt.bgSpeedUp <= 1.1f) {
			this.colorOfHightNum = -1;
		} else if (tt.bgSpeedUp > 1.1 && tt.bgSpeedUp < 1.2f) {
			this.colorOfHightNum = 0xff00ff00;
		} else if (tt.bgSpeedUp >= 1.2f && tt.bgSpeedUp < 1.4f) {
			this.colorOfHightNum = 0xffcccc00;
		} else if (tt.bgSpeedUp >= 1.4f && tt.bgSpeedUp < 1.6f) {
			this.colorOfHightNum = 0xffff0000;
		} else if (tt.bgSpeedUp >= 1.6f && tt.bgSpeedUp < 1.8f) {
			this.colorOfHightNum = 0xff000099;
		} else if (tt.bgSpeedUp >= 1.8f && tt.bgSpeedUp < 2.0f) {
			this.colorOfHightNum = 0xff00ff66;// 淡绿
		} else if (tt.bgSpeedUp >= 2.0f && tt.bgSpeedUp < 2.2f) {
			this.colorOfHightNum = 0xff000000;// 黑色
		} else if (tt.bgSpeedUp >= 2.0f && tt.bgSpeedUp < 2.2f) {
			this.colorOfHightNum = 0xff00ffff;
		} else if (tt.bgSpeedUp >= 2.2f && tt.bgSpeedUp < 2.4f) {
			this.colorOfHightNum = 0xffff9966;
		} else if (tt.bgSpeedUp >= 2.4f && tt.bgSpeedUp < 2.6f) {
			this.colorOfHightNum = 0xff66ffff;
		} else if (tt.bgSpeedUp >= 2.6f && tt.bgSpeedUp < 2.8f) {
			this.colorOfHightNum = 0xffff0033;// 桃红色
		} else if (tt.bgSpeedUp >= 2.8f && tt.bgSpeedUp < 3.0f) {
			this.colorOfHightNum = 0xffccff00;
		} else if (tt.bgSpeedUp >= 3.0f) {
			this.colorOfHightNum = 0xff000033;// 兰色
		}

		tt.npcmng.UpDate();
		tt.player.upDate();
		tt.ps.upDate();

		tt.propmng.UpDate();

		tt.effectmng.upDate();

		// Each is updated first and cleared once its hp is 0 or less, so the null checks guard
		// both paint and update.
		if (tt.zhuazi != null) {
			tt.zhuazi.UpDate();
			if (tt.zhuazi.hp <= 0) {
				tt.zhuazi = null;
			}
		}
		if (tt.bss != null) {
			tt.bss.UpDate();
			if (tt.bss.hp <= 0) {
				tt.bss = null;
			}
		}

	}
}
