package com.t3.action;

import com.t3.t3window.Scene;

import java.util.Vector;

/**
 * Actions run on a scene as one, one after another or all at once.
 */
public class ComboAction {
	int id;
	boolean sequence;
	Vector<Color> actions = new Vector<Color>();

	public ComboAction(int id, boolean sequence) {
		this.id = id;
		this.sequence = sequence;
	}

	public void addAction(Color action) {
		actions.add(action);
	}

	public int getID() {
		return id;
	}

	/**
	 * Sets the scene as the actions have it t ms after the start; true once all have ended.
	 */
	public boolean run(Scene scene, long t) {
		long start = 0, end = 0;
		for (Color a : actions) {
			if (t >= start)
				a.run(scene, t - start);
			end = Math.max(end, start + a.length());
			if (sequence)
				start += a.length();
		}
		return t >= end;
	}
}
