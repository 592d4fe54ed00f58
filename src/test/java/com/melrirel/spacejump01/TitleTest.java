/*
 * Checks the way into the title, from logo through loading to title, and what the title's buttons
 * do: help's two pages, the records board, sound, and ad requests. One test checks that a queued
 * banner show is dropped once the ads are destroyed.
 */
package com.melrirel.spacejump01;

import static com.melrirel.spacejump01.Launcher.*;
import static org.junit.Assert.*;

import android.os.Looper;

import com.ObneVex.AdunionIns;
import com.freeworld.unions.JoyBannerAdPosition;
import com.t3.t3opengl.t3;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	@Before
	public void startToTitle() throws Exception {
		start();
		assertEquals(Arrays.asList("logo"), scenes());
		assertTrue(untilTop("loading"));
		assertTrue(untilTop("title"));
	}

	@Test
	public void theTitleComesUpWithItsMusicAndAds() throws Exception {
		assertEquals(Arrays.asList("title"), scenes());
		assertTrue(t3.gameAudio.get("titleMusic").isPlaying());
		assertTrue(adLogged("initBannerAd POS_MID_BOTTOM"));
		assertTrue(adLogged("showBannerAd"));
		assertTrue(adLogged("showAd gamestart"));
	}

	@Test
	public void aBannerShowStillQueuedWhenTheAdsAreDestroyedIsDropped() throws Exception {
		// ShowBannerAd is called from a thread other than main, as the GL thread would call it,
		// and is left queued for the main looper. DestroyAd runs before the looper does, so
		// neither the init line nor the show line may be logged.
		AdunionIns ads = AdunionIns.GetInstance(main);
		Thread glThread = new Thread(() -> ads.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP));
		glThread.start();
		glThread.join();
		ads.DestroyAd();
		// Clearing the log first keeps the title's own earlier banner lines from matching.
		ShadowLog.clear();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(adLogged("initBannerAd POS_LEFT_TOP"));
		assertFalse(adLogged("showBannerAd"));
	}

	@Test
	public void helpShowsTwoPagesThenTheTitle() throws Exception {
		// A tap at (400, 670) opens help, whose private status is the page number. A tap at the
		// centre turns from page 0 to page 1, and a tap on page 1 returns to the title.
		tap(400, 670);
		assertEquals("help", top());
		Field page = t3.sceneMgr.getScene("help").getClass().getDeclaredField("status");
		page.setAccessible(true);
		assertEquals(0, page.get(t3.sceneMgr.getScene("help")));
		tap(240, 400);
		assertEquals(1, page.get(t3.sceneMgr.getScene("help")));
		tap(240, 400);
		assertEquals(Arrays.asList("title"), scenes());
	}

	@Test
	public void recordsOpenTheBoardWhoseButtonReturns() throws Exception {
		// A tap at (80, 670) opens the records board, and (240, 620) is its return button.
		tap(80, 670);
		assertEquals(Arrays.asList("bangdan"), scenes());
		tap(240, 620);
		assertEquals(Arrays.asList("title"), scenes());
	}

	@Test
	public void theSoundButtonMutesAndUnmutes() throws Exception {
		// A tap at (240, 500) toggles sound. An odd tt.sound means muted, with titleMusic's left
		// volume at 0; an even value restores the volume to 1.
		tap(240, 500);
		assertEquals(1, tt.sound % 2);
		assertEquals(0f, shadowOf(t3.gameAudio.get("titleMusic")).getLeftVolume(), 0);
		tap(240, 500);
		assertEquals(0, tt.sound % 2);
		assertEquals(1f, shadowOf(t3.gameAudio.get("titleMusic")).getLeftVolume(), 0);
	}

	@Test
	public void moreGamesAndRateAskForTheirAds() throws Exception {
		// A tap at (120, 590) asks for the default ad, and (360, 590) asks for the detail ad.
		tap(120, 590);
		assertTrue(adLogged("showAd gamedefault"));
		tap(360, 590);
		assertTrue(adLogged("showAd gamedetail"));
	}
}
