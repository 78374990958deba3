package com.info.ritualapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Takes alice through her day on the app's own screens, as she would. */
final class Day {

	/** The date screen as LoginActivity leaves it: the player key stored, the user passed on. */
	static ChangeDateActivity dateScreen() {
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferencesUtil.setSharedPrefer(app, SharedPreferencesUtil.you_key, "AIzaStandInKeyAlice");
		Intent intent = new Intent(app, ChangeDateActivity.class)
				.putExtra("User_Name", "alice").putExtra("Password", "alice123");
		return Robolectric.buildActivity(ChangeDateActivity.class, intent).setup().get();
	}

	static ChangeDateActivity chooseDate(String date) {
		ChangeDateActivity screen = dateScreen();
		((EditText) screen.findViewById(R.id.edtdate)).setText(date);
		screen.findViewById(R.id.btnok).performClick();
		return screen;
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Plays the cued video to its end and taps Next. */
	static QuestionsActivity watch(PlayerControlsDemoActivity video) throws Exception {
		Host.waitFor(() -> video.findViewById(R.id.play_button).isEnabled());
		video.findViewById(R.id.play_button).performClick();
		idleFor(YouTubePlayerView.CLIP_MILLIS);
		video.findViewById(R.id.btnnext).performClick();
		return Host.next(QuestionsActivity.class);
	}

	/** Lets the audio play to its end and taps Next. */
	static QuestionsActivity listen(AudioPlayActivity audio) throws Exception {
		Host.waitFor(() -> text(audio, R.id.songTotalDurationLabel).equals("0:20"));
		idleFor(Host.AUDIO_MILLIS);
		audio.findViewById(R.id.btnnext).performClick();
		return Host.next(QuestionsActivity.class);
	}

	/** Taps the options with these texts in turn, then Next or Submit. */
	static void answer(QuestionsActivity questions, String... options) throws Exception {
		Host.waitFor(() -> text(questions, R.id.txtquestion).length() > 0);
		for (String option : options) {
			for (int id : new int[] { R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5 }) {
				RadioButton button = questions.findViewById(id);
				if (button.getText().toString().equals(option)) {
					button.performClick();
				}
			}
		}
		questions.findViewById(R.id.btnnext).performClick();
	}
}
