/*
 * Manages a fixed pool of background layers. create fills the first free slot, upDate scrolls each
 * layer down and wraps y by the image height, and paint draws each layer as a column of stacked
 * copies.
 */
package com.ObneVex.Game.backGround;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

public class bkgmng {
	/**
	 * The array is sized from length when the object is built, so changing length afterwards does
	 * not resize it.
	 */
	public int length=30;
	public Bkg[] bkg = new Bkg[length];
	public int time;
	public void paint(Graphics g){
		for(int i=0;i<bkg.length;++i){
			if(bkg[i] != null){
				// tile the background vertically so the scrolling never shows a gap
				g.drawImagef(bkg[i].im,bkg[i].x,(bkg[i].im.height()*7)+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,(bkg[i].im.height()*6)+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,(bkg[i].im.height()*5)+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,(bkg[i].im.height()*4)+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,(bkg[i].im.height()*3)+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,(bkg[i].im.height()*2)+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,bkg[i].im.height()+bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,bkg[i].y,0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,bkg[i].y-bkg[i].im.height(),0.5f,0,1,1,0,-1);
				g.drawImagef(bkg[i].im,bkg[i].x,bkg[i].y-(bkg[i].im.height()*2),0.5f,0,1,1,0,-1);
			}
		}
}

	public void upDate() {
		for(int i=0;i<bkg.length;++i){
			if(bkg[i] != null){
				if(!tt.gameOver){
					// Scrolling stops while tt.gameOver is set, but the wrap checks below still
					// run every frame.
					bkg[i].y+=tt.bgSpeedNormal*MainGame.lastTime()*tt.bgSpeedUp;
				}
				// Example with h 100: y 230 drops to 130 and stays there, while y 80 fails the
				// first test and is raised to 180.
				if(bkg[i].y>=bkg[i].im.height()){
					bkg[i].y-=bkg[i].im.height();
				}
				if(bkg[i].y<=bkg[i].im.height()){
					bkg[i].y+=bkg[i].im.height();
				}
			}

		}
	}
	/**
	 * Only the first empty slot is filled; when all 30 slots are taken the call creates nothing.
	 */
	public void create(float _x, float _y,  float _vx,Image _im){
		for(int i=0;i<bkg.length;++i){
			if(bkg[i]== null){
				bkg[i]=new Bkg(_x,_y,_vx,_im);
				break;
			}
		}
	}
}
