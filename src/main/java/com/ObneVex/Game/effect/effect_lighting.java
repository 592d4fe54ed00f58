/*
 * Draws the shared fs_energyBall animation as a row of ten copies at y 30 and 0.8 scale, all
 * advanced by one animation.
 */
package com.ObneVex.Game.effect;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3window.Graphics;

public class effect_lighting extends effectBase {
	
  FrameSequence fs1;
  FrameAnimation fa1;
  public effect_lighting(){
	  super(); 
	  hp=1; 
	  fs1=tt.npcmng.fs_energyBall; 
	  fa1=new FrameAnimation();
	  fa1.setMode(3); 
	  fa1.playFrameSequence(fs1);  
  }
	@Override
	public void paint(Graphics g) {		
	for(int i=0;i<10;i++){
		// Copy i is placed at x = i*40+60, so the row runs from 60 to 420.
		fa1.paintf(g,i*40+60,30,0.5f,0.5f,0.8f, 0.8f,0,-1);  
		}
	}

	@Override
	public void upDate() {
		fa1.upDate();  
	}

}
