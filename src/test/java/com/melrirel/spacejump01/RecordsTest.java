/*
 * Checks that the five best heights outlive a new start, that back on the title asks to quit, and
 * that messages start the games page and ad requests.
 */
package com.melrirel.spacejump01;

import static com.melrirel.spacejump01.Launcher.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.t3.t3opengl.t3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	@Before
	public void startToTitle() throws Exception {
		start();
		assertTrue(untilTop("title"));
	}

	@Test
	public void theFiveBestOutliveARestart() throws Exception {
		tt.hightest = 500;
		tt.hight2 = 400;
		tt.hight3 = 300;
		tt.hight4 = 200;
		tt.hight5 = 100;
		back();
		// The five bests are set, then a new process start must read them back from stored data,
		// and the board at (80, 670) opens on them.
		start();
		assertTrue(untilTop("title"));
		tap(80, 670);
		assertEquals("bangdan", top());
		assertArrayEquals(new float[] { 500, 400, 300, 200, 100 },
				new float[] { tt.hightest, tt.hight2, tt.hight3, tt.hight4, tt.hight5 }, 0);
	}

	@Test
	public void backAsksToQuitAndCancelLeavesTheGameAsItWas() throws Exception {
		// Back on the title opens the quit dialog and asks for an ad. Its negative button closes
		// the dialog without finishing the activity, and the title stays on top.
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		assertTrue(adLogged("showAd gameexit"));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frame();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		assertEquals("title", top());
	}

	@Test
	public void messagesOpenTheGamesPageAndAskForAds() throws Exception {
		// Message 998 starts a view intent for the games page. moreGame and pingfen each ask for
		// an ad, which is logged by the next frame.
		t3.message("998");
		frame();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://games.example", page.getDataString());
		t3.message("moreGame");
		t3.message("pingfen");
		frame();
		assertTrue(adLogged("showAd gamedefault"));
		assertTrue(adLogged("showAd gamedetail"));
	}
}
