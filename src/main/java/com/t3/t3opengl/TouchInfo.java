package com.t3.t3opengl;

/**
 * One finger's slot: state 0 pressed, 1 moving, 3 up.
 */
public class TouchInfo {
	public int id, state;
	public float x, y, move_x, move_y, size;
}
