/*
 * Checks the dialog registry of MainGame and the touch overlay of Main, each test starting from
 * the title screen that start and untilTop bring up.
 */
package com.melrirel.spacejump01;

import static com.melrirel.spacejump01.Launcher.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.MotionEvent;

import com.t3.t3opengl.MainGame;
import com.t3.t3window.AndroidDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	@Before
	public void startToTitle() throws Exception {
		start();
		assertTrue(untilTop("title"));
	}

	@Test
	public void aRegisteredDialogShowsByItsId() {
		AndroidDialog registered = new AndroidDialog() {
			@Override
			public Dialog showDialog() {
				Dialog d = new Dialog(main);
				d.setTitle("registered");
				return d;
			}
		};
		// Registering gives back the dialog's own id. Registering the same dialog again, or null,
		// gives -1, so the id stays bound to its first registration.
		int id = MainGame.addAndroidDialog(registered);
		assertEquals(registered.id, id);
		assertEquals(-1, MainGame.addAndroidDialog(registered));
		assertEquals(-1, MainGame.addAndroidDialog(null));
		// The check follows a frame, which runs the main looper's due tasks after drawing.
		MainGame.Dialog(id);
		frame();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void anUnregisteredIdShowsTheToast() {
		// 1000 is not a registered id here, so a toast with that text shows instead of a dialog.
		MainGame.Dialog(1000);
		frame();
		assertEquals("AndroidDialog 错误的ID", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Counts the recorded glDrawArrays calls whose first argument is mode. In GL, 1 is GL_LINES
	 * and 2 is GL_LINE_LOOP.
	 */
	static long shapes(String mode) {
		return gpu.frameCalls.stream().filter(c -> c.startsWith("glDrawArrays[" + mode + ",")).count();
	}

	@Test
	public void showTouchDrawsTheFingersLinesAndCircleWhileItIsDown() {
		main.showTouch(true);
		touch(MotionEvent.ACTION_DOWN, 100, 200);
		frame();
		// While the finger is down, a frame draws two line shapes and one loop. The frame after it
		// lifts draws none.
		assertEquals(2, shapes("1"));
		assertEquals(1, shapes("2"));
		touch(MotionEvent.ACTION_UP, 100, 200);
		frame();
		assertEquals(0, shapes("1"));
		assertEquals(0, shapes("2"));
	}
}
