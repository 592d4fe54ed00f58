/*
 * Abstract base for falling objects: a position, an hp that NpcManager checks, and per-frame Paint
 * and UpDate hooks.
 */
package com.ObneVex.Game.Npc;

import com.melrirel.spacejump01.HitObject;
import com.t3.t3window.Graphics;

public abstract class NpcBase extends HitObject {
	public float x;
	public float y;
	public int hp;/*
					 * 血量，当该变量为 0 时，就不再绘制它，
					 * 并且在逻辑中将它赋为 null,准备接受垃圾回收
					 */

	public abstract void Paint(Graphics g);

	public abstract void UpDate();

}
