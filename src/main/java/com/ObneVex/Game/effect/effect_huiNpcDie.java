/*
 * Plays the shared fs_huiNpcDie sequence once, drawn at 1.2 scale and centred on the position it
 * is given; upDate advances the frames.
 */
package com.ObneVex.Game.effect;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3window.Graphics;

public class effect_huiNpcDie extends effectBase {
  FrameSequence fs;
  FrameAnimation fa;
  public effect_huiNpcDie(float _x, float _y) {
		x=_x;
		y=_y;
		hp = 1;
		fs=tt.effectmng.fs_huiNpcDie;
		fa=new FrameAnimation(){
			@Override
			public void playEnd(String name) {
				// Setting hp to 0 at the end of the animation is what makes effectManager free
				// this slot.
				effect_huiNpcDie.this.hp = 0;                
			}
		};
		fa.setMode(0);
		fa.playFrameSequence(fs);
		hp = 1;		
  }
	@Override
	public void paint(Graphics g) {
		fa.paintf(g,x,y,0.5f,0.5f,1.2f, 1.2f,0,-1);
	}
	@Override
	public void upDate() {
			fa.upDate();
	}
}
