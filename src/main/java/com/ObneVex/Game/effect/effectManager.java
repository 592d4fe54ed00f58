/*
 * Builds the frame sequences that the effect classes share through tt.effectmng, and runs a
 * fixed-size pool of effects. create places a new effect by type code into the first empty slot.
 * upDate advances each effect and frees its slot once its hp drops to 0 or below, and paint draws
 * whatever remains.
 */
package com.ObneVex.Game.effect;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class effectManager {
	/**
	 * The pool size is fixed by the constructor argument, and create, upDate and paint all loop up
	 * to it.
	 */
	int length;
	effectBase[] effect;
	public FrameSequence fs_npcDie;
	public FrameSequence fs_lanNpcDie;
	public FrameSequence fs_lvNpcDie;
	public FrameSequence fs_huiNpcDie;
	Image[] poJiLu;
	public FrameSequence fs_poJiLu;
	public effectManager(int _length) {
		length=_length;
		effect = new effectBase[length];
		fs_npcDie = new FrameSequence("effect_NPCdie",110f,110f);
		int i;
		// Each death sequence takes the images named "0" to "3" from its imageset, each with a
		// duration of 100.
		for(i=0;i<4;++i)
		{
			fs_npcDie.addFrame(t3.imgMgr.getImageset("effect_NPCdie").getImage(""+i), 0f, 0f, 100);
	    }
		fs_lanNpcDie = new FrameSequence("effect_LanGuaidie",110f,110f);
		for(i=0;i<4;++i)
		{
			fs_lanNpcDie.addFrame(t3.imgMgr.getImageset("effect_LanGuaidie").getImage(""+i), 0f, 0f, 100);
	    }
		fs_lvNpcDie = new FrameSequence("effect_lvGuaiDie",110f,110f);
		for(i=0;i<4;++i)
		{
			fs_lvNpcDie.addFrame(t3.imgMgr.getImageset("effect_lvGuaiDie").getImage(""+i), 0f, 0f, 100);
	    }
		fs_huiNpcDie = new FrameSequence("effect_huiGuaiDie",110f,110f);
		for(i=0;i<4;++i)
		{
			fs_huiNpcDie.addFrame(t3.imgMgr.getImageset("effect_huiGuaiDie").getImage(""+i), 0f, 0f, 100);
	    }
		poJiLu=new Image[]{
		  t3.image("effect_jiLu1"),
		  t3.image("effect_jiLu2"),
		  t3.image("effect_jiLu3"),
		  t3.image("effect_jiLu4"),
		  t3.image("effect_jiLu5"),
		  t3.image("effect_jiLu6")
		};
		// The six images play in the order listed, each with a duration of 100.
		fs_poJiLu = new FrameSequence("poJiLu",206f,222f);
		for(i=0;i<6;++i)
		{
			fs_poJiLu.addFrame(poJiLu[i], 0f, 0f, 100);
	    }
	}
	public void paint(Graphics g){
		for(int i=0;i<length;++i){
			if(effect[i]!=null){
				effect[i].paint(g);
			}
		}
	}
	public void upDate(){
		for(int i=0;i<length;++i){
			if(effect[i]!=null){
				effect[i].upDate();
				// Freeing the slot during the same pass lets create reuse it at once; an effect
				// spawned from inside an update, such as type 9 from effect_jiLu, is also updated
				// in this pass if it lands in a later slot.
				if(effect[i].hp<=0){
					effect[i]=null;
				}
			}
		}
	}
	/**
	 * At most one effect is made per call. The break after the switch ends the search, so an
	 * unknown type code creates nothing, and a full pool also creates nothing.
	 */
	public void create(int type,float x,float y){
		for(int i=0;i<length;++i){ 
			if(effect[i]==null){
				switch(type){
				case 1:effect[i]=new effect_lighting();break;
				case 2:effect[i]=new effect_flower(x,y);break;
				case 3:effect[i]=new effect_npcDie(x,y);break;
				case 4:effect[i]=new effect_lanNpcDie(x,y);break;
				case 5:effect[i]=new effect_lvNpcDie(x,y);break;
				case 6:effect[i]=new effect_huiNpcDie(x,y);break;
				case 7:effect[i]=new effect_zhuaBaoZha(x,y);break;
				case 8:effect[i]=new effect_jiLu();break;
				case 9:effect[i]=new effect_jiLuLiHua();break;
				}
				break;
				
			}
		}
	}
}
