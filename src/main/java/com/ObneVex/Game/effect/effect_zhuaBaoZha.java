/*
 * On creation this explosion sets tt.Shakee, starts the fs_zhuaBaoZha sequence held by tt.npcmng,
 * and plays the bomb sound; after that, upDate only advances the animation.
 */
package com.ObneVex.Game.effect;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * Explosion drawn at double size, turned -45 degrees; playEnd sets hp to 0 so the manager frees it.
 */
public class effect_zhuaBaoZha extends effectBase {

  FrameAnimation fa1;
  FrameSequence fs1;
  public effect_zhuaBaoZha(float _x, float _y) {
	 super();
	 hp = 1;
	 x=_x;
	 y=_y;
	 fa1=new FrameAnimation(){
		@Override
		public void playEnd(String name) {
			effect_zhuaBaoZha.this.hp = 0;
		}
	 };
	 // The flag is set once, in the constructor, each time one of these effects is made.
	 tt.Shakee=true;
	 fs1=tt.npcmng.fs_zhuaBaoZha;
	 fa1.setMode(0);
	 fa1.playFrameSequence(fs1);  
	 // Each create call with type 7 plays the sound once more, so overlapping explosions each
	 // sound.
	 t3.gameAudio.playSfx("bomb");
	}

	@Override
	public void paint(Graphics g) {
		fa1.paintf(g,x,y,0.5f,0.5f,2f, 2f,-45,-1);
	}

	@Override
	public void upDate() {
		fa1.upDate();
	}
}
