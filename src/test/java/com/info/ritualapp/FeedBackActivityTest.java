/*
 * Runs a whole day from end to end: the first video, its two questions, the feedback list, the
 * second video and its dialog, the audio, its question, and the final feedback screen leading to
 * ThankyouActivity. Along the way it checks the answer summary posted to the handler, the stars on
 * each feedback row and the label of the submit button.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

	@Rule
	public final Host host = new Host();

	/**
	 * Counts the visible rating images in one feedback row, from 0 to 4.
	 */
	static int stars(View row) {
		int shown = 0;
		for (int id : new int[] { R.id.rating1, R.id.rating2, R.id.rating3, R.id.rating4 }) {
			shown += row.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void listsStarsSubmitsAndLeadsThroughTheDayToTheEnd() throws Exception {
		Day.chooseDate("01/05/2027");
		QuestionsActivity questions = Day.watch(Host.next(PlayerControlsDemoActivity.class));
		// A wrong option then the right one, so this question takes two attempts.
		Day.answer(questions, "At your desk", "At the assembly point");
		// Waits for the counter to reach the second question before answering it.
		Host.waitFor(() -> Day.text(questions, R.id.txtcurrent).equals("2"));
		Day.answer(questions, "112");

		FeedBackActivity feedback = Host.next(FeedBackActivity.class);
		Host.waitFor(() -> !host.server.recorded("QueAns_Update").isEmpty());
		// Each entry is questionId:attempts, so question 11 took two attempts and question 12 one.
		assertEquals("11:2,12:1", host.server.recorded("QueAns_Update").get(0).get("QueAnsList"));
		ListView list = feedback.findViewById(R.id.feedbacklistView1);
		// Two attempts show 3 stars and one attempt shows 4.
		assertEquals(3, stars(list.getAdapter().getView(0, null, list)));
		assertEquals(4, stars(list.getAdapter().getView(1, null, list)));
		// With media left for the day the button leads on; on the last feedback screen it reads
		// Finish instead.
		assertEquals("Go To Next Video", Day.text(feedback, R.id.btnsubmit));
		feedback.findViewById(R.id.btnsubmit).performClick();
		// a second tap while the step is logged is not taken
		assertFalse(feedback.findViewById(R.id.btnsubmit).isEnabled());

		PlayerControlsDemoActivity second = Host.next(PlayerControlsDemoActivity.class);
		assertEquals("102", second.getIntent().getStringExtra("video_Id"));
		Day.watch(second);
		// After the second video a dialog appears, and its OK leads to the audio.
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		AudioPlayActivity audio = Host.next(AudioPlayActivity.class);
		assertEquals("Welcome talk", audio.getIntent().getStringExtra("audio_Title"));
		QuestionsActivity last = Day.listen(audio);
		Day.answer(last, "The manager");
		feedback = Host.next(FeedBackActivity.class);
		assertEquals("Finish", Day.text(feedback, R.id.btnsubmit));
		feedback.findViewById(R.id.btnsubmit).performClick();
		Host.next(ThankyouActivity.class);
	}
}
