package com.info.ritualapp;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

	@Rule
	public final Host host = new Host();

	@Test
	public void seeksFiveSecondsAndAllowsNextOnlyOnceCompleted() throws Exception {
		Day.chooseDate("01/06/2027");
		AudioPlayActivity audio = Host.next(AudioPlayActivity.class);
		Host.waitFor(() -> Day.text(audio, R.id.songTotalDurationLabel).equals("0:20"));
		audio.findViewById(R.id.btnnext).performClick();
		assertEquals(audio.getString(R.string.play_audio_msg), ShadowToast.getTextOfLatestToast());

		audio.findViewById(R.id.btnForward).performClick();
		Day.idleFor(100);
		assertEquals("0:05", Day.text(audio, R.id.songCurrentDurationLabel));
		audio.findViewById(R.id.btnBackward).performClick();
		audio.findViewById(R.id.btnBackward).performClick();
		Day.idleFor(100);
		assertEquals("0:00", Day.text(audio, R.id.songCurrentDurationLabel));

		QuestionsActivity questions = Day.listen(audio);
		assertEquals("complete", Day.text(audio, R.id.stateText));
		assertEquals("202", questions.getIntent().getStringExtra("video_Id"));
		assertEquals("202", host.server.recorded("LogForMedia").get(0).get("MediaID"));
	}
}
