/*
 * Takes a run from the title into the game and pauses it with a tap at the top right. It then
 * checks what the pause screen's buttons, and the activity's own pause and resume, do to the held
 * run, its music and its height.
 */
package com.melrirel.spacejump01;

import static com.melrirel.spacejump01.Launcher.*;
import static org.junit.Assert.*;

import com.ObneVex.Game.Player;
import com.t3.t3opengl.t3;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Before
	public void pauseARun() throws Exception {
		start();
		assertTrue(untilTop("title"));
		// A tap at (240, 650) on the title starts the run. After 300 ms of play, a tap at (430,
		// 30) puts the pause scene over the game.
		tap(240, 650);
		assertTrue(untilTop("game"));
		frames(300);
		tap(430, 30);
	}

	@Test
	public void pauseShowsOverTheHeldGame() throws Exception {
		assertEquals(Arrays.asList("game", "pause"), scenes());
		assertFalse(t3.gameAudio.get("mainMusic").isPlaying());
		assertTrue(adLogged("showAd gamepause"));
		// A tap in the middle of the pause screen hits no button. The game below stays held, with
		// its height unchanged and the player still running left.
		float hight = tt.hight;
		tap(240, 300);
		frames(200);
		assertEquals(hight, tt.hight, 0);
		assertEquals(Player.RUNLEFT, Player.playerAction);
	}

	@Test
	public void continueGoesOnWithTheRunAsItWas() throws Exception {
		float hight = tt.hight;
		int time = tt.ps.time;
		tt.numOfEnergyBall = 7;
		// The three pause buttons share the row at y 460: x 110 continues, 240 retries and 370
		// goes to the menu. The height may grow by less than one in the two frames the tap runs,
		// so it is checked as a range.
		tap(110, 460);
		assertEquals(Arrays.asList("game"), scenes());
		assertTrue(t3.gameAudio.get("mainMusic").isPlaying());
		assertTrue(tt.hight >= hight && tt.hight < hight + 1);
		assertTrue(tt.ps.time >= time);
		assertEquals(7, tt.numOfEnergyBall, 0);
	}

	@Test
	public void retryGoesBackWithTheRunReset() throws Exception {
		tt.numOfEnergyBall = 7;
		tap(240, 460);
		assertEquals(Arrays.asList("game"), scenes());
		assertTrue(t3.gameAudio.get("mainMusic").isPlaying());
		assertEquals(0, tt.hight, 0.5f);
		assertEquals(0, tt.numOfEnergyBall, 0);
		assertTrue(tt.ps.time < 100);
	}

	@Test
	public void menuLeavesBothForTheTitle() throws Exception {
		tap(370, 460);
		assertEquals(Arrays.asList("title"), scenes());
		assertFalse(t3.gameAudio.get("mainMusic").isPlaying());
		assertTrue(t3.gameAudio.get("titleMusic").isPlaying());
	}

	@Test
	public void theActivityPausingAndResumingPausesAndResumesTheRunningScene() throws Exception {
		tap(110, 460);
		// After continue, the game is the running scene, so the activity's pause holds it and its
		// music. 300 ms of frames then leave the height as it was until resume.
		activity.pause();
		assertFalse(t3.gameAudio.get("mainMusic").isPlaying());
		float hight = tt.hight;
		frames(300);
		assertEquals(hight, tt.hight, 0);
		activity.resume();
		assertTrue(t3.gameAudio.get("mainMusic").isPlaying());
		frames(300);
		assertTrue(tt.hight > hight);
	}
}
