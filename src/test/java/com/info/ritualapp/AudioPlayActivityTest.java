/*
 * Drives AudioPlayActivity under Robolectric, reached from the date screen for a date whose only
 * media is an audio; the Host rule serves the handler and gives each registered audio 20 seconds.
 * The tests cover the five-second seek buttons, Next refused until playback completes, a load
 * failure reported and not counted as heard, a user pause kept across pause and resume, and
 * leaving the screen while loading. Two tests hold the screen's background work in a paused
 * executor so they choose when it runs.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

	@Rule
	public final Host host = new Host();

	/**
	 * One-element array so the create listener lambda can store the player the screen builds;
	 * openAudio fills it.
	 */
	final MediaPlayer[] player = new MediaPlayer[1];
	/**
	 * Tasks submitted here wait until runAll, so a test can act between loading and its result.
	 */
	final PausedExecutorService loading = new PausedExecutorService();

	/**
	 * Opens the first audio of 01/06/2027 as the date screen does, keeping its media player; the
	 * screen's background tasks run when the test runs them.
	 */
	ActivityController<AudioPlayActivity> openAudio() throws Exception {
		// Must be set before the activity is built, or its player would be created without being
		// captured.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		Day.chooseDate("01/06/2027");
		Intent started = Host.started();
		// Set after Host.started returns, when the date screen has already started the audio
		// screen; only the audio screen's tasks are held.
		ShadowPausedAsyncTask.overrideExecutor(loading);
		return Robolectric.buildActivity(AudioPlayActivity.class, started).setup();
	}

	@Test
	public void seeksFiveSecondsAndAllowsNextOnlyOnceCompleted() throws Exception {
		Day.chooseDate("01/06/2027");
		AudioPlayActivity audio = Host.next(AudioPlayActivity.class);
		// 20 seconds shows as 0:20, matching AUDIO_MILLIS, which tells the test the player was
		// prepared.
		Host.waitFor(() -> Day.text(audio, R.id.songTotalDurationLabel).equals("0:20"));
		// Tapped before the audio completes, so the screen refuses with the play-audio message.
		audio.findViewById(R.id.btnnext).performClick();
		assertEquals(audio.getString(R.string.play_audio_msg), ShadowToast.getTextOfLatestToast());

		// Forward moves 5 s ahead, from 0:00 to 0:05, once the label update has run during the 100
		// ms idle.
		audio.findViewById(R.id.btnForward).performClick();
		Day.idleFor(100);
		assertEquals("0:05", Day.text(audio, R.id.songCurrentDurationLabel));
		audio.findViewById(R.id.btnBackward).performClick();
		// Two 5-second steps back from 0:05 would pass the start; the label reads 0:00, not a
		// negative time.
		audio.findViewById(R.id.btnBackward).performClick();
		Day.idleFor(100);
		assertEquals("0:00", Day.text(audio, R.id.songCurrentDurationLabel));

		// Day.listen advances the clock by the full 20 s, so the audio completes before Next is
		// tapped.
		QuestionsActivity questions = Day.listen(audio);
		assertFalse(audio.findViewById(R.id.btnnext).isEnabled());
		assertEquals("complete", Day.text(audio, R.id.stateText));
		assertEquals("202", questions.getIntent().getStringExtra("video_Id"));
		// The handler's LogForMedia post carries the same media id that was handed to the
		// questions screen.
		assertEquals("202", host.server.recorded("LogForMedia").get(0).get("MediaID"));
	}

	@Test
	public void anAudioThatCannotBeLoadedIsToldAndNotTakenAsHeard() throws Exception {
		// the player reports a call in a wrong state as a device does: an error, then completion
		ShadowMediaPlayer.setCreateListener((created, shadow) ->
				shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// Setting this data source throws IOException, so the audio is never prepared.
		ShadowMediaPlayer.addException(DataSource.toDataSource("https://media.example/audio/first-aid.mp3"),
				new IOException("unreachable"));
		Day.chooseDate("01/06/2027");
		AudioPlayActivity audio = Host.next(AudioPlayActivity.class);
		// The load failure comes out as the internet-connection toast.
		Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());

		// Lets the emulated error and completion run; Next must still be refused afterwards, so
		// that completion does not count as a full listen.
		Day.idleFor(100);
		audio.findViewById(R.id.btnnext).performClick();
		assertEquals(audio.getString(R.string.play_audio_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void comingBackToTheScreenKeepsTheUsersPause() throws Exception {
		ActivityController<AudioPlayActivity> screen = openAudio();
		// Releases the held loading task so the player is prepared and starts playing.
		loading.runAll();
		Host.waitFor(() -> player[0].isPlaying());
		// The user pauses playback.
		screen.get().findViewById(R.id.btnPlay).performClick();

		// A pause and resume of the screen must not restart a player the user paused.
		screen.pause().resume();
		assertFalse(player[0].isPlaying());
	}

	@Test
	public void leavingWhileTheAudioLoadsReleasesThePlayerWithoutACrash() throws Exception {
		ActivityController<AudioPlayActivity> screen = openAudio();
		// the audio is prepared, but the screen has not heard of it yet
		loading.runAll();

		// Torn down while the prepared result is still undelivered; the idle then runs it against
		// a destroyed screen, and the player must still end in the END state.
		screen.pause().stop().destroy();
		Day.idleFor(100);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
	}
}
