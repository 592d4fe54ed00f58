/*
 * Base for objects that can be tested for a hit against each other and that react to one.
 */
package com.melrirel.spacejump01;

public abstract class HitObject {
	public int type;
	public abstract boolean hitCheck(HitObject hitObj);
	public abstract void onHit(int efType);
}
