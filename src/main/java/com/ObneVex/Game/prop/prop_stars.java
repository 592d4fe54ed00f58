/*
 * A star particle that flies off at a random angle at speed 6 and shrinks on each update until its
 * size reaches 0 and hp is cleared.
 */
package com.ObneVex.Game.prop;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class prop_stars extends PropBase {

	float size;
	Random r;
	float angle;
	float vx, vy;
	int typeOfStar;
	Image im;

	public prop_stars(float _x, float _y) {
		this.hp = 1;
		this.x = _x;
		this.y = _y;
		this.size = 1.0f;
		r = new Random();
		// abs of nextInt() % 180 gives 0 to 179, so sin is never negative and vy is never
		// positive; an angle of 90 gives vx near 0 and vy -6.
		this.angle = Math.abs(r.nextInt() % 180);
		this.vx = (float) Math.cos(T3Math.DegToRad(angle)) * 6;
		this.vy = -(float) Math.sin(T3Math.DegToRad(angle)) * 6;
		// Picks one of seven tinted images, index 0 to 6.
		this.typeOfStar = Math.abs(r.nextInt() % 7);
		if (typeOfStar == 0) {
			im = t3.image("star_red");
		} else if (typeOfStar == 1) {
			im = t3.image("star_green");
		} else if (typeOfStar == 2) {
			im = t3.image("star_blue");
		} else if (typeOfStar == 3) {
			im = t3.image("star_lightRed");
		} else if (typeOfStar == 4) {
			im = t3.image("star_lightYellow");
		} else if (typeOfStar == 5) {
			im = t3.image("star_orange");
		} else if (typeOfStar == 6) {
			im = t3.image("star_yellow");
		}

	}

	@Override
	public void Paint(Graphics g) {
		g.drawImagef(im, x, y, 0.5f, 0.5f, this.size, this.size, 0,
				-1);
	}

	@Override
	public void UpDate() {
		x += vx;
		y += vy;
		this.size -= 0.004f * MainGame.lastTime();
		if (size <= 0) {
			this.hp = 0;
		}
	}
}
