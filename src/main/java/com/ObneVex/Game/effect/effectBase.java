package com.ObneVex.Game.effect;

import com.t3.t3window.Graphics;

/**
 * effectManager keeps these in fixed slots and frees a slot once hp drops to 0 or below.
 */
public abstract class effectBase {
	public float x;
	public float y;
	public int hp;

	public abstract void paint(Graphics g);

	public abstract void upDate();
}
