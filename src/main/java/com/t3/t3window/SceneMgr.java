package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.t3opengl.log;

import java.util.Vector;

/**
 * Every scene of the game, and those shown, bottom to top. The top one runs: it updates and gets
 * the keys and touches, its buttons first; a touch that a button took does not reach the scene's
 * own handler.
 */
public class SceneMgr {
	Vector<Scene> scenes = new Vector<Scene>();
	Vector<Scene> shown = new Vector<Scene>();
	Graphics graphics = new Graphics();
	int state;
	boolean buttonTook;

	/**
	 * Adds the scene, and runs its init now when asked.
	 */
	public void addScene(Scene scene, boolean init) {
		scenes.add(scene);
		log.v("scene added: " + scene.name);
		if (init)
			scene.init();
	}

	public Scene getScene(String name) {
		for (Scene s : scenes)
			if (s.name.equals(name))
				return s;
		return null;
	}

	/**
	 * 1 runs the scenes; any other state holds them.
	 */
	public void set_state(int state) {
		this.state = state;
	}

	Scene top() {
		return shown.isEmpty() ? null : shown.lastElement();
	}

	/**
	 * The scene that gets input: the top one, unless it is on its way out.
	 */
	Scene input() {
		Scene s = top();
		return s == null || s.hiding ? null : s;
	}

	public void window_upDate() {
		if (state != 1)
			return;
		for (Scene s : shown.toArray(new Scene[0]))
			s.runAction();
		if (top() != null)
			top().window_upDate();
	}

	public void window_render() {
		for (Scene s : shown.toArray(new Scene[0])) {
			graphics.colour = s.colour;
			s.window_render(graphics);
		}
	}

	/**
	 * The activity resumes: the running scene goes on, when withScene.
	 */
	public void show(boolean withScene) {
		if (withScene && top() != null)
			top().resume();
	}

	/**
	 * The activity pauses: the scenes are held, and the running one pauses, when withScene.
	 */
	public void hide(boolean withScene) {
		state = 0;
		if (withScene && top() != null)
			top().pause();
	}

	public boolean window_key_pressed(int keyCode, KeyEvent event) {
		return input() != null && input().KeyPressed(keyCode, event);
	}

	public boolean window_key_released(int keyCode, KeyEvent event) {
		return input() != null && input().KeyReleased(keyCode, event);
	}

	public void window_touch_pressed(int id, float x, float y) {
		buttonTook = input() != null && input().window_touch(0, id, x, y);
	}

	public void window_touch_moved(int id, float x, float y) {
		if (input() != null)
			input().window_touch(1, id, x, y);
	}

	public void window_touch_Released(int id, float x, float y) {
		if (input() != null)
			input().window_touch(3, id, x, y);
	}

	public boolean OnTouchPressed(int id, float x, float y) {
		return !buttonTook && input() != null && input().OnTouchPressed(id, x, y);
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return input() != null && input().OnTouchMoved(id, x, y);
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		return input() != null && input().OnTouchReleased(id, x, y);
	}
}
