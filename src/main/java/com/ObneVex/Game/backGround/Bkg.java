/*
 * Holds one background layer's position, speed and image; bkgmng draws and scrolls only x, y and
 * im.
 */
package com.ObneVex.Game.backGround;

import com.t3.t3opengl.Image;

import java.util.Random;

public class Bkg {
	public Bkg(float _x, float _y,  float _vx,Image _im) {
		x=_x;
		y=_y;
		vx=_vx;
		im=_im;
		r=new Random();
	}
	int stage;
	public float x;
	public float y;
	float vx;
	Image im;
	Random r;
	int shakeStatus;
	int shakeStatustime;
	public float yuanX;
	public float yuanY;
}
