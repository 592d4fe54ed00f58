/*
 * Shows the zi_jiLu image at (240, 200) while the paoxiang sound plays, and spawns type-9 effects
 * through tt.effectmng.
 */
package com.ObneVex.Game.effect;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class effect_jiLu extends effectBase{
	
	int time;
	public effect_jiLu(){
		super();
		x=0;
		y=0;
		hp = 1;
		time=0;
		t3.gameAudio.playSound("paoxiang");
	}
	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("zi_jiLu"),240,200,0.5f,0.5f,1,1,0,-1);
	}

	@Override
	public void upDate() {
		time++;
		
		// Spawning every 5th update for 200 updates gives 40 spawns, because the spawn at time 200
		// still happens before the effect ends.
		if(time%5==0){
			tt.effectmng.create(9, 0, 0);
		}
		if(time>=200){
		  hp = 0;
		  t3.gameAudio.stopSound("paoxiang");
		}
	}

}
