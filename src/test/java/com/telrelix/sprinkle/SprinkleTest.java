/*
 * Checks how Sprinkle reports init to its listener, preloads its page in a WebView caught by
 * PreloadShadow, opens SprinkleWebActivity only after that page finishes, and toggles the float ad
 * through SprinkleControlerService. Each test starts from a fresh activity and a cleared
 * PreloadShadow.last, and runs service intents by hand.
 */
package com.telrelix.sprinkle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.telrelix.sprinkle.logic.SprinkleUtils;
import com.telrelix.sprinkle.service.SprinkleControlerService;
import com.telrelix.sprinkle.ui.SprinkleWebActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreloadShadow.class)
public class SprinkleTest {
	Activity act;
	Heard heard = new Heard();

	@Before
	public void setUp() {
		// last is static, so without this it would still hold the WebView of an earlier test.
		PreloadShadow.last = null;
		act = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void initWithDeclarationPreloadsThePage() {
		new Sprinkle(act, heard);
		assertEquals(Collections.singletonList("init true"), heard.calls);
		assertEquals(SprinkleUtils.DEFAULT_URL, shadowOf(PreloadShadow.last).getLastLoadedUrl());
	}

	@Test
	public void initWithoutDeclarationFails() {
		// Unregisters SprinkleWebActivity so the package-manager lookup behind init finds no
		// declaration.
		shadowOf(act.getPackageManager()).removeActivity(
				new ComponentName(act, SprinkleWebActivity.class));
		new Sprinkle(act, heard);
		assertEquals(Collections.singletonList("init false"), heard.calls);
		assertNull(PreloadShadow.last);
	}

	@Test
	public void fullScreenAdWaitsForThePage() {
		Sprinkle sprinkle = new Sprinkle(act, heard);
		sprinkle.startFullScreenAd();
		assertNull(shadowOf(act).getNextStartedActivity());
		WebView view = PreloadShadow.last;
		// The page-finished callback is fired by hand on the client Sprinkle set; only then should
		// the waiting ad open.
		shadowOf(view).getWebViewClient().onPageFinished(view, SprinkleUtils.DEFAULT_URL);
		Intent opened = shadowOf(act).getNextStartedActivity();
		assertEquals(SprinkleWebActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(SprinkleUtils.DEFAULT_URL, opened.getStringExtra("url"));
	}

	@Test
	public void floatAdShowsAndHidesThroughTheService() {
		Sprinkle sprinkle = new Sprinkle(act, heard);
		sprinkle.startFloatAd(null);
		runService();
		assertTrue(sprinkle.isFloatAdVisible());
		sprinkle.hideFloatAd();
		runService();
		assertFalse(sprinkle.isFloatAdVisible());
	}

	private void runService() {
		Intent i = shadowOf(act).getNextStartedService();
		assertEquals(SprinkleControlerService.class.getName(), i.getComponent().getClassName());
		// Visibility changes only when the service handles the intent, so each show or hide is
		// followed by creating the service and delivering one start command.
		Robolectric.buildService(SprinkleControlerService.class, i).create().startCommand(0, 1);
	}
}
