package com.t3.t3opengl;

/**
 * The frame's clock: listTime is the time in ms at the start of the current frame.
 */
public class TimerMgr {
	public long listTime;
}
