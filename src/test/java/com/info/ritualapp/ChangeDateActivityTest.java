/*
 * Checks where the date screen goes after OK for three dates on the handler: a date with videos
 * opens the first video player, one with only audio opens the audio player, and one with neither
 * shows a toast and stays. The shared LoginActivity.userDetail is read back to see the media id
 * lists that the screen stored.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeDateActivityTest {

	@Rule
	public final Host host = new Host();

	@Test
	public void dateWithVideoOpensTheFirstVideo() throws Exception {
		ChangeDateActivity screen = Day.chooseDate("01/05/2027");
		// OK is disabled once tapped; the empty-date test shows it enabled again when nothing is
		// found.
		assertFalse(screen.findViewById(R.id.btnok).isEnabled());
		PlayerControlsDemoActivity video = Host.next(PlayerControlsDemoActivity.class);
		assertEquals("https://www.youtube.com/watch?v=bHQqvYy5KYo", video.getIntent().getStringExtra("video_Url"));
		assertEquals("101", video.getIntent().getStringExtra("video_Id"));
		assertEquals("1", video.getIntent().getStringExtra("UserID"));
		// Two video ids and an audio id list were stored for the date, for the later screens to
		// step through.
		assertEquals(2, LoginActivity.userDetail.getVideo_Id_array().length);
		assertEquals("201", LoginActivity.userDetail.getAudio_Id_array()[0]);
	}

	@Test
	public void dateWithAudioOnlyOpensTheFirstAudio() throws Exception {
		Day.chooseDate("01/06/2027");
		AudioPlayActivity audio = Host.next(AudioPlayActivity.class);
		assertEquals("https://media.example/audio/first-aid.mp3", audio.getIntent().getStringExtra("audio_Url"));
		assertEquals("First aid", audio.getIntent().getStringExtra("audio_Title"));
	}

	@Test
	public void emptyDateSaysNoVideoIsAvailable() throws Exception {
		ChangeDateActivity screen = Day.chooseDate("01/07/2027");
		Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(screen.getString(R.string.no_video_available), ShadowToast.getTextOfLatestToast());
		// Back to enabled, so another date can be tried.
		assertTrue(screen.findViewById(R.id.btnok).isEnabled());
		// No activity was started for the empty date.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
