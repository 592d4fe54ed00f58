/*
 * Holds game-wide state as static fields, so every scene and game object shares one copy without
 * passing an instance around. Object references such as the player, the managers, the background
 * and the UI are null until assigned, and the counters, flags and heights start at the values
 * given here. Main.loadHights and Main.saveHights read and write the best heights stored in these
 * fields.
 */
package com.melrirel.spacejump01;

import com.ObneVex.Game.Npc.NpcManager;
import com.ObneVex.Game.Player;
import com.ObneVex.Game.Zhuazi;
import com.ObneVex.Game.backGround.bkgmng;
import com.ObneVex.Game.boss;
import com.ObneVex.Game.effect.effectManager;
import com.ObneVex.Game.pass;
import com.ObneVex.Game.prop.PropManager;
import com.ObneVex.Layer.UI;

public class tt {
	public static pass ps;
	public static Player player;
	public static NpcManager npcmng;
	public static effectManager effectmng;
	public static boss bss;

	public static int numOfCoinArrived = 0;
	public static int counter = 0;
	public static boolean goushu=false;
	public static int num = 0;
	public static boolean gameOver = false;
	public static boolean playRunFast = false;
	public static int phase = 1;
	public static float bgSpeedUp = 1.0f;
	public static float bgSpeedNormal = 0.3f;
	public static boolean newJiLu =false;
	public static boolean touchScreen = false;
	public static boolean hitted = false;
	public static boolean huoJian = false;
	public static int timeOfMode1 = 0;
	public static int sound=0;
	public static PropManager propmng; 
	//爪子
	public static Zhuazi zhuazi;
	/**
	 * Separate from the stored best heights: neither Main.loadHights nor Main.saveHights touches
	 * hight or hightOfTimeMode.
	 */
	public static float hight=0;
	public static float hightOfTimeMode=0;
	/**
	 * hightest and hight2–hight5 are saved by Main.saveHights under keys of the same names.
	 */
	public static float hightest=0;
	public static float hight2=0;
	public static float hight3=0;
	public static float hight4=0;
	public static float hight5=0;
	/**
	 * Main.loadHights reads this value back from the store under the key hightestOfTimeMode.
	 */
	public static float hightestOfTimeMode=0;
	public static boolean wuDi = false;
	public static int timeOfWuDi = 0;//无敌时间
	public static boolean hadProtect = false;
	//背景管理
	public static bkgmng bg;
	//UI管理
	public static UI ui;
	public static int PLAYER = 100;
	public static int HuoJian = 101;
	public static float numOfEnergyBall = 0;
	public static int mode = 0;//游戏模式
	public static boolean playerJiaSu = false;
	public static boolean jiaShi = false;
	public static boolean Shakee = false;

}
