/*
 * Runs, from a main method, one Robolectric test that builds the game's Main activity and gives it
 * a Sprinkle with a printing listener. The test then finishes the preloaded page by hand, asks for
 * the full-screen ad, and prints each step and the url of the activity that opens.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melrirel.spacejump01.Main;
import com.telrelix.sprinkle.PreloadShadow;
import com.telrelix.sprinkle.Sprinkle;
import com.telrelix.sprinkle.SprinkleListener;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sprinkle on the game's Main activity: init, the preloaded page finishing, a full-screen ad.
 * mvn -q test-compile exec:java -Dexec.mainClass=examples.SprinkleExample
 */
public class SprinkleExample {
	public static void main(String[] args) {
		// JUnitCore runs Run under its Robolectric runner; the exit code is 0 only when it passes.
		Result r = new JUnitCore().run(Run.class);
		r.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(shadows = PreloadShadow.class)
	public static class Run {
		@Test
		public void play() {
			Main main = Robolectric.buildActivity(Main.class).setup().get();
			Sprinkle sprinkle = new Sprinkle(main, new SprinkleListener() {
				public void onInitAd(boolean ok) { System.out.println("listener: init " + ok); }
				public void onShowAd(boolean ok) { System.out.println("listener: show " + ok); }
				public void onRequestAd(boolean ok) { System.out.println("listener: request " + ok); }
			});
			// Sprinkle keeps its preload WebView to itself, so PreloadShadow's last is the only
			// way to reach it.
			WebView page = PreloadShadow.last;
			String url = shadowOf(page).getLastLoadedUrl();
			System.out.println("preloading " + url);
			// The page must finish before startFullScreenAd opens anything, so this callback is
			// fired first.
			shadowOf(page).getWebViewClient().onPageFinished(page, url);
			System.out.println("page finished; asking for the full-screen ad");
			sprinkle.startFullScreenAd();
			Intent opened = shadowOf(main).getNextStartedActivity();
			System.out.println("opened " + opened.getComponent().getClassName()
					+ " with url " + opened.getStringExtra("url"));
		}
	}
}
