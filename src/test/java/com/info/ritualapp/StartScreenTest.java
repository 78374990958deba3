/*
 * Robolectric test of the launcher start: the splash is still open at 2900 ms, and 200 ms later,
 * at 3100 ms, it has started LoginActivity and is finishing, so its timer fires between the two.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherShowsSplashThenLoginAfterThreeSeconds() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.info.ritualapp");
		ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class, launch).setup();
		StartScreen splash = controller.get();

		Day.idleFor(2900);
		assertFalse(splash.isFinishing());

		Day.idleFor(200);
		// getNextStartedActivity hands back the intent the splash started and removes it from the
		// queue.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
