/*
 * Runs the animated title screen: init builds the frame animations, the buttons and the starting
 * positions; enter starts the ads, the title music and Main.loadHights; upDate moves everything
 * each frame by amounts scaled with MainGame.lastTime(); and paint draws the fields upDate leaves
 * behind. Each moving element keeps its own position plus a 0/1 direction flag, and upDate flips
 * the flag when the value crosses a bound. Pressing play does not change scene at once: it sets
 * playBtnDown, upDate then slides the two monsters, and the switch to "game" happens only once x2
 * reaches 520.
 */
package com.ObneVex.Scene;

import android.view.KeyEvent;

import com.ObneVex.AdunionIns;
import com.freeworld.unions.JoyBannerAdPosition;
import com.melrirel.spacejump01.Main;
import com.melrirel.spacejump01.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;

import java.util.Random;

public class Title extends Scene
{
	public Title(String id)
	{
		super(id);
	}

	FrameSequence fs1;
	FrameSequence fs2;
	FrameAnimation fa1;
	FrameAnimation fa2;
	FrameSequence fs_zhayan;
	FrameAnimation fa_zhayan;
	float rotate = 0;
	int timeOfRotationBgRotation;
	Random r;
	float angle;
	float size;
	float rotation;
	/**
	 * Positions of the five "starr" images, which share the size and rotation values below.
	 */
	float X5, X4, X3, X2, X1;
	float Y5, Y4, Y3, Y2, Y1;
	float v;
	float vx1, vx2, vx3, vx4, vx5;
	float vy1, vy2, vy3, vy4, vy5;
	/**
	 * Set only by the play button; it switches upDate from the idle bobbing of monster2 to the
	 * exit slide of both monsters.
	 */
	boolean playBtnDown ;
	int modeOfBtn = 0;
	float x1, y1;
	float x2, y2;
	boolean hadChooseMode;
	/**
	 * Positions of the two rotating stars; lengtLeftToRight is added to their x only when drawing,
	 * so the paths are kept relative to 65.
	 */
	float starX;
	float starY;
	float starX1;
	float starY1;
	/**
	 * Phase of each star: 0 for the first leg of its path, 1 for the second.
	 */
	int starStatus;
	int starStatus1;
	float starRotation;
	boolean btnDown;
	float lengtLeftToRight;
	boolean resetStars;
	int statusOfmonster2;
	Image[] zhaYan;
	StateButton soundBtn,timeBtn,unimitedBtn;
	@Override
	public void init()
	{
		r = new Random();
		playBtnDown = false;
		timeOfRotationBgRotation = 0;
		angle =90;
		size=1;
		rotation=0;
		X5 = X4 = X3 = X2 = X1 = 240;
		Y5 = Y4 = Y3 = Y2 = Y1 = 650;
		v=10;
		modeOfBtn = 0;
		x1 = 180;
		y1 = 60;
		x2 = 60;
		y2 = 250;
		starX = 65;
		starY = 403;
		starX1 = 65;
		starY1 = 403;
		starStatus = 0;
		starStatus1 = 0;
		starRotation = 0;
		lengtLeftToRight = 200;
		resetStars = false;
		statusOfmonster2 = 0;
		fs1 = new FrameSequence("monster1", 100, 100);
		for (int i = 0; i < 4; i++)
		{
			// Each frame image is looked up by its index as text, so the imageset must hold
			// entries named "0" to "3".
			fs1.addFrame(t3.imgMgr.getImageset("monster1").getImage("" + i), 0, 0, 200);
		}
		fs2 = new FrameSequence("monster2", 110, 110);
		for (int i = 0; i < 4; i++)
		{
			fs2.addFrame(t3.imgMgr.getImageset("monster2").getImage("" + i), 0, 0, 100);
		}
		// The array order sets the frame order of the blink sequence built from it.
		zhaYan=new Image[]{
			t3.image("zhayan1"),
			t3.image("zhayan2"),
			t3.image("zhayan3"),
			t3.image("zhayan4")};
		fs_zhayan = new FrameSequence("zhayan", 121, 149);
		for (int i = 0; i < 4; i++)
		{
			fs_zhayan.addFrame(zhaYan[i], 0, 0, 100);
		}
		fa1 = new FrameAnimation();
		fa2 = new FrameAnimation();
		fa_zhayan = new FrameAnimation();
		fa1.setMode(3);
		fa2.setMode(3);
		fa_zhayan.setMode(1);
		fa1.playFrameSequence(fs1);
		fa2.playFrameSequence(fs2);
		fa_zhayan.playFrameSequence(fs_zhayan);
		hadChooseMode = false;
		btnDown = false;
		// 开始按钮
		addChild(new Button(240, 650, t3.image("playBtn"))
		{
			@Override
			public void down(int pointerID)
			{
				// The scene change is left to upDate, so the press only starts the exit slide and
				// stops the title music.
				playBtnDown = true;
				tt.mode=2;
				t3.gameAudio.stopSound("titleMusic");
			}
		});
		addChild(new Button(80, 670, t3.image("jiLuBtn"))
		{
			@Override
			public void down(int pointerID)
			{
				gotoScene("bangdan", false);
			}
		});
		addChild(new Button(120, 590, t3.image("moreGame"))
		{
			@Override
			public void down(int pointerID)
			{
				AdunionIns.GetInstance(MainGame.d_activity).ShowAds("gamedefault");
			}
		});
		addChild(new Button(400, 670, t3.image("helpBtn"))
		{
			@Override
			public void down(int pointerID)
			{
				gotoScene("help", false);
			}
		});
		addChild(new Button(360, 590, t3.image("gamePingFen"))
		{
			@Override
			public void down(int pointerID)
			{
				AdunionIns.GetInstance(MainGame.d_activity).ShowAds("gamedetail");
			}
		});
		addChild(new Button(50, 40, t3.image("exitBtn"))
		{
			@Override
			public void down(int pointerID)
			{
				t3.message("886");
			}
		});
		// 声音按钮
		soundBtn=new StateButton(240f, 500f, new Image[] { t3.image("soundOn"),t3.image("soundOff")}) {
			
			@Override
			public void state_change(int obj_id) {
				// tt.sound's parity picks the state: starting from 0, the first press makes it 1,
				// so the button shows image 1 and audio is muted; a second press makes it 2 and
				// unmutes.
				tt.sound++;
				if(tt.sound%2==0){ //有声音的状态
					soundBtn.setState(0);
					t3.gameAudio.setMute(false);
				}else{
					soundBtn.setState(1);
					t3.gameAudio.setMute(true);
				}
			}
		};
		addChild(soundBtn);
		xOfMoon=460;
		xOfStar1=450;
		xOfStar2=200;
		xOfStar3=300;
		xOfStar4=200;
		// Each star starts inside the band upDate keeps it in; for example yOfStar1 = 300 lies
		// between its bounds of 295 and 305.
		yOfStar1=300;
		yOfStar2=400;
		yOfStar3=600;
		yOfStar4=700;
		yOfBolll=610;
		statusOfStar4=0;
		statusOfStar3=0;
		statusOfStar2=0;
		statusOfStar1=0;
	}
	@Override
	public void enter()
	{
		
		// Removes any current ad before asking for the bottom banner and the "gamestart" ad.
		AdunionIns.GetInstance(
				MainGame.d_activity)
				.DestroyAd();
		AdunionIns.GetInstance(
				MainGame.d_activity)
				.ShowBannerAd(JoyBannerAdPosition.POS_MID_BOTTOM);
		
		AdunionIns.GetInstance(
				MainGame.d_activity)
				.ShowAds("gamestart");
		t3.gameAudio.playSound("titleMusic");
		Main.loadHights();
	}
	@Override
	public void exit()
	{
	}
	
	@Override
	public void pause(){
		// Paired with resume, which starts the same titleMusic again.
		t3.gameAudio.pauseSound("titleMusic");

	}
	@Override
	public void resume(){
		t3.gameAudio.playSound("titleMusic");

	}
	
	@Override
	public void paint(Graphics g)
	{
		// Drawn first, so every later image appears on top of it.
		g.drawImagef(t3.image("backGround"), 0, 0, 0, 0, 1, 1, 0, -1);
		g.drawImagef(t3.image("moon"), xOfMoon, yOfMoom, 0.5F, 0.5F, 1, 1, 0, -1);
		g.drawImagef(t3.image("star1"), xOfStar1, yOfStar1, 0.5F, 0.5F, 1, 1, 0, -1);
		g.drawImagef(t3.image("star2"), xOfStar2, yOfStar2, 0.5F, 0.5F, 1, 1, 0, -1);
		g.drawImagef(t3.image("star3"), xOfStar3, yOfStar3, 0.5F, 0.5F, 1, 1, 0, -1);
		g.drawImagef(t3.image("star4"), xOfStar4, yOfStar4, 0.5F, 0.5F, 1, 1, 0, -1);
		g.drawImagef(t3.image("bollll"), 240, yOfBolll, 0.5F, 0.5F, 1, 1,0, -1);
		
		// Drawn before the title image, so the title covers it where they overlap.
		fa_zhayan.paintf(g, 430, 120, 0.5F, 0.5F, 0.9f, 0.9f, 30, -1);
		g.drawImagef(t3.image("title"), 240, 200, 0.5F, 0.5F, 1f, 1f, 0, -1);
		g.drawImagef(t3.image("starr1"), X1,Y1, 0.5F, 0.5F, size, size,rotation, -1);
		g.drawImagef(t3.image("starr2"), X2,Y2, 0.5F, 0.5F, size, size, rotation, -1);
		g.drawImagef(t3.image("starr3"), X3,Y3, 0.5F, 0.5F, size, size, rotation, -1);
		g.drawImagef(t3.image("starr4"), X4,Y4, 0.5F, 0.5F, size, size,rotation, -1);
		g.drawImagef(t3.image("starr5"), X5,Y5, 0.5F, 0.5F, size, size, rotation, -1);
		fa1.paintf(g, x1, y1, 0.5F, 0.5F, 1f, 1f, 0, -1);
		fa2.paintf(g,x2, y2, 0.5F, 0.5F, 1f, 1f, 0, -1);
		
		// 两颗星星及其走过的轨迹
		if (hadChooseMode)
		{
			g.drawImagef(t3.image("rotateStar"), starX+lengtLeftToRight, starY, 0.5F, 0.5F, 0.2f, 0.2f, starRotation, -1);
			g.drawImagef(t3.image("rotateStar"), starX1+lengtLeftToRight, starY1, 0.5F, 0.5F, 0.2f, 0.2f, starRotation, -1);
			// The trail dot count is floor((starX - 65) / 15), because lengtLeftToRight cancels
			// out; for example starX = 140 gives 5 dots at x = 65, 80, 95, 110 and 125, plus the
			// offset.
			for (int i = 0; i < (int) ((starX + lengtLeftToRight - (65 + lengtLeftToRight)) / 15); i++)
			{
				g.drawImagef(t3.image("rotateStar"), i * 15 + (65 + lengtLeftToRight), 403, 0.5F, 0.5F, 0.1f, 0.1f, starRotation, -1);
			}
			// The first star's downward leg, drawn at its turning x of 207; at starY = 510 there
			// are floor(107 / 15) = 7 dots.
			for (int i = 0; i < (int) ((starY - 403) / 15); i++)
			{
				g.drawImagef(t3.image("rotateStar"), lengtLeftToRight + 207, 403 + i * 15, 0.5F, 0.5F, 0.1f, 0.1f, starRotation, -1);
			}
			for (int i = 0; i < (int) ((starX1 + lengtLeftToRight - (65 + lengtLeftToRight)) / 15); i++)
			{
				// The second star moves right along y = 510, after its downward leg ends.
				g.drawImagef(t3.image("rotateStar"), i * 15 + (65 + lengtLeftToRight), 510, 0.5F, 0.5F, 0.1f, 0.1f, starRotation, -1);
			}
			for (int i = 0; i < (int) ((starY1 - 403) / 15); i++)
			{
				// The second star's downward leg stays at its starting x of 65.
				g.drawImagef(t3.image("rotateStar"), 65 + lengtLeftToRight, 403 + i * 15, 0.5F, 0.5F, 0.1f, 0.1f, starRotation, -1);
			}
		}
	}
	int status;
	float xOfMoon;
	int statusOfStar1;
	float yOfStar1;
	float yOfMoom;
	float xOfStar1;
	float yOfStar2;
	float xOfStar2;
	int statusOfStar2;

	@Override
	public void upDate()
	{
		// The moon drifts left by 0.0005 per unit of lastTime; once past -50 it wraps back to 530.
		xOfMoon -= 0.0005f * MainGame.lastTime();
		if (xOfMoon < -50)
		{
			xOfMoon = 530f;
		}
		// 上下浮动
		if (status == 0)
		{
			// The flag flips at 620 and at 610, so yOfBolll swings back and forth in that band; an
			// overshoot past a bound is not clamped but is reversed on the next frame.
			yOfBolll += MainGame.lastTime() * 0.005f;
			if (yOfBolll >= 620)
			{
				status = 1;
			}
		} else if (status == 1)
		{
			yOfBolll -= MainGame.lastTime() * 0.005f;
			if (yOfBolll <= 610)
			{
				status = 0;
			}
		}
		if (statusOfStar1 == 0)
		{
			yOfStar1 += MainGame.lastTime() * 0.003f;
			if (yOfStar1 >= 305)
			{
				statusOfStar1 = 1;
			}
		} else if (statusOfStar1 == 1)
		{
			yOfStar1 -= MainGame.lastTime() * 0.003f;
			if (yOfStar1 <= 295)
			{
				statusOfStar1 = 0;
			}
		}
		if (statusOfStar2 == 0)
		{
			// Star 2 moves up by 0.005 per unit but back by only 0.003, so the two halves of its
			// swing take different times.
			yOfStar2 += MainGame.lastTime() * 0.005f;
			if (yOfStar2 >= 405)
			{
				statusOfStar2 = 1;
			}
		} else if (statusOfStar2 == 1)
		{
			yOfStar2 -= MainGame.lastTime() * 0.003f;
			if (yOfStar2 <= 395)
			{
				statusOfStar2 = 0;
			}
		}
		if (statusOfStar3 == 0)
		{
			yOfStar3 += MainGame.lastTime() * 0.005f;
			if (yOfStar3 >= 605)
			{
				statusOfStar3 = 1;
			}
		} else if (statusOfStar3 == 1)
		{
			yOfStar3 -= MainGame.lastTime() * 0.005f;
			if (yOfStar3 <= 595)
			{
				statusOfStar3 = 0;
			}
		}
		if (statusOfStar4 == 0)
		{
			// Star 4 has the widest band, from 680 to 710.
			yOfStar4 += MainGame.lastTime() * 0.007f;
			if (yOfStar4 >= 710)
			{
				statusOfStar4 = 1;
			}
		} else if (statusOfStar4 == 1)
		{
			yOfStar4 -= MainGame.lastTime() * 0.007f;
			if (yOfStar4 <= 680)
			{
				statusOfStar4 = 0;
			}
		}
		if (resetStars)
		{
			resetStars = false;
			// Mode 1000 resets the stars with an offset of 0, and mode 1001 with an offset of 200.
			if (modeOfBtn == 1000)
			{
				resetStarLeft();
			} else if (modeOfBtn == 1001)
			{
				resetStarRight();
			}
		}
		// 第一颗星星：先向右，再向下
		if (hadChooseMode)
		{
			// This step is fixed per call rather than scaled by lastTime, so the spin speed
			// follows the frame rate.
			starRotation+=3;
			if (starStatus == 0)
			{
				starX += MainGame.lastTime() * 0.3f;
				// The offset appears on both sides, so this is just starX >= 207; after that the
				// star moves down and is held at 510.
				if (starX + lengtLeftToRight >= 207+lengtLeftToRight)
				{
					starStatus = 1;
				}
			} else if (starStatus == 1)
			{
				starY += MainGame.lastTime() * 0.3f;
				if(starY>=510)
				{
					starY=510;
				}
			}
			// 第二颗星星：先向下，再向右
			if (starStatus1 == 0)
			{
				starY1 += MainGame.lastTime() * 0.3f;
				if (starY1 >= 510)
				{
					starStatus1 = 1;
				}
			} else if (starStatus1 == 1)
			{
				// starX1 stops after the first step that reaches 207, so it can end slightly past
				// it.
				if (starX1 + lengtLeftToRight < 207+lengtLeftToRight)
				{
					starX1 += MainGame.lastTime() * 0.3f;
				}
			}
		}
		// Counts calls to upDate; every 100th call restarts the blink sequence from its first
		// frame.
		timeOfRotationBgRotation++;
		if (timeOfRotationBgRotation % 100 == 0)
		{
			fa_zhayan.playFrameSequence(fs_zhayan);
		}
		fa1.upDate();
		fa2.upDate();
		fa_zhayan.upDate();
		// Shrinks by 0.0005 per unit down to a floor of 0.1; from 1 this takes 1800 units of
		// lastTime.
		size -= 0.0005f * MainGame.lastTime();
		if (size <= .1f)
		{
			size = .1f;
		}
		rotation+=0.4f*MainGame.lastTime();
		// v is held at a floor of 2.
		v-=0.01f*MainGame.lastTime();
		if (v <=2)
		{
			v=2;
		}
		X1+=vx1;
		Y1+=vy1;
		X2+=vx2;
		Y2+=vy2;
		X3+=vx3;
		Y3+=vy3;
		X4+=vx4;
		Y4+=vy4;
		X5+=vx5;
		Y5+=vy5;
		if (Y1 <= -50)
		{
			X5 = X4 = X3 = X2 = X1 = 240;
			Y5 = Y4 = Y3 = Y2 = Y1 = 400;
			v=10;
			size=1;
		}
		if(!playBtnDown){
			if (statusOfmonster2 == 0)
			{
				// While the game has not started, monster2 bobs between y = 220 and y = 280 at
				// 0.05 per unit.
				y2 -= 0.05f * MainGame.lastTime();
				if (y2 <= 220)
				{
					statusOfmonster2 = 1;
				}
			} else if (statusOfmonster2 == 1)
			{
				y2 += 0.05f * MainGame.lastTime();
				if (y2 >= 280)
				{
					statusOfmonster2 = 0;
				}
			}
		}else if(playBtnDown)
		{
			// x2 moves right at twice the speed that x1 moves left; going from 60 to 520 takes
			// 1150 units of lastTime.
			x1 -= 0.2f * MainGame.lastTime();
			x2 += 0.4f * MainGame.lastTime();
			if (x2 >= 520)
			{
				// After the switch, both monster x values and the flags go back to their idle
				// values, so the title starts fresh the next time it is shown; the two
				// tt.bg.create calls pass wallright at x = 460 and wallleft at x = 20.
				gotoScene("game", true);
				tt.bg.create(460, 240, tt.bgSpeedNormal, t3.image("wallright"));
				tt.bg.create(20, 240, tt.bgSpeedNormal, t3.image("wallleft"));
				x1 = 180;
				x2 = 60;
				playBtnDown = false;
				hadChooseMode = false;
			}
		}
		if(btnDown)
		{
			btnDown = false;;
		}
	}
	float xOfStar3;
	float xOfStar4;
	float yOfStar3;
	int statusOfStar3;
	float yOfStar4;
	int statusOfStar4;
	float yOfBolll;
	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		// The scene itself handles no touch; all interaction on this screen is coded in the down
		// and state_change overrides of the children added in init.
		return false;
	}
	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}
	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}
	@Override
	public void action_end(int obj_id)
	{
	}
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}
	/**
	 * Differs from resetStarRight only in the offset: 0 here and 200 there.
	 */
	public void resetStarLeft()
	{
		starX = 65;
		starY = 403;
		starX1 = 65;
		starY1 = 403;
		starStatus = 0;
		starStatus1 = 0;
		starRotation = 0;
		lengtLeftToRight = 0;
	}
	public void resetStarRight()
	{
		starX = 65;
		starY = 403;
		starX1 = 65;
		starY1 = 403;
		starStatus = 0;
		starStatus1 = 0;
		starRotation = 0;
		lengtLeftToRight = 200;
	}
}
