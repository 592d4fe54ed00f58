/*
 * Plays runs of the game, each test starting from the title's play tap. The tests drive the run by
 * setting tt.ps.time, moving a newly come NPC onto the player, or forcing death with dieAndFall.
 * Then until runs frames, for at most 15 s, until the game shows the expected reaction.
 */
package com.melrirel.spacejump01;

import static com.melrirel.spacejump01.Launcher.*;
import static org.junit.Assert.*;

import com.ObneVex.Game.Npc.NpcBase;
import com.ObneVex.Game.Npc.Npc_coin;
import com.ObneVex.Game.Npc.Npc_zhua;
import com.ObneVex.Game.Npc.boss_bullet;
import com.ObneVex.Game.Npc.hudun;
import com.ObneVex.Game.Player;
import com.ObneVex.Game.effect.effectBase;
import com.ObneVex.Game.effect.effect_zhuaBaoZha;
import com.ObneVex.Game.prop.prop_clock;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
	@Before
	public void play() throws Exception {
		start();
		assertTrue(untilTop("title"));
		tap(240, 650);
		assertTrue(untilTop("game"));
	}

	/**
	 * The spawner's next NPC of that class, moved onto the running player.
	 */
	static NpcBase spawnOnPlayer(int time, Class<?> type) {
		// One frame after tt.ps.time is set brings the NPC due at that time. The NPC is then
		// placed at the player's x and at y 550, so it meets the player.
		tt.ps.time = time;
		frame();
		for (NpcBase n : tt.npcmng.npc)
			if (type.isInstance(n)) {
				n.x = tt.player.x;
				n.y = 550;
				return n;
			}
		// Fails when no NPC of that class is present after the frame, naming the class that never
		// came.
		throw new AssertionError("no " + type.getSimpleName() + " came");
	}

	static void dieAndFall() {
		// Sets hp to 0 and yOfDie to 849 without any hazard. The tests below then wait for the
		// gameover scene to come on top.
		Player.hp = 0;
		tt.player.yOfDie = 849;
	}

	@Test
	public void playFadesTheGameInWithWallsMusicAndGo() throws Exception {
		assertEquals(Arrays.asList("game"), scenes());
		// Right after play, the game scene's colour is still fading in, with red under 0.5. The
		// height is checked to rise only once red reaches 1.
		assertTrue(t3.sceneMgr.getScene("game").colour.d_red < 0.5f);
		assertNotNull(tt.bg.bkg[0]);
		assertNotNull(tt.bg.bkg[1]);
		assertTrue(t3.gameAudio.get("mainMusic").isPlaying());
		assertTrue(t3.gameAudio.get("go").isPlaying());
		assertFalse(t3.gameAudio.get("titleMusic").isPlaying());
		assertTrue(until(() -> t3.sceneMgr.getScene("game").colour.d_red == 1));
		float hight = tt.hight;
		frames(200);
		assertTrue(tt.hight > hight);
	}

	@Test
	public void aTapJumpsThePlayerOntoTheOtherWall() throws Exception {
		// A tap away from the buttons jumps the player from the left wall (x 65) to the right one
		// (x 415), where it runs right. A second tap brings it back.
		tap(240, 400);
		assertEquals(Player.JUMPLEFT, Player.playerAction);
		assertTrue(until(() -> Player.playerAction == Player.RUNRIGHT));
		assertEquals(415, tt.player.x, 0);
		tap(240, 400);
		assertTrue(until(() -> Player.playerAction == Player.RUNLEFT));
		assertEquals(65, tt.player.x, 0);
	}

	@Test
	public void aHazardThatHitsKillsAndTheRunEndsInGameOver() throws Exception {
		// Time 4490 brings an Npc_monster1, which takes hp to 0 on contact. The run then ends in
		// the gameover scene.
		spawnOnPlayer(4490, com.ObneVex.Game.Npc.Npc_monster1.class);
		assertTrue(until(() -> Player.hp == 0));
		assertTrue(until(() -> "gameover".equals(top())));
	}

	@Test
	public void aShieldTakesOneHit() throws Exception {
		// A hudun at 7490 sets hadProtect. The monster's hit then clears hadProtect, and hp is
		// still 1 after 100 ms.
		spawnOnPlayer(7490, hudun.class);
		assertTrue(until(() -> tt.hadProtect));
		spawnOnPlayer(4490, com.ObneVex.Game.Npc.Npc_monster1.class);
		assertTrue(until(() -> !tt.hadProtect));
		frames(100);
		assertEquals(1, Player.hp);
	}

	@Test
	public void aCoinGivesEnergyAndBurstsIntoStars() throws Exception {
		spawnOnPlayer(1490, Npc_coin.class);
		assertTrue(until(() -> tt.numOfEnergyBall == 1));
		// The coin raises numOfEnergyBall to 1 and leaves exactly ten non-null entries in propmng.
		assertEquals(10, Arrays.stream(tt.propmng.prop).filter(p -> p != null).count());
	}

	@Test
	public void theBoostButtonSpeedsUpOnEnergy() throws Exception {
		// With 40 energy, the button at (400, 685) sets bgSpeedUp to 3 and wuDi without making a
		// jump. Energy then drains, and wuDi ends with less than 2 left.
		tt.numOfEnergyBall = 40;
		tap(400, 685);
		assertEquals(Player.RUNLEFT, Player.playerAction);
		assertEquals(3, tt.bgSpeedUp, 0);
		assertTrue(tt.wuDi);
		assertTrue(tt.numOfEnergyBall < 40);
		assertTrue(until(() -> !tt.wuDi));
		assertTrue(tt.numOfEnergyBall < 2);
	}

	@Test
	public void theRocketEndsTheClawAndTheBoss() throws Exception {
		// Time 24990 brings tt.zhuazi, and time 37490 brings tt.bss with boss_lp playing.
		// Create(13, 0, 0) then adds one more NPC.
		tt.ps.time = 24990;
		frame();
		assertNotNull(tt.zhuazi);
		tt.ps.time = 37490;
		frame();
		assertNotNull(tt.bss);
		assertTrue(t3.gameAudio.get("boss_lp").isPlaying());
		tt.npcmng.Create(13, 0, 0);
		tt.numOfEnergyBall = 100;
		// With 100 energy, the same button sets huoJian. It must clear tt.zhuazi, tt.bss, every
		// Npc_zhua and every effect_zhuaBaoZha, stop boss_lp and leave hp at 1.
		tap(400, 685);
		assertTrue(tt.huoJian);
		// The effect array is a private field read by reflection. The until check inspects that
		// same array object on every frame.
		effectBase[] effects = ReflectionHelpers.getField(tt.effectmng, "effect");
		assertTrue(until(() -> tt.zhuazi == null && tt.bss == null
				&& Arrays.stream(tt.npcmng.npc).noneMatch(n -> n instanceof Npc_zhua)
				&& Arrays.stream(effects).noneMatch(e -> e instanceof effect_zhuaBaoZha)));
		assertFalse(t3.gameAudio.get("boss_lp").isPlaying());
		assertEquals(1, Player.hp);
	}

	@Test
	public void theBossFiresDownTheWallLanesThenLeaves() throws Exception {
		// timeOfWuDi is set high before the boss comes at 37490. Each boss_bullet must then sit on
		// one of the two wall lanes, x 65 or 415.
		tt.timeOfWuDi = 100000;
		tt.ps.time = 37490;
		frame();
		assertTrue(until(() -> Arrays.stream(tt.npcmng.npc).anyMatch(n -> n instanceof boss_bullet)));
		for (NpcBase n : tt.npcmng.npc)
			if (n instanceof boss_bullet)
				assertTrue(n.x == 65 || n.x == 415);
		// After the private volleys count is set to 5 by reflection, tt.bss must become null and
		// boss_lp must stop.
		Field volleys = tt.bss.getClass().getDeclaredField("volleys");
		volleys.setAccessible(true);
		volleys.set(tt.bss, 5);
		assertTrue(until(() -> tt.bss == null));
		assertFalse(t3.gameAudio.get("boss_lp").isPlaying());
	}

	@Test
	public void gameOverCountsTheHeightAndRetryStartsAFreshRun() throws Exception {
		tt.ps.time = 24990;
		frame();
		tt.hight = 123.5f;
		dieAndFall();
		assertTrue(until(() -> "gameover".equals(top())));
		assertTrue(t3.gameAudio.get("gameOver").isPlaying());
		// The gameover scene's private heightN must reach 123, the whole part of the 123.5 set
		// above.
		Field shown = t3.sceneMgr.getScene("gameover").getClass().getDeclaredField("heightN");
		shown.setAccessible(true);
		assertTrue(until(() -> {
			try {
				return shown.getInt(t3.sceneMgr.getScene("gameover")) == 123;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}));
		// A tap at (240, 643) on game over retries. tt.hight and tt.ps.time return to near 0,
		// tt.zhuazi and every NPC slot are emptied, and hp is 1 again.
		tap(240, 643);
		assertEquals("game", top());
		assertEquals(0, tt.hight, 0.5f);
		assertEquals(0, tt.ps.time, 100);
		assertNull(tt.zhuazi);
		assertTrue(Arrays.stream(tt.npcmng.npc).allMatch(n -> n == null));
		assertEquals(1, Player.hp);
	}

	@Test
	public void gameOverMenuShowsTheTitle() throws Exception {
		dieAndFall();
		assertTrue(until(() -> "gameover".equals(top())));
		// A tap at (240, 526) on game over is the menu, which returns to the title with its music.
		tap(240, 526);
		assertEquals("title", top());
		assertTrue(t3.gameAudio.get("titleMusic").isPlaying());
	}

	@Test
	public void theTimedRunsEndScreenMenuClearsItsHeight() throws Exception {
		// Mode 1 with prop_clock.time at 0 ends a timed run in the timeover scene. Its menu at
		// (240, 466) must zero hightOfTimeMode.
		tt.mode = 1;
		prop_clock.time = 0;
		assertTrue(untilTop("timeover"));
		tt.hightOfTimeMode = 80;
		tap(240, 466);
		assertEquals("title", top());
		assertEquals(0, tt.hightOfTimeMode, 0);
	}

	@Test
	public void theEndOfARunRanksItsHeightIntoTheFiveBest() throws Exception {
		tt.hightest = 500;
		tt.hight2 = 300;
		tt.hight3 = 200;
		tt.hight4 = 100;
		tt.hight5 = 50;
		tt.hight = 250;
		dieAndFall();
		assertTrue(until(() -> "gameover".equals(top())));
		// A height of 250 ranks third, giving 500, 300, 250, 200, 100; the old 50 drops out. A new
		// start must read the same five back.
		float[] best = { 500, 300, 250, 200, 100 };
		assertArrayEquals(best, new float[] { tt.hightest, tt.hight2, tt.hight3, tt.hight4, tt.hight5 }, 0.5f);
		start();
		assertTrue(untilTop("title"));
		assertArrayEquals(best, new float[] { tt.hightest, tt.hight2, tt.hight3, tt.hight4, tt.hight5 }, 0.5f);
	}

	@Test
	public void theSpawnerBringsEachPieceInTheFirstMinuteAndOneClawBeforeTheBoss() throws Exception {
		Set<String> met = new TreeSet<String>();
		int bossAt = -1;
		Object claw = null;
		set(MainGame.class, "runtime", 100);
		// The loop has no step of its own. It relies on tt.ps.upDate to move tt.ps.time toward
		// 60000, with runtime set to 100 beforehand.
		for (tt.ps.time = 0; tt.ps.time < 60000;) {
			tt.ps.upDate();
			for (int i = 0; i < tt.npcmng.length; i++)
				if (tt.npcmng.npc[i] != null) {
					met.add(tt.npcmng.npc[i].getClass().getSimpleName());
					if (tt.npcmng.npc[i] instanceof Npc_coin)
						assertTrue(tt.npcmng.npc[i].x == 65 || tt.npcmng.npc[i].x == 415);
					// Each NPC's class is recorded and the NPC is removed at once, so every slot
					// is free again for the next call. Every coin must be on a wall lane.
					tt.npcmng.npc[i] = null;
				}
			if (claw == null)
				claw = tt.zhuazi;
			if (tt.bss != null && bossAt < 0)
				bossAt = tt.ps.time;
		}
		assertEquals(new TreeSet<String>(Arrays.asList("Npc_blueBear", "Npc_monster1", "Npc_monster2",
				"Npc_heiGuai", "Npc_coin", "npc_ci", "Npc_geDuan", "Npc_geDuanCi", "Npc_hengDang", "hudun")), met);
		// The first tt.zhuazi seen must still be the one present at 60 s, so only one came. The
		// boss must first appear after 25 s.
		assertNotNull(claw);
		assertSame(claw, tt.zhuazi);
		assertTrue(bossAt > 25000);
	}
}
