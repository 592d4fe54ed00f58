package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

/**
 * A screen of the game, centred on the buffer. Shown scenes are drawn bottom to top; the top one
 * is running: it updates and gets the touches and keys. A show or hide with an action fades the
 * scene's colour, which shades all it draws.
 */
public abstract class Scene extends Layer {
	public String name;
	public Colour colour = new Colour(-1);
	int showAction = -1, hideAction = -1;
	ComboAction action;
	long actionStart;
	boolean hiding;

	public Scene(String name) {
		super(MainGame.d_bufWidth / 2, MainGame.d_bufHeight / 2, MainGame.d_bufWidth,
				MainGame.d_bufHeight, 0.5f, 0.5f);
		this.name = name;
	}

	public abstract void init();

	public abstract void enter();

	public abstract void exit();

	public abstract void pause();

	public abstract void resume();

	public abstract void paint(Graphics g);

	public abstract void upDate();

	public abstract void action_end(int handle);

	public abstract boolean KeyPressed(int keyCode, KeyEvent event);

	public abstract boolean KeyReleased(int keyCode, KeyEvent event);

	public abstract boolean OnTouchPressed(int id, float x, float y);

	public abstract boolean OnTouchMoved(int id, float x, float y);

	public abstract boolean OnTouchReleased(int id, float x, float y);

	/**
	 * Puts the scene on top of those shown and enters it; a scene already shown stays as it is.
	 */
	public void show(boolean withAction) {
		if (t3.sceneMgr.shown.contains(this))
			return;
		colour = new Colour(-1);
		t3.sceneMgr.shown.add(this);
		enter();
		if (withAction)
			start(showAction);
	}

	/**
	 * Exits the scene and takes it off the screen, after its hide action when asked for. A scene
	 * not shown, or already hiding, stays as it is.
	 */
	public void hide(boolean withAction) {
		if (!t3.sceneMgr.shown.contains(this) || hiding)
			return;
		exit();
		if (withAction && hideAction >= 0) {
			hiding = true;
			start(hideAction);
		} else
			t3.sceneMgr.shown.remove(this);
	}

	void start(int actionId) {
		if (actionId < 0)
			return;
		action = t3.cactMgr.get(actionId);
		actionStart = t3.timerMgr.listTime;
		runAction();
	}

	/**
	 * Runs the scene's action; when it ends, a hiding scene leaves the screen and action_end hears
	 * the action's id.
	 */
	void runAction() {
		if (action == null || !action.run(this, t3.timerMgr.listTime - actionStart))
			return;
		int id = action.getID();
		action = null;
		if (hiding) {
			hiding = false;
			t3.sceneMgr.shown.remove(this);
		}
		action_end(id);
	}

	/**
	 * Hides this scene and shows that one.
	 */
	public void gotoScene(String name, boolean withAction) {
		hide(withAction);
		t3.sceneMgr.getScene(name).show(withAction);
	}

	/**
	 * Shows that scene over this one, which stays drawn but paused.
	 */
	public void showScene(String name, boolean withAction) {
		pause();
		t3.sceneMgr.getScene(name).show(withAction);
	}

	/**
	 * Closes this overlay and goes on with that scene.
	 */
	public void back2Scene(String name) {
		hide(false);
		t3.sceneMgr.getScene(name).resume();
	}

	public void set_show_action(int id) {
		showAction = id;
	}

	public void set_hide_action(int id) {
		hideAction = id;
	}

	/**
	 * Moves the scene's centre; at rest it is the buffer's centre.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
