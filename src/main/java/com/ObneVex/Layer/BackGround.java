/*
 * Draws the scrolling backdrop: a fixed full image, then stars, moon, cloud and the bollll image.
 * Each update moves these in y by a rate times MainGame.lastTime(), then hands paint and update to
 * the bkgmng it creates in tt.bg. Drawing order sets the layering, so the backdrop goes first and
 * tt.bg last.
 */
package com.ObneVex.Layer;

import com.ObneVex.Game.backGround.bkgmng;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import java.util.Random;

public class BackGround extends Layer {
	FrameSequence fs;
	Image im[];
	float x, y;
	float xOfBg, xOfMoon, xOfStar1, xOfStar2, xOfStar3, xOfStar4;
	float yOfMoom, yOfStar1, yOfStar2, yOfStar3, yOfStar4;
	float yOfBolll,yOfCloud;
	FrameAnimation fa;
	Random r;


	public BackGround(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		// This layer creates tt.bg, so it must exist before paint or upDate call into it.
		tt.bg = new bkgmng();
		xOfBg = 0f;
		xOfMoon = 300.0f;
		xOfStar1 = 450.0f;
		xOfStar2 = 200.0f;
		xOfStar3 = 300.0f;
		xOfStar4 = 200.0f;
		yOfMoom = 200.0f;
		yOfStar1 = 100.0f;
		yOfStar2 = 400.0f;
		yOfStar3 = 600.0f;
		yOfStar4 = -100.0f;
		yOfBolll=610.0f;
		yOfCloud=-300f;
		fa = new FrameAnimation();
		fa.setMode(3);
		r=new Random();
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("backGround"), 240, 400, 0.5f, 0.5f, 1, 1, 0,
				-1);
		g.drawImagef(t3.image("star3"), xOfStar3, yOfStar3, 0.5f, 0.5f, 1, 1,
				0, -1);
		g.drawImagef(t3.image("star2"), xOfStar2, yOfStar2, 0.5f, 0.5f, 1, 1,
				0, -1);
		g.drawImagef(t3.image("star1"), xOfStar1, yOfStar1, 0.5f, 0.5f, 1, 1,
				0, -1);
		g.drawImagef(t3.image("star4"), xOfStar4, yOfStar4, 0.5f, 0.5f, 1, 1,
				0, -1);		
		g.drawImagef(t3.image("moon"), xOfMoon, yOfMoom, 0.5f, 0.5f, 1, 1, 0,
				-1);
		g.drawImagef(t3.image("cloud"), 240, yOfCloud, 0.5f, 0.5f, 1, 1,
				0, -1);
		g.drawImagef(t3.image("bollll"), 240, yOfBolll, 0.5f, 0.5f, 1, 1,
				0, -1);	
		tt.bg.paint(g);
	}

	@Override
	public void upDate() {
		tt.bg.upDate();
		// Motion scales with frame time: a 16-unit frame moves the moon 0.08 × 16 = 1.28, and the
		// stars use smaller rates so they drift more slowly.
		yOfMoom += 0.08f*MainGame.lastTime();
		// Past 900 each body wraps to -100 and takes a new x from 0 to 479.
		if (yOfMoom>900) {
			yOfMoom=-100;
			xOfMoon=Math.abs(r.nextInt()%480);
		}
		yOfStar1 += 0.004f*MainGame.lastTime();
		if (yOfStar1>900) {
			yOfStar1=-100;
			xOfStar1=Math.abs(r.nextInt()%480);
		}
		yOfStar2 += 0.002f*MainGame.lastTime();
		if (yOfStar2>900) {
			xOfStar2=Math.abs(r.nextInt()%480);
			yOfStar2=-100;
		}
		yOfStar3 += 0.001f*MainGame.lastTime();
		if (yOfStar3>900) {
			yOfStar3=-100;
			xOfStar3=Math.abs(r.nextInt()%480);
		}
		yOfStar4 += 0.006f*MainGame.lastTime();
		if (yOfStar4>900) {
			yOfStar4=-100;
			xOfStar4=Math.abs(r.nextInt()%480);
		}
		
		yOfBolll +=0.01f*MainGame.lastTime();
		yOfCloud += 1f*MainGame.lastTime();
		// The cloud moves fastest and wraps only after passing 20000, restarting at -500.
		if (yOfCloud>=20000) {
			yOfCloud=-500;
		}
	}
}
