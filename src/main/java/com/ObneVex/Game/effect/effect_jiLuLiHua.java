/*
 * Plays the shared fs_poJiLu sequence once at a random point, and its playEnd sets hp to 0 so the
 * manager frees the slot.
 */
package com.ObneVex.Game.effect;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3window.Graphics;

import java.util.Random;

public class effect_jiLuLiHua extends effectBase{

	  FrameSequence fs;
	  FrameAnimation fa;
	  Random r;
	  int time;
	  public effect_jiLuLiHua() {
			hp = 1;
			fs=tt.effectmng.fs_poJiLu;
			fa=new FrameAnimation(){
				@Override
				public void playEnd(String name) {
					effect_jiLuLiHua.this.hp = 0;
				}
			};
			fa.setMode(0);
			r=new Random();
			time=0;
			fa.playFrameSequence(fs); 
			// x falls in 80 to 399; y is abs(nextInt() % 200) plus 100, so it falls in 100 to 299.
			x=Math.abs(r.nextInt() % 320)+80;
			y=Math.abs(r.nextInt() % 200)+200-100;
	  }
	
		@Override
		public void paint(Graphics g) {
			fa.paintf(g,x,y,0.5f,0.5f,1f, 1f,0,-1);
		}
		@Override
		public void upDate() {
				fa.upDate();
		}
	
}
