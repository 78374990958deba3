/*
 * Shows a quiz of questions fetched for one media item and walks the user through them one at a
 * time. onCreate reads the media id, title and user identity from the intent and starts
 * GetQuestionsAsyncTask, whose background post returns a JSON array that parseJasonOject turns
 * into QuestionDto entries in questionslist. Option taps go through setRedioButtonState, which
 * counts distinct tries and colours the chosen option green or red. The Next/Submit button records
 * a ReportDto and sends a log through LogForQuestionSync, and only that log's callback advances
 * current or opens the feedback screen. When no questions come back, noQuestionAvailable reads the
 * stored media type and index from preferences to move to the next video or audio item or to end
 * the test.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;
import com.info.datasynch.LogForMediaSync;
import com.info.datasynch.LogForQuestionSync;
import com.info.dto.QuestionDto;
import com.info.dto.ReportDto;
import com.info.services.CustomHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionsActivity extends Activity {

	/**
	 * Progress dialog shown while the questions load; created in onPreExecute and dismissed first
	 * thing in onPostExecute.
	 */
	ProgressDialog pg;
	// textview for showing question
	TextView txtquestion;
	/**
	 * Shows the 1-based number of the question on screen, next to txttotal's count.
	 */
	TextView txtcurrent;
	TextView txttotal;
	RadioGroup rediogroup;
	/**
	 * Has no click listener; resetQuestionView and setRedioButtonState check it, which moves the
	 * selection away from options one to five when they share radioGroup1.
	 */
	RadioButton txtoption0;
	RadioButton txtoption1;
	RadioButton txtoption2;
	RadioButton txtoption3;
	RadioButton txtoption4;
	RadioButton txtoption5;
	Button btnnext;
	/**
	 * Sent as the MEDIA_ID post parameter and in every log; noQuestionAvailable replaces it with
	 * the id stored in preferences.
	 */
	String mediaId;
	/**
	 * Filled by parseJasonOject in the server's order and indexed by current.
	 */
	ArrayList<QuestionDto> questionslist;
	/**
	 * Distinct options tapped for the current question, right one included; e.g. tapping option 2
	 * (wrong), option 2 again, then option 4 (right) gives 2. Reset to 0 once the report entry is
	 * built.
	 */
	int numberofattemp = 0;
	/**
	 * Set once the right option is tapped; it locks further taps and lets Next proceed. Cleared by
	 * setNewQestion.
	 */
	boolean isrightansselected;
	ArrayList<String> selectedcatlist;
	/**
	 * Zero-based index into questionslist; with total 3, indices 0 and 1 show Next and index 2
	 * shows Submit.
	 */
	int current = 0;
	int total = 0;
	public static final String MEDIA_ID = "Media_id";
	/**
	 * Ids of options already tapped for this question, so a repeat tap does not raise
	 * numberofattemp; cleared by resetQuestionView.
	 */
	ArrayList<Integer> clickbuttonlist;
	String mediatype;
	/**
	 * index is the position of mediatype in mediaTypeArray (0 video, 1 audio, 2 image, -1 anything
	 * else); mediaindex is the position inside that media list, where -1 means before the first
	 * audio item.
	 */
	int index, mediaindex;
	/**
	 * Static so other screens can read it; recreated empty in each onCreate and given one entry
	 * per answered question.
	 */
	public static ArrayList<ReportDto> reportlist;
	/**
	 * Formatted "MM/dd/yyyy HH:mm:ss", refreshed before each log is sent.
	 */
	String MobileDateTime = "";
	String UserID, RoleName, userName = "", password = "";
	/**
	 * Question and QuestionId hold the last answered question, used by the question log and passed
	 * to the feedback screen.
	 */
	String Action_Performed = "", videoTitle = "", Question, QuestionId;
	/**
	 * Parallel arrays from LoginActivity.userDetail: the same index gives a URL, id and title of
	 * one item.
	 */
	String[] audio_url_arry, audio_id_arry;
	String[] video_url_arry, video_id_arry, video_title_arry;
	String[] Audio_Url_title;
	String deviceName = "", deviceVersion = "";
	/**
	 * Built in noQuestionAvailable; its order fixes which switch case each media type takes.
	 */
	ArrayList<String> mediaTypeArray;
	String ipAddress = "", version = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showquestion);
		// Media id and title come from the starting intent; UserID and RoleName are passed on to
		// every log and every next screen.
		Bundle b1 = getIntent().getExtras();
		mediaId = b1.getString("video_Id");
		videoTitle = b1.getString("video_Title");
		UserID = b1.getString(ParameterUtill.UserID);
		RoleName = b1.getString(ParameterUtill.RoleName);

		SharedPreferences pref2 = getSharedPreferences(
				"checkedLoginState",
				Context.MODE_APPEND);
		// Login values default to "0" for the user and "" for the password when nothing has been
		// stored.
		userName = pref2.getString("user_id","0");
		password = pref2.getString("password","");
		deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		deviceVersion = Build.VERSION.RELEASE;
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(this);
		// The fetch starts before initialize(), which is fine because onPostExecute runs on the
		// main thread only after onCreate has returned, when the views and questionslist exist.
		if (CommanFunction.haveInternet(QuestionsActivity.this)) {
			new GetQuestionsAsyncTask().execute();
		} else {
			// Without a connection only a message appears; the list stays empty and no question is
			// shown.
			CommanFunction.showMessage("Please check internet connection",
					QuestionsActivity.this);
		}
		clickbuttonlist = new ArrayList<Integer>();
		initialize();
		reportlist = new ArrayList<ReportDto>();
		// Index 1 highlights the home footer button and makes it unclickable.
		setFooterBtnBackground(1);

	}

	/**
	 * Looks up the question and option views and attaches the click listeners.
	 */
	public void initialize() {
		txtquestion = (TextView) findViewById(R.id.txtquestion);
		txtcurrent = (TextView) findViewById(R.id.txtcurrent);
		txttotal = (TextView) findViewById(R.id.txttotal);
		rediogroup = (RadioGroup) findViewById(R.id.radioGroup1);
		txtoption0 = (RadioButton) findViewById(R.id.radio0);
		txtoption1 = (RadioButton) findViewById(R.id.radio1);
		txtoption2 = (RadioButton) findViewById(R.id.radio2);
		txtoption3 = (RadioButton) findViewById(R.id.radio3);
		txtoption4 = (RadioButton) findViewById(R.id.radio4);
		txtoption5 = (RadioButton) findViewById(R.id.radio5);
		// Options one to five share one listener class, which routes each tap by view id.
		txtoption1.setOnClickListener(new OnRadioButtonClick());
		txtoption2.setOnClickListener(new OnRadioButtonClick());
		txtoption3.setOnClickListener(new OnRadioButtonClick());
		txtoption4.setOnClickListener(new OnRadioButtonClick());
		txtoption5.setOnClickListener(new OnRadioButtonClick());
		btnnext = (Button) findViewById(R.id.btnnext);
		btnnext.setOnClickListener(new OnButtonClick());
		questionslist = new ArrayList<QuestionDto>();
		selectedcatlist = new ArrayList<String>();

		// The list was just created empty, so total is 0 here and the first question is shown
		// later from parseJasonOject.
		total = questionslist.size();
		if (total != 0) {
			setNewQestion();
		}

		Log.e("List Size", "" + questionslist.size());

	}

	/**
	 * Appends one QuestionDto per array element. Each element needs the keys QuestionId, Question,
	 * Option1 to Option5 and Answer; a missing key, a non-numeric id or a body that is not a JSON
	 * array throws and ends in the catch, which shows the same no-questions dialog as an empty
	 * array.
	 */
	public void parseJasonOject(String response) {
		// The timestamp is stored here for the logs that noQuestionAvailable may send.
		Date date = new Date();
		SimpleDateFormat dataFormat = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		MobileDateTime = dataFormat.format(date) + " "
				+ timeFormat.format(date);

		try {
			JSONArray jsonarray = new JSONArray(response);
			Log.e("question response  ", response);
			if (jsonarray.length() > 0) {
				Log.e("question response if ", response);
				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jsonObject = jsonarray
							.getJSONObject(i);
					String qId = jsonObject.getString("QuestionId");
					String question = jsonObject.getString("Question");
					String option1 = jsonObject.getString("Option1");
					String option2 = jsonObject.getString("Option2");
					String option3 = jsonObject.getString("Option3");
					String option4 = jsonObject.getString("Option4");
					String option5 = jsonObject.getString("Option5");
					String answer = jsonObject.getString("Answer");
					QuestionDto questionDto = new QuestionDto();
					questionDto.setId(Integer.parseInt(qId));
					questionDto.setQuestion(question);
					// Option text fills the five slots and the answer is kept apart;
					// checkIsRightAnswer compares option text to it, so it must equal one option
					// exactly for the question to be answerable.
					questionDto.setFirstWrongans(option1);
					questionDto.setSecondWrongans(option2);
					questionDto.setThirdWrongans(option3);
					questionDto.setForthWrongans(option4);
					questionDto.setFifthWrongans(option5);
					questionDto.setRightAns(answer);
					questionslist.add(questionDto);			

				}
				// current is still 0, so a single question gives total 1 and the button reads
				// Submit at once.
				total = questionslist.size();
				if (total != 0) {
					if (current == total - 1) {
						btnnext.setText("Submit");
					}
					setNewQestion();
				}

			} else {
				// An empty array opens a dialog whose OK callback runs noQuestionAvailable.
				Log.e("question response else  ", response);
				CommanFunction.confirmationDialog("Alert!",	getResources().getString(R.string.no_questions_availble),
						new OnResponse<String>() {

							@Override
							public void serviceResponse(String response) {
								noQuestionAvailable();
							}
						}, QuestionsActivity.this);

			}
		} catch (Exception e) {
			// Any parse failure takes the same path as an empty array.
			Log.e("Exception in", e.toString());
			CommanFunction.confirmationDialog("Alert!",
					getResources().getString(
							R.string.no_questions_availble),
					new OnResponse<String>() {

						@Override
						public void serviceResponse(String response) {
							noQuestionAvailable();
						}
					}, QuestionsActivity.this);

		}

	}

	/**
	 * Decides where to go when this media has no questions: the next video, the first or next
	 * audio item, or the end of the test, logging the action first.
	 */
	private void noQuestionAvailable() {
		mediaTypeArray = new ArrayList<String>();
		mediaTypeArray.add("video");
		mediaTypeArray.add("audio");
		mediaTypeArray.add("image");
		// Default text for the end-of-test log; branches that move to other media replace it.
		Action_Performed = "Viewed Media Title : " + videoTitle
				+ " & No questions are available";
		Action_Performed = Action_Performed + " & Clicked Go To Home";

		// istestComplete treats a missing flag as complete, so this branch runs only when a value
		// other than "Yes" has been stored.
		if (!istestComplete()) {
			SharedPreferences pref2 = getSharedPreferences(
					CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
					Context.MODE_APPEND);
			// The stored media position overrides the id received in the intent.
			mediaId = pref2.getString(CommanUtilities.CURRENT_MEDIA_ID, "0");
			mediatype = pref2.getString(CommanUtilities.CURRENT_MEDIA_TYPE,
					"video");
			mediaindex = Integer.parseInt(pref2.getString(
					CommanUtilities.CURRENT_MEDIA_INDEX, "0"));
			index = mediaTypeArray.indexOf(mediatype);
			Log.e("mediaid:mediatype:mediaindex", mediaId + ":" + mediatype
					+ ":" + mediaindex);
			Log.e("Mobile dsate time ", MobileDateTime);

			// An index of -1 or 2 matches no case and goes straight to the end-of-test log below.
			switch (index) {
			case 0:
				video_url_arry = LoginActivity.userDetail.getVideo_Url_array();
				video_id_arry = LoginActivity.userDetail.getVideo_Id_array();
				video_title_arry = LoginActivity.userDetail
						.getVideo_Title_array();
				// Not the last video: e.g. with 3 videos and mediaindex 1, 1 != 2, so the video at
				// index 2 opens after the log.
				if (mediaindex != (video_url_arry.length - 1)) {

					Action_Performed = "Viewed Media Title : " + videoTitle
							+ " & No questions are available";
					Action_Performed = Action_Performed
							+ " & Clicked Go To Next Video";

					new LogForMediaSync(QuestionsActivity.this, UserID,
							userName, RoleName, Action_Performed, MobileDateTime,
							mediaId, ipAddress, deviceName, deviceVersion,
							version, new OnResponse<String>() {

								@Override
								public void serviceResponse(String response) {
									// The index is raised inside the callback, so the preference
									// and the intent both use the next position.
									mediaindex++;
									setPreference(video_id_arry[mediaindex],
											String.valueOf(mediaindex),
											mediatype);
									Intent intent = new Intent(
											getApplicationContext(),
											PlayerControlsDemoActivity.class);
									intent.putExtra("video_Url",
											video_url_arry[mediaindex]);
									intent.putExtra("video_Id",
											video_id_arry[mediaindex]);
									intent.putExtra("video_Title",
											video_title_arry[mediaindex]);
									intent.putExtra(ParameterUtill.UserID, UserID);
									intent.putExtra(ParameterUtill.RoleName,
											RoleName);
									startActivity(intent);
									// Finishing keeps back navigation from returning to this
									// screen.
									finish();
								}
							}).execute("");

					return;
				}

				// At the last video, index -1 and type audio are stored with id "0" before moving
				// on.
				mediaindex = -1;
				mediatype = mediaTypeArray.get(1);
				setPreference("0", String.valueOf(mediaindex), mediatype);
				// last video reached: falls through to the audio list

			case 1:

				audio_url_arry = LoginActivity.userDetail.getAudio_Url_array();
				audio_id_arry = LoginActivity.userDetail.getAudio_Id_array();
				Audio_Url_title = LoginActivity.userDetail.getAudio_Title_array();

				// An empty audio list skips to the end-of-test log.
				if (audio_url_arry.length > 0) {
					// -1 means the audio list has not started, so item 0 (mediaindex + 1) opens.
					if (mediaindex == -1) {
						Action_Performed = "Viewed Media Title : " + videoTitle
								+ " & No questions are available";
						Action_Performed = Action_Performed
								+ " & Clicked Go To Next Audio";
						new LogForMediaSync(QuestionsActivity.this, UserID,
								userName, RoleName, Action_Performed,
								MobileDateTime, mediaId, ipAddress, deviceName,
								deviceVersion, version, new OnResponse<String>() {

									@Override
									public void serviceResponse(String response) {
										// mediaindex stays -1 here; every lookup adds 1 to reach
										// item 0.
										setPreference(audio_id_arry[mediaindex + 1],
												String.valueOf(mediaindex + 1),
												mediatype);
										Intent intent = new Intent(
												getApplicationContext(),
												AudioPlayActivity.class);
										intent.putExtra("audio_Url",
												audio_url_arry[mediaindex + 1]);
										intent.putExtra("audio_Id",
												audio_id_arry[mediaindex + 1]);
										intent.putExtra("audio_Title",
												Audio_Url_title[mediaindex + 1]);
										intent.putExtra(ParameterUtill.UserID,
												UserID);
										intent.putExtra(ParameterUtill.RoleName,
												RoleName);
										startActivity(intent);
										finish();
									}
								}).execute("");
						return;
					}

					// Inside the audio list and not at its end: e.g. 4 items and mediaindex 2
					// opens item 3.
					if (mediaindex != (audio_url_arry.length - 1)) {
						Action_Performed = "Viewed Media Title : " + videoTitle
								+ " & No questions are available";
						Action_Performed = Action_Performed
								+ " & Clicked Go To Next Audio";
						new LogForMediaSync(QuestionsActivity.this, UserID,
								userName, RoleName, Action_Performed,
								MobileDateTime, mediaId, ipAddress, deviceName,
								deviceVersion, version, new OnResponse<String>() {

									@Override
									public void serviceResponse(String response) {
										mediaindex++;
										setPreference(audio_id_arry[mediaindex],
												String.valueOf(mediaindex),
												mediatype);
										Intent intent = new Intent(
												getApplicationContext(),
												AudioPlayActivity.class);
										intent.putExtra("audio_Url",
												audio_url_arry[mediaindex]);
										intent.putExtra("audio_Id",
												audio_id_arry[mediaindex]);
										intent.putExtra("audio_Title",
												Audio_Url_title[mediaindex]);
										intent.putExtra(ParameterUtill.UserID,
												UserID);
										intent.putExtra(ParameterUtill.RoleName,
												RoleName);
										startActivity(intent);
										finish();
									}
								}).execute("");

						return;
					}

					// After the last audio the type becomes image with index 0 and the first audio
					// id stored, then the end-of-test log runs.
					mediaindex = -1;
					mediatype = mediaTypeArray.get(2);
					setPreference(audio_id_arry[mediaindex + 1],
							String.valueOf(mediaindex + 1), mediatype);
				}

			}
			// The callback stores IS_TEST_COMPLETE as "Yes", so later calls take the else branch
			// straight to the thank-you screen.
			new LogForLoginSync(QuestionsActivity.this, UserID, userName,
					RoleName, Action_Performed, MobileDateTime, ipAddress,
					deviceName, deviceVersion, version,
					new OnResponse<String>() {

						@Override
						public void serviceResponse(String response) {
							SharedPreferences pref3 = getSharedPreferences(
									CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
									Context.MODE_APPEND);
							SharedPreferences.Editor editor2 = pref3.edit();
							editor2.putString(
									CommanUtilities.IS_TEST_COMPLETE, "Yes");
							editor2.commit();
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(
											R.string.test_is_complete),
									Toast.LENGTH_LONG).show();
							Intent intent = new Intent(getApplicationContext(),
									ThankyouActivity.class);
							startActivity(intent);
							finish();
						}
					}).execute("");

		} else {
			// Test already complete: go to the thank-you screen without logging.
			startActivity(new Intent(getApplicationContext(),
					ThankyouActivity.class));
			finish();

		}

	}

	/**
	 * Writes type, id and index together in one synchronous commit; the index is kept as a string
	 * and read back with Integer.parseInt.
	 */
	public void setPreference(String mediId, String index, String mediaType) {
		SharedPreferences pref2 = getSharedPreferences(
				CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor2 = pref2.edit();
		editor2.putString(CommanUtilities.CURRENT_MEDIA_TYPE, mediaType);
		editor2.putString(CommanUtilities.CURRENT_MEDIA_ID, mediId);
		editor2.putString(CommanUtilities.CURRENT_MEDIA_INDEX, index);
		editor2.commit();
	}

	/**
	 * A missing flag defaults to "Yes", so the test counts as complete until something stores
	 * another value.
	 */
	public boolean istestComplete() {
		SharedPreferences pref2 = getSharedPreferences(
				CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
				Context.MODE_APPEND);
		String iscomplete = pref2.getString(
				CommanUtilities.IS_TEST_COMPLETE, "Yes");
		// The match is exact and case-sensitive; "yes" counts as not complete.
		if (iscomplete.equals("Yes")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs on the background thread. It returns "0" when the post throws; the questions are then
	 * asked for again, not taken as missing.
	 */
	public String getQuestionsList() {
		// "0" is the failure marker checked in onPostExecute; a response body that is literally
		// "0" would be treated the same way.
		String result = "0";

		// The shared static parameter list is replaced on each call with the media id and the
		// action key.
		CommanUtilities.postParameters = new ArrayList<>();
		CommanUtilities.postParameters.add(new BasicNameValuePair(MEDIA_ID,
				String.valueOf(mediaId)));
		CommanUtilities.postParameters.add(new BasicNameValuePair("key",
				"GetMediaDetail"));

		Log.e("POST PARAMETERS", "" + CommanUtilities.postParameters.size());

		try {

			// Runs a blocking HTTP post, which is why it is only called from doInBackground.
			result = CustomHttpClient.executeHttpPost(
					CommanUtilities.RITUAL_HANDLER,
					CommanUtilities.postParameters);
			Log.e("questions   List", result);

		} catch (Exception e) {
			Log.e("Problem in questions List", "" + e);

		}
		return result;
	}

	/**
	 * Reads the checked state after the tap and passes the matching option to setRedioButtonState.
	 */
	class OnRadioButtonClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			boolean checked = ((RadioButton) v).isChecked();
			// An id outside radio1 to radio5 does nothing.
			switch (v.getId()) {
			case R.id.radio1:
				setRedioButtonState(txtoption1, checked);

				break;
			case R.id.radio2:

				setRedioButtonState(txtoption2, checked);
				break;
			case R.id.radio3:

				setRedioButtonState(txtoption3, checked);

				break;
			case R.id.radio4:

				setRedioButtonState(txtoption4, checked);

				break;
			case R.id.radio5:

				setRedioButtonState(txtoption5, checked);

				break;

			}

		}

	}

	/**
	 * Marks the tapped option right or wrong while the question is still open; once the right
	 * answer is found, any further tap moves the selection back to option 0 and tells the user to
	 * press Next.
	 */
	public void setRedioButtonState(RadioButton button, boolean checked) {
		if (isrightansselected == false) {
			if (checked) {
				// Only the first tap on each option counts as an attempt.
				if (!clickbuttonlist.contains(button.getId())) {
					numberofattemp++;
					clickbuttonlist.add(button.getId());
				}

				// Comparison is on the option's visible text.
				if (checkIsRightAnswer(button.getText().toString())) {
					isrightansselected = true;
					button.setTextColor(Color.parseColor("#77C06C"));
					button.setButtonDrawable(R.drawable.right_answer);

				} else {
					button.setTextColor(Color.parseColor("#FF0000"));
					button.setButtonDrawable(R.drawable.wrong_answer);

				}

			}
		} else {
			txtoption0.setChecked(true);
			CommanFunction
					.showMessage(
							getResources().getString(R.string.please_click_next_button),
							QuestionsActivity.this);
		}
	}

	/**
	 * Exact, case-sensitive match against the stored answer; on a match it also enables the button
	 * and sets its label, Submit on the last question and Next otherwise.
	 */
	public boolean checkIsRightAnswer(String answer) {
		boolean tmp = false;
		if (answer.equals(questionslist.get(current).getRightAns())) {
			tmp = true;
			btnnext.setEnabled(true);
			if (current == total - 1) {
				btnnext.setText("Submit");
			} else {
				btnnext.setText("Next");
			}
		}
		return tmp;
	}

	/**
	 * Builds five fixed questions and appends them to questionslist, giving each only three
	 * options and the answer.
	 */
	public void setquestion() {

		QuestionDto questionDto = new QuestionDto();
		questionDto.setId(1);
		questionDto
				.setQuestion("Grand Central Terminal, Park Avenue, New York is the world's");
		questionDto.setFirstWrongans("longest railway station");
		questionDto.setSecondWrongans("highest railway station");
		questionDto.setThirdWrongans("smallest railway station");
		questionDto.setRightAns("largest railway station");
		questionslist.add(questionDto);

		questionDto = new QuestionDto();
		questionDto.setId(2);
		questionDto.setQuestion("Entomology is the science that studies");
		questionDto.setFirstWrongans("Behavior of human beings");
		questionDto
				.setSecondWrongans("The origin and history of technical and scientific terms");
		questionDto.setThirdWrongans("The formation of rocks");
		questionDto.setRightAns("Insects");
		questionslist.add(questionDto);

		questionDto = new QuestionDto();
		questionDto.setId(3);
		questionDto
				.setQuestion("Eritrea, which became the 182nd member of the UN in 1993, is in the continent of");
		questionDto.setFirstWrongans("Asia");
		questionDto.setSecondWrongans("Europe");
		questionDto.setThirdWrongans("Australia");
		questionDto.setRightAns("Africa");
		questionslist.add(questionDto);

		questionDto = new QuestionDto();
		questionDto.setId(4);
		questionDto.setQuestion("Garampani sanctuary is located at");
		questionDto.setFirstWrongans("Junagarh, Gujarat");
		questionDto.setSecondWrongans("Kohima, Nagaland");
		questionDto.setThirdWrongans("Gangtok, Sikkim");
		questionDto.setRightAns("Diphu, Assam");
		questionslist.add(questionDto);

		questionDto = new QuestionDto();
		questionDto.setId(5);
		questionDto
				.setQuestion("For which of the following disciplines is Nobel Prize awarded?");
		questionDto.setFirstWrongans("Physics and Chemistry");
		questionDto.setSecondWrongans("Physiology or Medicine");
		questionDto.setThirdWrongans("Literature, Peace and Economics");
		questionDto.setRightAns("All of the above");
		questionslist.add(questionDto);

	}

	/**
	 * Handles Next/Submit: without a right answer it shows a prompt; otherwise it records the
	 * result and sends the question log that moves the quiz on.
	 */
	class OnButtonClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.btnnext:
				if (isrightansselected) {
					// One tap is taken until the log answers; the next question then takes taps again.
					btnnext.setEnabled(false);

					// The report is built before numberofattemp is reset, so it carries this
					// question's count.
					ReportDto reportDto = new ReportDto();
					reportDto.setQuestion(questionslist.get(current)
							.getQuestion());
					reportDto.setAnswer(questionslist.get(current)
							.getRightAns());
					reportDto.setQuestionid(questionslist.get(current).getId());
					reportDto.setNumberofattempet(numberofattemp);
					// The duplicate check depends on ReportDto's equals.
					if (!reportlist.contains(reportDto)) {
						reportlist.add(reportDto);
					}
					numberofattemp = 0;

					Question = questionslist.get(current).getQuestion();
					QuestionId = String.valueOf(questionslist.get(current)
							.getId());

					// tmp is the 1-based number shown in the log text; current 0 gives "Answered
					// question 1".
					int tmp = current + 1;
					// With total 4, current 0 to 2 sends "next" and current 3 sends "submit".
					if (current < total && current != total - 1) {
						if (isrightansselected) {
							Action_Performed = "Answered question " + tmp
									+ ": " + Question
									+ " & Clicked Next Button";
							sendLogRequesttoServer(Action_Performed, "next");

						}
					} else {
						if (isrightansselected) {
							Action_Performed = "Answered question " + tmp
									+ ": " + Question
									+ " & Clicked Submit Button";
							sendLogRequesttoServer(Action_Performed, "submit");

						}

					}

				} else {
					CommanFunction
							.showMessage(
									getResources().getString(
											R.string.select_right_answer),
									QuestionsActivity.this);
				}

				break;

			}

		}

	}

	/**
	 * Requires 0 <= current < total, since it reads questionslist.get(current); it sets the button
	 * label, clears the option state and fills the counters, question text and options.
	 */
	public void setNewQestion() {
		if (current == total - 1) {
			btnnext.setText("Submit");
		} else {
			btnnext.setText("Next");
		}
		// Reset runs before the lock is cleared, so stale colours never show with taps enabled.
		resetQuestionView();
		isrightansselected = false;
		txtcurrent.setText("" + (current + 1));
		txttotal.setText("" + total);

		txtquestion.setText(questionslist.get(current).getQuestion().toString());
		txtoption1.setText(questionslist.get(current).getFirstWrongans()
				.toString());
		txtoption2.setText(questionslist.get(current).getSecondWrongans()
				.toString());
		txtoption3.setText(questionslist.get(current).getThirdWrongans()
				.toString());
		txtoption4.setText(questionslist.get(current).getForthWrongans()
				.toString());
		String optionString = CommanUtilities.checkString(questionslist.get(
				current).getFifthWrongans().toString(), "");
		// A fifth option that checkString returns as empty is hidden; otherwise it is shown with
		// the same padding as the others.
		if (optionString.equals("")) {
			txtoption5.setVisibility(View.GONE);
			Log.e("question list ", "question list gone");

		} else {
			Log.e("question list ",
					"question list "
							+ questionslist.get(current).getFifthWrongans()
									.toString());
			txtoption5.setText(questionslist.get(current).getFifthWrongans()
					.toString());
			txtoption5.setPadding(30, 0, 0, 0);
			txtoption5.setVisibility(View.VISIBLE);
		}

		txtoption1.setPadding(30, 0, 0, 0);
		txtoption2.setPadding(30, 0, 0, 0);
		txtoption3.setPadding(30, 0, 0, 0);
		txtoption4.setPadding(30, 0, 0, 0);
	}

	/**
	 * Takes a fresh timestamp and sends the question log; moving to the next question or to
	 * feedback waits for its callback.
	 */
	private void sendLogRequesttoServer(String actionPerformed,
			final String from) {
		Date date = new Date();
		SimpleDateFormat dataFormat = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		MobileDateTime = dataFormat.format(date) + " "
				+ timeFormat.format(date);
		Log.e("Mobile dsate time ", MobileDateTime);

		new LogForQuestionSync(QuestionsActivity.this, UserID, userName,
				RoleName, actionPerformed, MobileDateTime, mediaId,
				QuestionId, ipAddress, deviceName, deviceVersion, version,
				new OnResponse<String>() {

					@Override
					public void serviceResponse(String response) {
						// The button is enabled again whatever the outcome, so Submit can be
						// retried.
						btnnext.setEnabled(true);
						// "next" advances current and shows the next question; any other value is
						// treated as submit.
						if (from.equalsIgnoreCase("next")) {
							resetQuestionView();
							current++;
							setNewQestion();
						} else {

							if (CommanFunction
									.haveInternet(QuestionsActivity.this)) {
								Intent intent = new Intent(
										getApplicationContext(),
										FeedBackActivity.class);
								intent.putExtra(ParameterUtill.UserID, UserID);
								intent.putExtra(ParameterUtill.RoleName,
										RoleName);
								intent.putExtra(ParameterUtill.Question,
										Question);
								intent.putExtra("video_Title", videoTitle);
								startActivity(intent);
								finish();
							} else {
								// Offline, the screen stays on the last question.
								CommanFunction.showMessage(
										"Please check internet connection",
										QuestionsActivity.this);

							}

						}
					}
				}).execute("");

	}

	/**
	 * Clears tapped ids, turns options one to five black with the unchecked drawable, and checks
	 * option 0.
	 */
	public void resetQuestionView() {
		clickbuttonlist.clear();
		txtoption1.setTextColor(Color.BLACK);
		txtoption2.setTextColor(Color.BLACK);
		txtoption3.setTextColor(Color.BLACK);
		txtoption4.setTextColor(Color.BLACK);
		txtoption5.setTextColor(Color.BLACK);
		txtoption1.setButtonDrawable(R.drawable.radio_off);
		txtoption2.setButtonDrawable(R.drawable.radio_off);
		txtoption3.setButtonDrawable(R.drawable.radio_off);
		txtoption4.setButtonDrawable(R.drawable.radio_off);
		txtoption5.setButtonDrawable(R.drawable.radio_off);
		txtoption0.setChecked(true);
	}

	/**
	 * For x < y it returns a value in [x, y), e.g. 2 and 5 give 2 + nextInt(3), so 2 to 4; for x >
	 * y it returns a value in (y, x], e.g. 5 and 2 give 3 to 5. Equal arguments make nextInt(0)
	 * throw IllegalArgumentException.
	 */
	public static int getRandom(int x, int y) {
		Random rand = new Random();
		if (x < y)
			return x + rand.nextInt(Math.abs(y - x));
		return x - rand.nextInt(Math.abs(y - x));
	}

	/**
	 * Loads the questions off the main thread behind a dialog that cannot be cancelled, then
	 * parses the result or offers a retry.
	 */
	private class GetQuestionsAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			pg = new ProgressDialog(QuestionsActivity.this);
			pg.show();
			pg.setCancelable(false);
			pg.setMessage("Please Wait...");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			return getQuestionsList();
		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed before either outcome, so the retry dialog and the parse
			// results are not hidden behind it.
			pg.dismiss();
			if (result.equals("0")) {
				// The request failed: OK asks for the questions again.
				CommanFunction.confirmationDialog("Alert!",
						getResources().getString(R.string.internet_msg),
						new OnResponse<String>() {

							@Override
							public void serviceResponse(String response) {
								new GetQuestionsAsyncTask().execute();
							}
						}, QuestionsActivity.this);
			} else {
				// Parsing runs on the main thread because it updates the views.
				parseJasonOject(result);
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Back is swallowed; the user only gets a message and stays on the quiz.
	 */
	@Override
	public void onBackPressed() {
		CommanFunction.showMessage(
				getResources().getString(R.string.test_complete_msg),
				QuestionsActivity.this);
	}

	public void btnBackClick(View v) {
	}

	public void onFooterButtonClick(View v) {
		switch (v.getId()) {
		case R.id.btnhomefooter:
			this.finish();
			break;

		case R.id.btninfofooter:
			Intent intent = new Intent(getApplicationContext(),
					AboutActivity.class);
			intent.putExtra("which", 0);
			startActivity(intent);
			break;

		case R.id.btndisfooter:
			intent = new Intent(getApplicationContext(), AboutActivity.class);
			intent.putExtra("which", 1);
			startActivity(intent);
			break;

		case R.id.btncopyfooter:
			intent = new Intent(getApplicationContext(), AboutActivity.class);
			intent.putExtra("which", 2);
			startActivity(intent);
			break;

		case R.id.btnlogoutfooter:
			CommanFunction.showMessage(
				getResources().getString(R.string.test_complete_msg),
				QuestionsActivity.this);
			
			break;

		}

	}

	public void setFooterBtnBackground(int index) {
		switch (index) {
		case 1:
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btnhomefooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			break;
		case 2:
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setClickable(false);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			break;

		case 3:
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btndisfooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			break;

		case 4:
			((ImageButton) (findViewById(R.id.btnhomefooter)))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) (findViewById(R.id.btninfofooter)))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) (findViewById(R.id.btndisfooter)))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) (findViewById(R.id.btncopyfooter)))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) (findViewById(R.id.btncopyfooter))).setClickable(false);
			((ImageButton) (findViewById(R.id.btnlogoutfooter)))
					.setBackgroundResource(R.drawable.footer_bg);
			break;

		case 5:
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			break;

		}

	}

}
