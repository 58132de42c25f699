/*
 * Robolectric test of the theme picker: launched from the package's launch intent, each theme
 * button must store its number in MainActivity.tema and start LauncMain, whose container
 * background depends on that number.
 */
package com.dallera.electropad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as Android does and picks each theme in turn, opening the pad screen. */
	@Test
	public void themePickOpensThePadScreenWithThatThemesBackground() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dallera.electropad");
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Expected background per theme at index theme - 1: theme 1 gives bg_theme_5, theme 2
		// gives bg_theme_3, and so on.
		int[] backgrounds = { R.drawable.bg_theme_5, R.drawable.bg_theme_3, R.drawable.bg_theme_4,
				R.drawable.bg_theme_2, R.drawable.bg_theme_1 };
		// Each pad screen built below loads the default track, so its duration is registered once
		// up front.
		LauncMainTest.register(LauncMainTest.raw(R.raw.music_play_default), 3000);
		for (int theme = 1; theme <= 5; theme++) {
			main.findViewById(LauncMainTest.id("theme_" + theme, "id")).performClick();
			assertEquals(theme, MainActivity.tema);
			// Each click's intent is taken off the started queue in turn.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(LauncMain.class.getName(), started.getComponent().getClassName());

			Activity pads = Robolectric.buildActivity(LauncMain.class, started).setup().get();
			assertEquals(backgrounds[theme - 1],
					LauncMainTest.resIdOf(pads.findViewById(R.id.layout_container).getBackground()));
		}
	}
}
