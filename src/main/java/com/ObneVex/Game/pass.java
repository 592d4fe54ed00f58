package com.ObneVex.Game;

import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.MainGame;

import java.util.Random;

/**
 * The run's spawner. While the player lives, time counts the run in ms, and every SPAWN ms the
 * next of WAVE comes: hazards (1, 2, 3, 4, 7, 10), side pieces (9, 11), coins (5, at a wall
 * lane) and shields (12), so a run meets each in its first 18 s. The claw comes every CLAW ms
 * when none is left, and the boss half a CLAW after a claw, when none is left. Everything follows
 * from time, so setting it to 0 starts the schedule again.
 */
public class pass {
	public int time;
	static final int SPAWN = 1500;
	static final int CLAW = 25000;
	static final int[] WAVE = { 1, 5, 9, 2, 5, 12, 3, 11, 4, 5, 7, 10 };
	Random random = new Random();

	public void upDate()
	{
		if (Player.hp <= 0)
			return;
		int before = time;
		time += MainGame.lastTime();
		if (before / SPAWN != time / SPAWN)
		{
			int type = WAVE[time / SPAWN % WAVE.length];
			// Coins come down a wall lane, where the player runs.
			if (type == 5)
				tt.npcmng.Create(5, Math.abs(random.nextInt() % 2) == 0 ? 65 : 415, -50);
			else
				tt.npcmng.Create(type, 0, 0);
		}
		if (before / CLAW != time / CLAW && tt.zhuazi == null)
			tt.zhuazi = new Zhuazi();
		if (time > CLAW && (before + CLAW / 2) / CLAW != (time + CLAW / 2) / CLAW && tt.bss == null)
			tt.bss = new boss();
	}
}
