package com.t3;

import com.t3.action.ComboAction;
import com.t3.t3opengl.t3;

import java.util.Vector;

/**
 * The action system, t3.cactMgr: it makes the ComboActions, each under the id that scenes name in
 * set_show_action and set_hide_action.
 */
public class ControlAction {
	Vector<ComboAction> actions = new Vector<ComboAction>();

	public ControlAction() {
		t3.cactMgr = this;
	}

	/**
	 * A new action whose parts run one after another when sequence, else all at once.
	 */
	public ComboAction create(boolean sequence) {
		ComboAction action = new ComboAction(actions.size(), sequence);
		actions.add(action);
		return action;
	}

	public ComboAction get(int id) {
		return actions.get(id);
	}
}
