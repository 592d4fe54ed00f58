package com.melrirel.spacejump01;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ObneVex.AdunionIns;
import com.ObneVex.Game.Player;
import com.ObneVex.Scene.Game;
import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Scene;
import com.t3.t3window.SceneMgr;

import gl.GL10StandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the Android host's part under Robolectric: builds Main as Android would, calls its
 * renderer as the GL thread would with the GL10 stand-in, runs the main looper and hands in taps
 * and keys. Its main reads steps from standard input, "tap X Y" (buffer coordinates), "back",
 * "wait MS", "pause" and "resume" (the user leaves the activity and comes back) or "restart" (a
 * new process starts the game, the stored data kept), and prints the screen after each.
 */
public class Launcher {
	public static ActivityController<Main> activity;
	public static Main main;
	public static GL10StandIn gpu;
	public static Intent started;
	static long lastFrame;

	/**
	 * A new process starts the game: the statics as the process has them at first, the device's
	 * media info, then the activity and its surface.
	 */
	public static Main start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> sound(1000));
		set(MainGame.class, "isInit", false);
		set(MainGame.class, "time", 0L);
		set(MainGame.class, "runtime", 0);
		set(GameAudio.class, "instance", null);
		set(AdunionIns.class, "mInstanceAdunion", null);
		t3.sceneMgr = new SceneMgr();
		tt.hight = tt.hightest = tt.hight2 = tt.hight3 = tt.hight4 = tt.hight5 = 0;
		tt.numOfEnergyBall = tt.timeOfWuDi = tt.sound = tt.mode = 0;
		tt.hadProtect = tt.huoJian = tt.touchScreen = tt.Shakee = tt.playerJiaSu = tt.wuDi = false;
		tt.zhuazi = null;
		tt.bss = null;
		tt.bgSpeedNormal = 0.3f;
		tt.bgSpeedUp = 1;
		Player.hp = 1;
		Game.timeOfSpeedUp = 0;
		started = null;
		lastFrame = 0;
		activity = Robolectric.buildActivity(Main.class).setup();
		main = activity.get();
		gpu = new GL10StandIn();
		main.onSurfaceCreated(gpu.gl, null);
		main.onSurfaceChanged(gpu.gl, 480, 800);
		frame();
		return main;
	}

	/**
	 * A sound of that length, played as on a device: at its end a looping player starts again from
	 * its beginning, first clearing what is queued for it (the host's own restart queues the next
	 * end twice, so the queue would double on every loop), and any other stops and tells its
	 * completion listener.
	 */
	static ShadowMediaPlayer.MediaInfo sound(int length) {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(length, 0);
		info.events.clear();
		info.scheduleEventAtOffset(length, (player, shadow) -> {
			shadow.doStop();
			if (player.isLooping()) {
				shadow.setCurrentPosition(0);
				shadow.doStart();
			} else
				shadow.invokeCompletionListener();
		});
		return info;
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/**
	 * One frame; the main looper then runs what is due, its clock kept with real time, as on a
	 * device.
	 */
	public static void frame() {
		main.onDrawFrame(gpu.gl);
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastFrame == 0 ? 0 : now - lastFrame));
		lastFrame = now;
	}

	public static void frames(long ms) {
		long end = System.currentTimeMillis() + ms;
		do
			frame();
		while (System.currentTimeMillis() < end);
	}

	/**
	 * Runs frames until done holds, for at most 15 s; false if it never did.
	 */
	public static boolean until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			frame();
		return done.getAsBoolean();
	}

	public static boolean untilTop(String scene) {
		return until(() -> scene.equals(top()));
	}

	public static void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		main.onTouch(null, e);
		e.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/**
	 * The back key, which a showing dialog takes first, as on a device.
	 */
	public static void back() {
		android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.onBackPressed();
		} else {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		frame();
	}

	/**
	 * The scenes on screen, bottom to top.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> scenes() throws Exception {
		Field f = SceneMgr.class.getDeclaredField("shown");
		f.setAccessible(true);
		List<String> names = new ArrayList<String>();
		for (Scene s : (List<Scene>) f.get(t3.sceneMgr))
			names.add(s.name);
		return names;
	}

	public static String top() {
		try {
			List<String> s = scenes();
			return s.isEmpty() ? null : s.get(s.size() - 1);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static String screen() throws Exception {
		Intent next = shadowOf(main).getNextStartedActivity();
		if (next != null)
			started = next;
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		Field f = GameAudio.class.getDeclaredField("sounds");
		f.setAccessible(true);
		List<String> playing = new ArrayList<String>();
		for (Map.Entry<String, MediaPlayer> e : ((Map<String, MediaPlayer>) f.get(t3.gameAudio)).entrySet())
			if (e.getValue().isPlaying())
				playing.add(e.getKey());
		return "scenes: " + String.join(", ", scenes()) + "\nplaying: " + String.join(", ", playing)
				+ (tt.sound % 2 == 1 ? " (sound off)" : "")
				+ (dialog != null && dialog.isShowing() ? "\ndialog: " + shadowOf(dialog).getTitle() : "")
				+ (started != null ? "\nstarted: " + started : "")
				+ (main.isFinishing() ? "\nactivity finished" : "")
				+ String.format("\nhight %.1f  energy %.1f  Player.hp %d  best %.1f %.1f %.1f %.1f %.1f",
						tt.hight, tt.numOfEnergyBall, Player.hp, tt.hightest, tt.hight2, tt.hight3, tt.hight4,
						tt.hight5);
	}

	/**
	 * Whether the ad stand-in logged that line.
	 */
	public static boolean adLogged(String text) {
		return ShadowLog.getLogsForTag("JoyAd").stream().anyMatch(l -> l.msg.equals(text));
	}

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Script.class).wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Script {
		@Test
		public void run() throws Exception {
			ShadowLog.stream = System.out;
			startToTitle();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;) {
				String[] w = line.trim().split("\\s+");
				if (w[0].equals("tap"))
					tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				else if (w[0].equals("back"))
					back();
				else if (w[0].equals("wait"))
					frames(Long.parseLong(w[1]));
				else if (w[0].equals("pause"))
					activity.pause();
				else if (w[0].equals("resume"))
					activity.resume();
				else if (w[0].equals("restart"))
					startToTitle();
				else
					continue;
				System.out.println("> " + line.trim() + "\n" + screen());
			}
		}

		static void startToTitle() throws Exception {
			start();
			for (String shown = ""; !"title".equals(top()); frame())
				if (!shown.equals(shown = String.join(", ", scenes())))
					System.out.println("scenes: " + shown);
			System.out.println(screen());
		}
	}
}
