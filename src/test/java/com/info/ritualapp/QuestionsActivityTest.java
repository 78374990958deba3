/*
 * Robolectric tests of the questions screen, each with the server in host recording posts. The
 * first answers a video's two questions and checks the colours, the Next button's state, the
 * LogForQuestion posts and the stored attempt counts. The second stops the server to check the
 * internet dialog and its retry. The third reaches media without questions, whose dialog ends the
 * test with IS_TEST_COMPLETE set to Yes.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import com.info.commanfunction.CommanUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

	@Rule
	public final Host host = new Host();

	@Test
	public void answersAreMarkedCountedLoggedAndSubmitted() throws Exception {
		Day.chooseDate("01/05/2027");
		QuestionsActivity questions = Day.watch(Host.next(PlayerControlsDemoActivity.class));
		Host.waitFor(() -> Day.text(questions, R.id.txtquestion).equals("Where do you meet after a fire alarm?"));
		RadioButton wrong = questions.findViewById(R.id.radio1);
		RadioButton right = questions.findViewById(R.id.radio2);
		// radio5 is visible for the first question and, as checked below, gone for the second, so
		// the fifth option is shown per question.
		assertEquals(View.VISIBLE, questions.findViewById(R.id.radio5).getVisibility());

		wrong.performClick();
		// A wrong choice is painted red at once and leaves Next refused with select_right_answer;
		// the right one turns green, and only then does Next move on.
		assertEquals(Color.parseColor("#FF0000"), wrong.getCurrentTextColor());
		questions.findViewById(R.id.btnnext).performClick();
		assertEquals(questions.getString(R.string.select_right_answer), ShadowToast.getTextOfLatestToast());
		right.performClick();
		assertEquals(Color.parseColor("#77C06C"), right.getCurrentTextColor());
		questions.findViewById(R.id.btnnext).performClick();
		assertFalse(questions.findViewById(R.id.btnnext).isEnabled());

		// Next is disabled right after the correct answer is sent and is enabled again only once
		// the counter shows question 2.
		Host.waitFor(() -> Day.text(questions, R.id.txtcurrent).equals("2"));
		assertTrue(questions.findViewById(R.id.btnnext).isEnabled());
		assertEquals("11", host.server.recorded("LogForQuestion").get(0).get("QuestionId"));
		assertEquals(View.GONE, questions.findViewById(R.id.radio5).getVisibility());
		assertEquals("Submit", Day.text(questions, R.id.btnnext));
		Day.answer(questions, "112");

		Host.next(FeedBackActivity.class);
		// Attempts per question: the first took a wrong tap and then a right one, giving 2; the
		// second was answered once, giving 1.
		assertEquals(2, QuestionsActivity.reportlist.get(0).getNumberofattempet());
		assertEquals(1, QuestionsActivity.reportlist.get(1).getNumberofattempet());
		assertEquals("12", host.server.recorded("LogForQuestion").get(1).get("QuestionId"));
	}

	@Test
	public void aFailedRequestIsShownAndAskedAgainNotTakenForNoQuestions() throws Exception {
		// With the server stopped, the question request fails, and the dialog must say
		// internet_msg rather than treat the failure as media with no questions.
		host.server.stop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class).putExtra("video_Id", "101");
		QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(questions.getString(R.string.internet_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		host.server = Host.start();
		// The positive button asks again; the first question appearing shows that the retry
		// reached the restarted server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> Day.text(questions, R.id.txtquestion).equals("Where do you meet after a fire alarm?"));
	}

	@Test
	public void mediaWithoutQuestionsAndNothingLeftEndsTheTest() throws Exception {
		Day.chooseDate("01/06/2027");
		QuestionsActivity questions = Day.listen(Host.next(AudioPlayActivity.class));
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(questions.getString(R.string.no_questions_availble),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Host.next(ThankyouActivity.class);
		assertEquals("Yes", questions.getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND)
				.getString(CommanUtilities.IS_TEST_COMPLETE, null));
		assertEquals(1, host.server.recorded("LogForLogin").size());
	}
}
