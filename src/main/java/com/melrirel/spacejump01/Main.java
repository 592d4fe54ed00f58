/*
 * Sets the game up on top of MainGame. init fixes a 480 by 800 drawing buffer, which puts the
 * screen in portrait. main paints the background black, turns off the frame-rate log and opens the
 * store kept in data. onLoading does one batch of resource loading for each state number: image
 * folders in 0 to 3, image sets in 9, audio in 10, and the scenes in 11, after which the title
 * scene is shown. The five best heights move between the store and the static fields of tt through
 * loadHights and saveHights, and the back key saves them.
 */
package com.melrirel.spacejump01;

import android.view.KeyEvent;

import com.ObneVex.Scene.About;
import com.ObneVex.Scene.Game;
import com.ObneVex.Scene.Help;
import com.ObneVex.Scene.Pause;
import com.ObneVex.Scene.Title;
import com.ObneVex.Scene.bangDan;
import com.ObneVex.Scene.gameOver;
import com.ObneVex.Scene.timeOver;
import com.t3.Store.SimpleStore;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

public class Main extends MainGame {
	/**
	 * Stays null until main opens the store, so loadHights and saveHights only work after main has
	 * run.
	 */
	public static SimpleStore data=null;
	@Override
	public void init(){
		// Runs from MainGame.onCreate before the window is built; a width below the height makes
		// setSize request portrait.
		setSize(480, 800);
	}
	@Override
	public void main() {
		setBackgroundColour(0xff000000);
		d_activity.isShowFps(false);
		data=SimpleStore.get("paoku");
	}
	static public void onLoading(int state){
		// State numbers with no case here, such as 4 to 8, load nothing.
		switch (state) {
		case 0:
			t3.imgMgr.loadImageForDir("image");
			break;
		case 1:
			t3.imgMgr.loadImageForDir("image/bg");
			t3.imgMgr.loadImageForDir("image/gameOver");
			break;
		case 2:
			t3.imgMgr.loadImageForDir("image/player");
			t3.imgMgr.loadImageForDir("image/npc");
			t3.imgMgr.loadImageForDir("image/title");
			t3.imgMgr.loadImageForDir("image/effect");
			break;
		case 3:
			t3.imgMgr.loadImageForDir("image/pause");
			t3.imgMgr.loadImageForDir("image/xinjilu");
			break;
		case 9:
			// This step works on image sets fetched by name, so the folder loads of steps 0 to 3
			// come earlier in the numbering.
			t3.imgMgr.getImageset("playerRun").createImage("",1,4);
			t3.imgMgr.getImageset("playerJump").createImage("",1,2);
			t3.imgMgr.getImageset("monster3").createImage("",1,2);
			t3.imgMgr.getImageset("monster2").createImage("",1,4);
			t3.imgMgr.getImageset("monster1").createImage("",1,4);
			t3.imgMgr.getImageset("energyBall").createImage("",1,4);
			t3.imgMgr.getImageset("boll1").createImage("",1,4);
			t3.imgMgr.getImageset("boll2").createImage("",1,4);
			t3.imgMgr.getImageset("heiGuai").createImage("", 1, 3);
			t3.imgMgr.getImageset("huoJian").createImage("", 1, 2);
			t3.imgMgr.getImageset("effect_NPCdie").createImage("", 1, 5);
			t3.imgMgr.getImageset("effect_huiGuaiDie").createImage("", 1, 5);
			t3.imgMgr.getImageset("effect_LanGuaidie").createImage("", 1, 5);
			t3.imgMgr.getImageset("effect_lvGuaiDie").createImage("", 1, 5);
			break;
		case 10:
			// The audio folder is initialized before any track is fetched and set to loop.
			t3.gameAudio.initialize("audio");
			t3.gameAudio.get("mainMusic").setLooping(true);
			t3.gameAudio.get("titleMusic").setLooping(true);
			t3.gameAudio.get("gameOver").setLooping(true);
			t3.gameAudio.get("paoxiang").setLooping(true);
			t3.gameAudio.get("zhuaZuanSound").setLooping(true);
			t3.gameAudio.get("boss_lp").setLooping(true);
			break;
		case 11:
			t3.sceneMgr.addScene(new Title("title"),true);
			t3.sceneMgr.addScene(new Help("help"),true);
			t3.sceneMgr.addScene(new About("about"),true);
			t3.sceneMgr.addScene(new Game("game"),true);
			t3.sceneMgr.addScene(new gameOver("gameover"),true);
			t3.sceneMgr.addScene(new timeOver("timeover"),true);
			t3.sceneMgr.addScene(new Pause("pause"),true);
			t3.sceneMgr.addScene(new bangDan("bangdan"),true);
			// The scenes are all registered before the title scene is looked up by its name and
			// shown.
			t3.sceneMgr.getScene("title").show(false);
			break;
		}
	}
	/**
	 * 按键 抬起时调用
	 */
	@Override
	public boolean KeyUp(int keyCode, KeyEvent event) {
		// The heights are written to the store before the back-key message is sent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveHights();
			t3.message("886");
     		// Returning true marks the key as handled, so MainGame.onKeyUp does not pass the back
     		// key on to the default Activity handling.
     		return true;
		}
		return false;
	}
	/**
	 * Reads the five best heights and the best timed height back; a key never stored leaves its
	 * value as it is.
	 */
	public static void loadHights() {
		// Each stored value falls back to the field's own current value, so the store must have
		// been opened by main first.
		tt.hightest = data.getFloat("hightest", tt.hightest);
		tt.hight2 = data.getFloat("hight2", tt.hight2);
		tt.hight3 = data.getFloat("hight3", tt.hight3);
		tt.hight4 = data.getFloat("hight4", tt.hight4);
		tt.hight5 = data.getFloat("hight5", tt.hight5);
		tt.hightestOfTimeMode = data.getFloat("hightestOfTimeMode", tt.hightestOfTimeMode);
	}
	/**
	 * Stores the five best heights under keys of the same names.
	 */
	public static void saveHights() {
		data.fastPutFloat("hightest", tt.hightest);
		data.fastPutFloat("hight2", tt.hight2);
		data.fastPutFloat("hight3", tt.hight3);
		data.fastPutFloat("hight4", tt.hight4);
		data.fastPutFloat("hight5", tt.hight5);
	}
}
