/*
 * Robolectric tests of the screen that initializes the player view with the key stored in shared
 * preferences. A non-empty key leads to the default video being cued, which is read from the
 * view's content description; an empty key makes initialization fail with a toast and leaves
 * nothing cued.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewDemoActivityTest {

	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void storedKeyInitializesThePlayerAndCuesTheDefaultVideo() {
		SharedPreferencesUtil.setSharedPrefer(app, SharedPreferencesUtil.you_key, "AIzaStandInKeyAlice");
		PlayerViewDemoActivity screen = Robolectric.buildActivity(PlayerViewDemoActivity.class).setup().get();
		// Initialization answers through a post to the main looper, so the looper must be idled
		// before the view shows anything.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Cued bHQqvYy5KYo", screen.findViewById(R.id.youtube_view).getContentDescription());
	}

	@Test
	public void emptyKeyFailureIsShownToTheUser() {
		SharedPreferencesUtil.setSharedPrefer(app, SharedPreferencesUtil.you_key, "");
		PlayerViewDemoActivity screen = Robolectric.buildActivity(PlayerViewDemoActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Error initializing the YouTube player (DEVELOPER_KEY_INVALID)", ShadowToast.getTextOfLatestToast());
		assertNull(screen.findViewById(R.id.youtube_view).getContentDescription());
	}
}
