/*
 * Twelve stars burst from one point. Each moves along its own direction at a fixed step, grows and
 * then shrinks while spinning, and hp becomes 0 once the size reaches zero. Five star images are
 * shared among the twelve positions.
 */
package com.ObneVex.Game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.Random;

public class effect_flower extends effectBase{
	float[] x;
	float[] y;
	float[] vx;
	float[] vy;
	int status;
	float[] angle;
	/**
	 * The size starts at 1, grows to 1.5 while status is 0, then shrinks to 0 while status is 1.
	 */
	float size=1f;
	float rotation;
	Image im1;
	Image im2;
	Image im3;
	Image im4;
	Image im5;
	Random r;
	float angleStep;
	public effect_flower(float _x,float _y) {
		super();
		hp=1;
		im1 = t3.image("starr1");
		im2 = t3.image("starr2");
		im3 = t3.image("starr3");
		im4 = t3.image("starr4");
		im5 = t3.image("starr5");
		r= new Random();
		angle=new float[12];
		vx=new float[12];
		vy=new float[12];
		x=new float[12];
		y=new float[12];
		status=0;
		for(int i=0;i<12;i++){
			x[i]=_x;
			y[i]=_y;
			// angleStep is drawn again per star in 25..34, so star i lies between i*25 and i*34
			// degrees; star 11 lands between 275 and 374.
			angleStep=Math.abs(r.nextInt() % 10)+25;
			angle[i]=angleStep*i;
			// The speed is 6 in every direction; for example, a star at 90 degrees gets vx near 0
			// and vy of 6.
			vx[i] = (float)Math.cos(T3Math.DegToRad(angle[i])) * 6f;
			vy[i] = (float)Math.sin(T3Math.DegToRad(angle[i])) * 6f;
		}
		rotation=0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im1,x[0],y[0],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im2,x[1],y[1],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im3,x[2],y[2],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im4,x[3],y[3],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im5,x[4],y[4],0.5f,0.5f,size,size,rotation,-1);
		
		g.drawImagef(im1,x[6],y[6],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im2,x[7],y[7],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im3,x[8],y[8],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im4,x[9],y[9],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im5,x[10],y[10],0.5f,0.5f,size,size,rotation,-1);
		
		g.drawImagef(im1,x[11],y[11],0.5f,0.5f,size,size,rotation,-1);
		g.drawImagef(im2,x[5],y[5],0.5f,0.5f,size,size,rotation,-1);
	}

	@Override
	public void upDate() {
		for(int i=0;i<12;i++){
			// Positions move by the fixed velocity on each call, independent of MainGame.lastTime.
			x[i]+=vx[i];
			y[i]+=vy[i];
		}
		//size
		if(status==0){
			size+=0.01f*MainGame.lastTime(); 
			if(size>=1.5f){
				status=1;
			}
		}else if(status==1){
			size-=0.0015f*MainGame.lastTime(); 
			if(size<=0){
				hp=0;
			}
		}
		// The spin is scaled by frame time: with lastTime 16 the rotation drops 9.6 degrees per
		// update.
		rotation-=0.6f*MainGame.lastTime();
	}

}
