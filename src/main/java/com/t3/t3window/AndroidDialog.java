package com.t3.t3window;

import android.app.Dialog;

/**
 * A dialog that MainGame.addAndroidDialog registers under an id; -1 until registered.
 */
public abstract class AndroidDialog {
	public int id = -1;

	public abstract Dialog showDialog();
}
