package com.t3.t3window;

import java.util.Vector;

/**
 * A window: a w x h box whose point (ax, ay), as fractions of its size, is at (x, y) in its
 * parent. It paints and updates itself, then its children on top, in its own coordinates.
 */
public class Layer {
	public float x, y, w, h, ax, ay;
	Vector<Layer> children = new Vector<Layer>();

	public Layer(float x, float y, float w, float h, float ax, float ay) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.ax = ax;
		this.ay = ay;
	}

	/**
	 * A null child is ignored.
	 */
	public void addChild(Layer child) {
		if (child != null)
			children.add(child);
	}

	public void paint(Graphics g) {
	}

	public void upDate() {
	}

	float left() {
		return x - ax * w;
	}

	float top() {
		return y - ay * h;
	}

	void window_render(Graphics g) {
		float l = left(), t = top();
		g.translate(l, t);
		paint(g);
		for (int i = 0; i < children.size(); i++)
			children.get(i).window_render(g);
		g.translate(-l, -t);
	}

	void window_upDate() {
		upDate();
		for (int i = 0; i < children.size(); i++)
			children.get(i).window_upDate();
	}

	/**
	 * Hands a touch at (tx, ty) in the parent's coordinates to the children, top first, in state 0
	 * down, 1 moved or 3 up; true once one has taken it.
	 */
	boolean window_touch(int state, int id, float tx, float ty) {
		for (int i = children.size() - 1; i >= 0; i--)
			if (children.get(i).window_touch(state, id, tx - left(), ty - top()))
				return true;
		return false;
	}
}
