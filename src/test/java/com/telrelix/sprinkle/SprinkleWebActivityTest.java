/*
 * Builds SprinkleWebActivity with a url extra and checks its layout, its back key, its close
 * button and the show results it reports through SprinkleBridge to a Heard listener. Closing runs
 * an animation, so finishing is checked only after endAnimation advances the main looper.
 */
package com.telrelix.sprinkle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.telrelix.sprinkle.ui.SprinkleWebActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SprinkleWebActivityTest {
	static final String URL = "file:///android_asset/sprinkle/index.html";
	Heard heard = new Heard();
	SprinkleWebActivity act;
	ViewGroup content;

	@Before
	public void setUp() {
		// Held before each activity is built, as results reach the listener through the bridge
		// singleton.
		SprinkleBridge.getInstance().holdListener(heard);
	}

	private void open() {
		Intent i = new Intent().putExtra("url", URL);
		act = Robolectric.buildActivity(SprinkleWebActivity.class, i).setup().get();
		// Below the content frame sits the root layout; its first child holds the WebView at index
		// 0 and the close button at index 1.
		ViewGroup root = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		content = (ViewGroup) root.getChildAt(0);
	}

	private void endAnimation() {
		// One second of main-looper time lets the posted animation steps and the finish after them
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void opensThePageWithAUrl() {
		open();
		assertFalse(act.isFinishing());
		assertEquals(URL, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		assertTrue(content.getChildAt(1) instanceof ImageButton);
		assertEquals(Collections.singletonList("show true"), heard.calls);
	}

	@Test
	public void finishesWithoutAUrl() {
		// Without the url extra, create() alone already finishes the activity, and no result
		// reaches the listener.
		act = Robolectric.buildActivity(SprinkleWebActivity.class).create().get();
		assertTrue(act.isFinishing());
		assertTrue(heard.calls.isEmpty());
	}

	@Test
	public void backGoesBackInThePageElseCloses() {
		open();
		ShadowWebView web = shadowOf((WebView) content.getChildAt(0));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		web.setCanGoBack(true);
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		endAnimation();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(act.isFinishing());
		web.setCanGoBack(false);
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		endAnimation();
		assertTrue(act.isFinishing());
		assertEquals("show false", heard.calls.get(heard.calls.size() - 1));
	}

	@Test
	public void closeButtonFinishesAfterTheAnimation() {
		open();
		// The click only starts the closing animation; the activity stays open until the looper is
		// advanced.
		content.getChildAt(1).performClick();
		assertFalse(act.isFinishing());
		endAnimation();
		assertTrue(act.isFinishing());
		assertEquals("show false", heard.calls.get(heard.calls.size() - 1));
	}
}
