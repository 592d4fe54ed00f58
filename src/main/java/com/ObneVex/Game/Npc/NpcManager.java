/*
 * Holds a fixed-size pool of falling objects and the shared animation frames they play. The
 * constructor loads every frame sequence once, and the NPC constructors read them back through
 * tt.npcmng, so that field must hold a built manager before Create is called. Create puts a new
 * object into the first empty slot. UpDate moves each live object, lets every slot test it for a
 * hit, and frees its slot once hp drops to 0 or y passes 900. Paint draws whatever slots are still
 * non-null.
 */
package com.ObneVex.Game.Npc;

import com.melrirel.spacejump01.HitObject;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class NpcManager {
	/**
	 * Slots hold null when free; the array never grows, so at most max objects are alive at once.
	 */
	public NpcBase[] npc;
	/**
	 * Equals npc.length after construction; the loops below read npc.length directly.
	 */
	public int length;
	public FrameSequence fs_blueBear;
	public FrameSequence fs_monster1;
	public FrameSequence fs_monster2;
	public FrameSequence fs_energyBall;
	public FrameSequence fs_boll1;
	public FrameSequence fs_boll2;
	public FrameSequence fs_heiGuai;
	Image[] naoZhong;
	public FrameSequence fs_naoZhong;
	public FrameSequence fs_PlayerHuoJian;
	Image[] zhua;
	public FrameSequence fs_zhua;
	Image[] effect_huoJian;
	public FrameSequence fs_huoJianEffect;
	Image[] hudun;
	public FrameSequence fs_hudun;
	Image[] zhuaBaoZha;
	public FrameSequence fs_zhuaBaoZha;
	Image[] zhuaZha;
	public FrameSequence fs_zhuaZha;
	Image[] boss;
	public FrameSequence fs_boss;
	Image[] boss_fire;
	public FrameSequence fs_bossfire;

	public NpcManager(int max) {
		length = max;
		npc = new NpcBase[length];

		int i;
		// Each imageset-based sequence takes its frames by the names "0", "1", and so on, so the
		// loop bound sets how many of that set's frames are added.
		fs_blueBear = new FrameSequence("monster3", 70, 70);
		for (i = 0; i < 2; i++)
			fs_blueBear.addFrame(t3.imgMgr.getImageset("monster3").getImage("" + i), 0, 0, 600);

		fs_monster1 = new FrameSequence("monster1", 100, 100);
		for (i = 0; i < 4; i++)
			fs_monster1.addFrame(t3.imgMgr.getImageset("monster1").getImage("" + i), 0, 0, 100);

		fs_monster2 = new FrameSequence("monster2", 110, 110);
		for (i = 0; i < 4; i++)
			fs_monster2.addFrame(t3.imgMgr.getImageset("monster2").getImage("" + i), 0, 0, 100);

		fs_energyBall = new FrameSequence("energyBall", 80, 80);
		for (i = 0; i < 4; i++)
			fs_energyBall.addFrame(t3.imgMgr.getImageset("energyBall").getImage("" + i), 0, 0, 100);

		fs_boll1 = new FrameSequence("boll1", 80, 80);
		for (i = 0; i < 4; i++)
			fs_boll1.addFrame(t3.imgMgr.getImageset("boll1").getImage("" + i), 0, 0, 100);

		fs_boll2 = new FrameSequence("boll2", 80, 80);
		for (i = 0; i < 4; i++)
			fs_boll2.addFrame(t3.imgMgr.getImageset("boll2").getImage("" + i), 0, 0, 100);

		fs_heiGuai = new FrameSequence("heiGuai", 72, 53);
		for (i = 0; i < 3; i++)
			fs_heiGuai.addFrame(t3.imgMgr.getImageset("heiGuai").getImage("" + i), 0, 0, 200);

		naoZhong = new Image[] { 
				t3.image("t1"), t3.image("t2"), t3.image("t3"), t3.image("t4"), t3.image("t5"), t3.image("t6"),
				t3.image("t7"), t3.image("t8") };
		fs_naoZhong = new FrameSequence("naozhong", 63, 78);
		// The bound of 8 must stay equal to naoZhong.length; a shorter array throws
		// ArrayIndexOutOfBoundsException here.
		for (i = 0; i < 8; i++) {
			fs_naoZhong.addFrame(naoZhong[i], 0, 0, 200);
		}

		fs_PlayerHuoJian = new FrameSequence("huoJian", 63, 78);
		for (i = 0; i < 2; i++) {
			fs_PlayerHuoJian.addFrame(t3.imgMgr.getImageset("huoJian").getImage("" + i), 0, 0, 100);
		}

		zhua = new Image[] { t3.image("zhua1"), t3.image("zhua2"), t3.image("zhua3") };
		fs_zhua = new FrameSequence("huo", 509, 439);// 509x439
		for (i = 0; i < 3; i++) {
			fs_zhua.addFrame(zhua[i], 0, 0, 100);
		}
		effect_huoJian = new Image[] { t3.image("effect_huoJian1"), t3.image("effect_huoJian2"),
				t3.image("effect_huoJian3"), t3.image("effect_huoJian4") };
		fs_huoJianEffect = new FrameSequence("effect_huoJian", 227, 567);
		for (i = 0; i < 4; i++) {
			fs_huoJianEffect.addFrame(effect_huoJian[i], 0, 0, 100);
		}

		hudun = new Image[] { t3.image("hudun1"), t3.image("hudun2"), t3.image("hudun3"), t3.image("hudun4") };
		fs_hudun = new FrameSequence("hudun", 148, 148);
		for (i = 0; i < 4; i++) {
			fs_hudun.addFrame(hudun[i], 0, 0, 300);
		}

		zhuaBaoZha = new Image[] { t3.image("zhuaBomb1"), t3.image("zhuaBomb2"), t3.image("zhuaBomb3"),
				t3.image("zhuaBomb4"), t3.image("zhuaBomb5"), t3.image("zhuaBomb6") };
		fs_zhuaBaoZha = new FrameSequence("zhuaBaoZha", 128, 128);
		for (i = 0; i < 6; i++){
			fs_zhuaBaoZha.addFrame(zhuaBaoZha[i], 0, 0, 100);
		}
		
		zhuaZha = new Image[]{
		t3.image("zhuaZha1"), t3.image("zhuaZha2"), t3.image("zhuaZha3"),
				t3.image("zhuaZha4"), t3.image("zhuaZha5") };
		fs_zhuaZha = new FrameSequence("zhuaZha", 120, 160);
		for (i = 0; i < 5; i++) {
			fs_zhuaZha.addFrame(zhuaZha[i], 0, 0, 50);
		}

		boss = new Image[] {
				t3.image("bossJump_1"), t3.image("bossJump_2"), t3.image("bossJump_3")
		};
		fs_boss = new FrameSequence("boss" , 278, 408);
		for(i = 0; i < 3; i++){
			fs_boss.addFrame(boss[i], 0, 0, 100);
		}
		
		boss_fire = new Image[]{
				t3.image("boss_fire_1"), t3.image("boss_fire_2"),t3.image("boss_fire_3")
		};
		fs_bossfire = new FrameSequence("boss_fire", 290, 408);
		for(i = 0; i < 3; i++) {
			fs_bossfire.addFrame(boss_fire[i], 0, 0, 300);
		}
	}

	public void Paint(Graphics g) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null)
				npc[i].Paint(g);
		}
	}

	/**
	 * Per-frame step for each live slot, in this order: move, offer it for collisions, then free
	 * the slot if it is done.
	 */
	public void UpDate() {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].UpDate();
				// The object just updated is passed as the HitObject to every live slot, itself
				// included. Each subclass's hitCheck decides by obj.type whether to react, so an
				// object of a matching type can set other slots' hp to 0.
				hitChedk(npc[i]);
				// Only this slot is cleared here. An earlier slot zeroed by this check keeps its
				// entry, and is painted once more, until the next UpDate reaches it. The y 900
				// limit sits beyond the 850 or 880 at which the subclasses set hp to 0 themselves.
				if (npc[i].hp <= 0)
					npc[i] = null;
				else if (npc[i].y >= 900)
					npc[i] = null;
			}
		}
	}

	/**
	 * Does no test of its own: it forwards obj to each non-null slot's hitCheck and ignores the
	 * returned booleans.
	 */
	public void hitChedk(HitObject obj) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null)
				npc[i].hitCheck(obj);
		}
	}

	/**
	 * Only the first free slot is filled, then the loop breaks; when every slot is taken the call
	 * does nothing.
	 */
	public void Create(int type, float _x, float _y) {
		int i = 0;
		while (i < npc.length) {
			if (npc[i] != null) {
				i++;
				continue;
			}
			// Only coin (5) and boss_bullet (15) use _x and _y; the rest choose their own start. A
			// type with no case, such as 14, leaves the slot null, so nothing is created.
			switch (type) {
			case 1:
				npc[i] = new Npc_blueBear();
				break;
			case 2:
				npc[i] = new Npc_monster1();
				break;
			case 3:
				npc[i] = new Npc_monster2();
				break;
			case 4:
				npc[i] = new Npc_heiGuai();
				break;
			case 5:
				npc[i] = new Npc_coin(_x, _y);
				break;
			case 6:
				npc[i] = new Npc_clock();
				break;
			case 7:
				npc[i] = new npc_ci();
				break;
			case 8:
				npc[i] = new PlayerHuoJian();
				break;
			case 9:
				npc[i] = new Npc_geDuan();
				break;
			case 10:
				npc[i] = new Npc_geDuanCi();
				break;
			case 11:
				npc[i] = new Npc_hengDang();
				break;
			case 12:
				npc[i] = new hudun();
				break;
			case 13:
				npc[i] = new Npc_zhua();
				break;
			case 15:
				npc[i] = new boss_bullet(_x, _y);
				break;
			}
			break;
		}
	}
}
