package com.ObneVex.Game.prop;

import com.t3.t3window.Graphics;

/**
 * PropManager keeps these in fixed slots and frees a slot once hp drops to 0 or below.
 */
public abstract class PropBase {
	public float x;
	public float y;
	public int hp;

	public abstract void Paint(Graphics g);

	public abstract void UpDate();
}
