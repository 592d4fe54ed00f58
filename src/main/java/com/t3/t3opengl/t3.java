package com.t3.t3opengl;

import com.t3.ControlAction;
import com.t3.MsgHandler;
import com.t3.t3window.SceneMgr;

/**
 * The engine's façade: its managers, the running game and the loaded images.
 */
public class t3 {
	public static MainGame mainGame;

	public static SceneMgr sceneMgr = new SceneMgr();

	public static ImageMgr imgMgr = new ImageMgr();

	public static GameAudio gameAudio;

	public static TextMgr textMgr;

	public static TimerMgr timerMgr = new TimerMgr();

	public static ControlAction cactMgr;

	/**
	 * Made when MainGame.onCreate first touches this class, so on the UI thread, where its
	 * messages are then handled.
	 */
	static MsgHandler msgHandler = new MsgHandler();

	/**
	 * A loaded image by its file name without extension.
	 */
	public static Image image(String name) {
		return imgMgr.getImageset(name);
	}

	/**
	 * Hands msg to the UI thread's MsgHandler.
	 */
	public static void message(String msg) {
		msgHandler.sendMessage(msg);
	}
}
