/*
 * Tests the scene engine apart from the game. Each test gets a new SceneMgr set running, a newly
 * built ControlAction, the timer's listTime at 0 and the renderer on a fresh GL object. Frames are
 * driven by setting listTime directly, and Counted scenes record the calls the manager makes. The
 * tests then compare those call strings, and the shown list that Launcher.scenes reads.
 */
package com.t3.t3opengl;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.melrirel.spacejump01.Launcher;
import com.t3.ControlAction;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.SceneMgr;

import gl.GL10StandIn;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	GL10StandIn gpu = new GL10StandIn();
	/**
	 * A 100 by 30 bitmap. The number test finds it uploaded as a 128 by 32 texture and read as
	 * 10-pixel-wide glyphs; the frame test cuts it into ten cells.
	 */
	Image strip = new Imageset(Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888));

	/**
	 * Counts what the scene manager asks of it.
	 */
	static class Counted extends Scene {
		/**
		 * calls gathers one word per enter, exit, pause, resume and upDate, in the order they
		 * happen. pressed counts the scene's own touch presses, and ended holds the last action
		 * handle reported, -1 before any.
		 */
		String calls = "";
		int pressed, ended = -1;

		Counted(String name) {
			super(name);
		}

		public void init() {
		}

		public void enter() {
			calls += "enter ";
		}

		public void exit() {
			calls += "exit ";
		}

		public void pause() {
			calls += "pause ";
		}

		public void resume() {
			calls += "resume ";
		}

		public void paint(Graphics g) {
		}

		public void upDate() {
			calls += "upDate ";
		}

		public void action_end(int handle) {
			ended = handle;
		}

		public boolean KeyPressed(int keyCode, KeyEvent event) {
			return false;
		}

		public boolean KeyReleased(int keyCode, KeyEvent event) {
			return false;
		}

		public boolean OnTouchPressed(int id, float x, float y) {
			pressed++;
			return false;
		}

		public boolean OnTouchMoved(int id, float x, float y) {
			return false;
		}

		public boolean OnTouchReleased(int id, float x, float y) {
			return false;
		}
	}

	@Before
	public void engine() {
		t3.sceneMgr = new SceneMgr();
		// State 1 lets window_upDate run the shown scenes; any other state holds them.
		t3.sceneMgr.set_state(1);
		new ControlAction();
		t3.timerMgr.listTime = 0;
		// The renderer gets the test's GL object, and glCreated runs before any draw.
		GLRender.getSingleton().gl = gpu.gl;
		GLRender.getSingleton().glCreated();
	}

	Counted scene(String name) {
		Counted s = new Counted(name);
		t3.sceneMgr.addScene(s, true);
		return s;
	}

	/**
	 * listTime is an absolute time in ms, so actions advance by clock time rather than by the
	 * number of frames.
	 */
	void frameAt(long time) {
		t3.timerMgr.listTime = time;
		t3.sceneMgr.window_upDate();
	}

	@Test
	public void fadesRunOnShowAndHideAndAHidingSceneIgnoresMoreHides() throws Exception {
		Counted s = scene("s");
		ComboAction in = t3.cactMgr.create(true), out = t3.cactMgr.create(true);
		in.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 1000, 0));
		out.addAction(Color.To(new Colour(0xffffffff), new Colour(0xff000000), 500, 0));
		s.set_show_action(in.getID());
		s.set_hide_action(out.getID());
		// Showing starts the 1000 ms fade from black, so red is 0, then 0.5 at 500 ms. At 1000 ms,
		// action_end reports the in action's id.
		s.show(true);
		assertEquals(0, s.colour.d_red, 0);
		frameAt(500);
		assertEquals(0.5f, s.colour.d_red, 0.01f);
		frameAt(1000);
		assertEquals(in.getID(), s.ended);
		// The second hide is ignored while the scene is hiding, so exit is recorded once. At 1250
		// the 500 ms fade out is halfway, red is 0.5 and the scene is still shown. It leaves the
		// shown list when the fade ends at 1500.
		s.hide(true);
		s.hide(true);
		frameAt(1250);
		assertEquals("enter upDate upDate exit upDate ", s.calls);
		assertEquals(0.5f, s.colour.d_red, 0.01f);
		assertEquals(Arrays.asList("s"), Launcher.scenes());
		frameAt(1500);
		assertEquals(out.getID(), s.ended);
		assertEquals(Arrays.asList(), Launcher.scenes());
		// Hiding a scene that is no longer shown records nothing.
		s.hide(true);
		assertEquals("enter upDate upDate exit upDate ", s.calls);
	}

	@Test
	public void actionPartsRunOneAfterAnotherOrTogether() {
		Counted s = scene("s");
		// Each part lasts 100 ms. In sequence, the red part runs 0 to 100 and the blue part 100 to
		// 200, so run is first true at 200. Together, both run 0 to 100, and at 50 the blue part's
		// colour, with red 0 and blue 0.5, is what remains.
		for (boolean sequence : new boolean[] { true, false }) {
			ComboAction a = t3.cactMgr.create(sequence);
			a.addAction(Color.To(new Colour(0xff000000), new Colour(0xffff0000), 100, 0));
			a.addAction(Color.To(new Colour(0xff000000), new Colour(0xff0000ff), 100, 0));
			assertFalse(a.run(s, 50));
			assertEquals(sequence ? 0.5f : 0, s.colour.d_red, 0.01f);
			assertEquals(sequence ? 0 : 0.5f, s.colour.d_blue, 0.01f);
			assertEquals(!sequence, a.run(s, 100));
			assertTrue(a.run(s, 200));
		}
	}

	@Test
	public void anOverlayHoldsTheSceneUnderItUntilItGoesBack() throws Exception {
		Counted game = scene("game"), pause = scene("pause");
		// showScene with false puts pause over game without hiding game, and game is paused. game
		// gets no upDate while pause is on top. back2Scene then removes pause, with its exit, and
		// resumes game.
		game.show(false);
		game.showScene("pause", false);
		frameAt(10);
		assertEquals(Arrays.asList("game", "pause"), Launcher.scenes());
		assertEquals("enter pause ", game.calls);
		pause.back2Scene("game");
		frameAt(20);
		assertEquals(Arrays.asList("game"), Launcher.scenes());
		assertEquals("enter pause resume upDate ", game.calls);
		assertEquals("enter upDate exit ", pause.calls);
	}

	@Test
	public void aButtonTakesTheTouchesOnItsImageAwayFromTheScene() {
		Counted s = scene("s");
		int[] downs = { 0 };
		s.addChild(new Button(100, 100, strip) {
			@Override
			public void down(int pointerID) {
				downs[0]++;
			}
		});
		s.show(false);
		// The 100 by 30 image centred at (100, 100) spans x 50 to 150 and y 85 to 115. The first
		// two points fall inside and reach down, so buttonTook blocks the scene. The last two lie
		// just outside and reach the scene's OnTouchPressed.
		for (float[] at : new float[][] { { 51, 86 }, { 149, 114 }, { 49, 100 }, { 100, 116 } }) {
			t3.sceneMgr.window_touch_pressed(0, at[0], at[1]);
			t3.sceneMgr.OnTouchPressed(0, at[0], at[1]);
		}
		assertEquals(2, downs[0]);
		assertEquals(2, s.pressed);
	}

	@Test
	public void frameAnimationsLoopOrEndAsTheirModeSays() {
		// The sequence has two 100 ms frames. With runtime at 150, the first upDate passes the
		// first frame, and the second passes the end at 200.
		FrameSequence fs = new FrameSequence("fs", 10, 30);
		Image[] cells = strip.cells(1, 10);
		fs.addFrame(cells[0], 0, 0, 100);
		fs.addFrame(cells[1], 0, 0, 100);
		MainGame.runtime = 150;
		for (int mode = 0; mode <= 3; mode++) {
			String[] ended = { null };
			FrameAnimation fa = new FrameAnimation() {
				@Override
				public void playEnd(String name) {
					ended[0] = name;
				}
			};
			fa.setMode(mode);
			fa.playFrameSequence(fs);
			fa.upDate();
			assertEquals(1, fa.frame);
			fa.upDate();
			// Modes 0 to 2 call playEnd with the sequence's name at the end, and mode 1 loops back
			// to frame 0. Mode 3 reports nothing. After the clear, mode 0 draws nothing, while the
			// other modes still draw.
			assertEquals(mode == 3 ? null : "fs", ended[0]);
			assertEquals(mode == 1 ? 0 : 1, fa.frame);
			gpu.gl.glClear(0);
			fa.paintf(new Graphics(), 0, 0, 0, 0, 1, 1, 0, -1);
			assertEquals(mode != 0, gpu.frameCalls.size() > 1);
		}
	}

	@Test
	public void numbersAreLaidOutFromTheirDigitGlyphs() {
		// Only the first quad is checked: x 110 to 120, y 50 to 80, and texture coordinates
		// covering the first 10 pixels of the 128 by 32 texture. The texture is uploaded once, and
		// after glCreated a second draw uploads it again.
		new Graphics().drawNumber(strip, 100, 50, 0.5f, 0, 1, 1, 0, 120, 5, -1);
		assertFloats(GLRender.getSingleton().vertices, 110, 50, 120, 50, 110, 80, 120, 80);
		assertFloats(GLRender.getSingleton().coords, 0, 0, 10 / 128f, 0, 0, 30 / 32f, 10 / 128f, 30 / 32f);
		assertEquals(1, gpu.frameCalls.stream().filter(c -> c.startsWith("glTexImage2D[3553, 0, 6408, 128, 32,")).count());
		GLRender.getSingleton().glCreated();
		new Graphics().drawNumber(strip, 100, 50, 0.5f, 0, 1, 1, 0, 7, 5, -1);
		assertEquals(2, gpu.frameCalls.stream().filter(c -> c.startsWith("glTexImage2D")).count());
	}

	static void assertFloats(java.nio.FloatBuffer b, float... expected) {
		for (int i = 0; i < expected.length; i++)
			assertEquals("float " + i, expected[i], b.get(i), 0.001f);
	}

	@Test
	public void anglesPointUpSoAMonsterAimedDownMovesDown() {
		// From (70, 50) to (380, 550), which points down the screen, both the cosine and the
		// negated sine of the angle are positive. A 3 by 4 offset gives length 5.
		float angle = T3Math.getAngle(70, 50, 380, 550);
		assertTrue(Math.cos(T3Math.DegToRad(angle)) > 0);
		assertTrue(-Math.sin(T3Math.DegToRad(angle)) > 0);
		assertEquals(5, T3Math.getLength(0, 0, 3, 4), 0);
	}
}
