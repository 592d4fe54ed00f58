/*
 * Holds props in a fixed array of slots; each frame it paints and updates every live one and
 * empties a slot once that prop's hp falls to 0 or below.
 */
package com.ObneVex.Game.prop;

import com.t3.t3window.Graphics;

public class PropManager {

	public PropBase prop[];
	public int length;

	public PropManager(int max) {
		this.length = max;
		prop = new PropBase[length];
	}

	public void Paint(Graphics g) {
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] != null) {
				prop[i].Paint(g);
			}
		}
	}

	public void UpDate() {
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] != null) {
				prop[i].UpDate();
				if (prop[i].hp <= 0) {
					prop[i] = null;
				}
			}
		}
	}

	/**
	 * Fills the first null slot and stops. Only types 0, 1 and 3 build a prop, and a full array
	 * creates nothing.
	 */
	public void Create(int type, float _x, float _y) {
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] != null) {
				continue;
			}
			switch (type) {
			case 0:
				prop[i] = new prop_clock();
				break;
			case 1:
				prop[i] = new prop_stars(_x, _y);
				break;
			case 3:
				prop[i] = new prop_coinJiShu2(_x, _y);
			}
			break;
		}

	}
}
