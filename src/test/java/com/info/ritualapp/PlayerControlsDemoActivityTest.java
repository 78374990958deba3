/*
 * Robolectric tests of the video screen, whose player view runs clips on the main looper's clock.
 * The first follows the video chosen for a date through play, pause, a refused Next and a full
 * watch into the questions screen, checking the media log posted to the server and the stored test
 * state. The second sets the player fullscreen through its field, recreates the activity, and
 * checks that Back then finishes it.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.youtube.player.YouTubePlayer;
import com.info.commanfunction.CommanUtilities;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsDemoActivityTest {

	@Rule
	public final Host host = new Host();

	@Test
	public void nextOnlyAfterTheVideoEndedThenLogsAndOpensQuestions() throws Exception {
		Day.chooseDate("01/05/2027");
		PlayerControlsDemoActivity video = Host.next(PlayerControlsDemoActivity.class);
		Host.waitFor(() -> Day.text(video, R.id.state_text).contains("LOADED bHQqvYy5KYo"));

		video.findViewById(R.id.play_button).performClick();
		// The player view's clip is CLIP_MILLIS, 10000 ms, long, so 4000 ms of playing leaves 6000
		// ms to go; the pause lands before the end, and Next must still be refused.
		Day.idleFor(4000);
		video.findViewById(R.id.pause_button).performClick();
		assertTrue(Day.text(video, R.id.state_text).contains("PAUSED"));
		video.findViewById(R.id.btnnext).performClick();
		assertEquals(video.getString(R.string.watch_video_msg), ShadowToast.getTextOfLatestToast());

		QuestionsActivity questions = Day.watch(video);
		assertFalse(video.findViewById(R.id.btnnext).isEnabled());
		assertEquals("101", questions.getIntent().getStringExtra("video_Id"));
		assertEquals("101", host.server.recorded("LogForMedia").get(0).get("MediaID"));
		assertEquals("No", video.getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND)
				.getString(CommanUtilities.IS_TEST_COMPLETE, null));
	}

	@Test
	public void backLeavesAScreenRecreatedAfterFullscreen() throws Exception {
		Day.chooseDate("01/05/2027");
		ActivityController<PlayerControlsDemoActivity> screen = Robolectric.buildActivity(
				PlayerControlsDemoActivity.class, Host.started()).setup();
		Host.waitFor(() -> screen.get().findViewById(R.id.play_button).isEnabled());
		// the user taps the player's own fullscreen button, then turns the device
		Field player = PlayerControlsDemoActivity.class.getDeclaredField("player");
		player.setAccessible(true);
		((YouTubePlayer) player.get(screen.get())).setFullscreen(true);
		// recreate() destroys and rebuilds the activity, so the video below is a new instance
		// whose player is initialized afresh and must be waited for again.
		screen.recreate();

		PlayerControlsDemoActivity video = screen.get();
		Host.waitFor(() -> video.findViewById(R.id.play_button).isEnabled());
		video.onBackPressed();
		assertTrue(video.isFinishing());
	}
}
