/*
 * Shows the answer summary kept by QuestionsActivity and posts each question's attempt count to
 * the ritual handler as soon as the screen opens. It then steps the user through the course media.
 * The current position is kept in a preferences file as a media type (video, audio or image), an
 * item index and an id. setSubmitButtonText reads that position at start to label the button, and
 * the submit click reads it again to open the next video or audio item; each step logs the action
 * through LogForLoginSync and moves on only in that call's response callback. When no item is
 * left, the test-complete flag is stored and ThankyouActivity opens, and until that flag reads Yes
 * the back paths and logout are refused.
 */
package com.info.ritualapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.info.Interfaces.OnResponse;
import com.info.adapter.FeedbackAdapter;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;
import com.info.dto.ReportDto;
import com.info.services.CustomHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;

public class FeedBackActivity extends DashBoardActivity {

	/**
	 * Position of the stored media type within mediaTypeArray: 0 video, 1 audio, 2 image, and -1
	 * for any other stored string.
	 */
	int index;
	
	ListView feedbacklistview;

	/**
	 * Assigned in SubmitResult.onPreExecute and dismissed in onPostExecute, so it is only valid
	 * while that task runs.
	 */
	Dialog progressDialog;

	String videoTitle;
	String RoleName, UserID, Question,mediaId,mediatype;
	/**
	 * Built as "MM/dd/yyyy HH:mm:ss" just before each logged action; it is still empty when
	 * setSubmitButtonText logs it during onCreate.
	 */
	String MobileDateTime="";
	/**
	 * Index into the current type's arrays; -1 means the type was just switched to and its first
	 * item (index 0) is next.
	 */
	int mediaindex;
	FeedbackAdapter adapter;

	Button btnsubmit;
	/**
	 * Filled from LoginActivity.userDetail on each click or label pass, then read later inside the
	 * LogForLoginSync callbacks, so they must stay set until those callbacks run.
	 */
	String[] video_url_arry,video_id_arry,video_title_arry,audio_url_arry,audio_id_arry,Audio_Url_title;
	/**
	 * These values are passed unchanged to every LogForLoginSync call on this screen; the device
	 * and version ones are filled once in onCreate.
	 */
	String userName="";
	String password="";
	String Action_Performed="";
	String deviceName="";
	String deviceVersion="";
	String ipAddress="";
	String version="";
	/**
	 * Order matters: the indices 0, 1 and 2 used by both media switches depend on video, audio,
	 * image being added in that order.
	 */
	ArrayList<String> mediaTypeArray;

	ArrayList<ReportDto> reportlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);

		// getExtras() is dereferenced directly, so the starting intent must carry extras or
		// onCreate throws.
		UserID = this.getIntent().getExtras().getString(ParameterUtill.UserID);
		RoleName = this.getIntent().getExtras().getString(ParameterUtill.RoleName);
		Question = this.getIntent().getExtras().getString(ParameterUtill.Question);
		videoTitle = this.getIntent().getExtras().getString("video_Title");

		// The saved login id falls back to "0" when no login has been stored.
		SharedPreferences prfs = getSharedPreferences("checkedLoginState", Context.MODE_APPEND);
		userName = prfs.getString("user_id", "0");
		password = prfs.getString("password", "");
		deviceName = android.os.Build.MANUFACTURER+" "+android.os.Build.MODEL;
		deviceVersion = android.os.Build.VERSION.RELEASE;
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(FeedBackActivity.this);

		// initialize must run first because it assigns btnsubmit and reportlist;
		// setSubmitButtonText must come after mediaTypeArray is filled, because it looks the
		// stored type up in it.
		initialize();
		mediaTypeArray=new ArrayList<String>();
		mediaTypeArray.add("video");
		mediaTypeArray.add("audio");
		mediaTypeArray.add("image");
		// Selector 1 marks the home footer button as current and makes it unclickable.
		setFooterBtnBackground(1); 
		TextView txtpagetitle;
		txtpagetitle=(TextView)findViewById(R.id.txtpagetitle);
		txtpagetitle.setText("Feedback");
		// Submission starts on open without a tap; with no connection the answers are not posted
		// from this screen at all.
		if(CommanFunction.haveInternet(FeedBackActivity.this))
			new SubmitResult().execute("");
		else
			CommanFunction.showMessage("Please check internet connection",FeedBackActivity.this);
		// Besides the label, this can rewrite the stored position when the current list is
		// exhausted (see its body), so the click handler later reads the advanced state.
		setSubmitButtonText();
	}
	/**
	 * Initialize views
	 */
	public void initialize() {
		// Shares the list object held statically by QuestionsActivity; nothing here copies it, so
		// the adapter shows that same list.
		reportlist = QuestionsActivity.reportlist;

		// An empty list only shows a prompt; onCreate still posts, with an empty QueAnsList.
		if (reportlist.size() == 0)
			CommanFunction.showMessage(getResources().getString(R.string.please_click_submit_button),this);
		
		
		btnsubmit = (Button) findViewById(R.id.btnsubmit);
		btnsubmit.setOnClickListener(new OnButtonClick());
		feedbacklistview = (ListView) findViewById(R.id.feedbacklistView1);
		adapter = new FeedbackAdapter(reportlist, getApplicationContext());
		feedbacklistview.setAdapter(adapter);
	}
	/**
	 * Method to submit the result
	 */
	public String submitResult() {
		// Stays "0" if the post throws. onPostExecute then shows the connection message instead of
		// the confirmation toast.
		String response = "0";
		// The static parameter list is replaced on every call, so the post uses only the values
		// added below.
		CommanUtilities.postParameters = new ArrayList<>();
		// The UserID field sent is the user name from LoginActivity.userDetail, not the UserID
		// extra read in onCreate.
		CommanUtilities.postParameters.add(new BasicNameValuePair("UserID",LoginActivity.userDetail.getUser_Name()));
		CommanUtilities.postParameters.add(new BasicNameValuePair("MobileFlag","android"));
		CommanUtilities.postParameters.add(new BasicNameValuePair("key", "QueAns_Update"));
		String QueAnsList="";
		// Joins question id and attempt count as "id:count" pairs with a trailing comma; for
		// example, questions 5 and 7 with 1 and 2 attempts give "5:1,7:2," before the last comma
		// is cut below.
		for (int i = 0; i < reportlist.size(); i++) {
			QueAnsList=QueAnsList+reportlist.get(i).getQuestionid() + ":" +reportlist.get(i).getNumberofattempet() + ",";
		}
		if(QueAnsList.length()>0)
			QueAnsList=QueAnsList.substring(0, QueAnsList.length()-1);
		
		CommanUtilities.postParameters.add(new BasicNameValuePair("QueAnsList",QueAnsList));
		Log.e("POST PARAMETERS",String.valueOf(CommanUtilities.postParameters.size()));
		String url="";
		// This query string only feeds the log line; the request itself sends postParameters as a
		// POST body.
		for(int i=0;i<CommanUtilities.postParameters.size();i++){
			url=url+CommanUtilities.postParameters.get(i).getName()+"="+CommanUtilities.postParameters.get(i).getValue()+"&";
		}
		if(url.length()>0)
			url=url.substring(0, url.length()-1);
		Log.e("url",CommanUtilities.RITUAL_HANDLER+"?"+url);
		try {

			// Runs on the AsyncTask background thread; any exception leaves the default response
			// in place.
			response = CustomHttpClient.executeHttpPost(CommanUtilities.RITUAL_HANDLER,CommanUtilities.postParameters);
			Log.e("Login url response", response);
		} catch (Exception e) {

			Log.e("Login url response", "" + e);
		}
		return response;
	}
	/**
	 * Submit the result using asynck task
	 */
	class SubmitResult extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			return submitResult();
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// The check is a case-insensitive substring test, so a reply such as "OK" or "Status:
			// ok" counts as success.
			if (result.toLowerCase().contains("ok")) {
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.answers_submitted),Toast.LENGTH_LONG).show();
			} else {
				CommanFunction.showMessage(getResources().getString(R.string.internet_msg),FeedBackActivity.this);
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before doInBackground starts, as an indeterminate dialog.
			progressDialog = ProgressDialog.show(FeedBackActivity.this,"Sending...", "Please wait....", true);
			super.onPreExecute();
		}

	}
	/**
	 * Button listener
	 */
	class OnButtonClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.btnsubmit:
					// Every path below leaves this screen, so one tap is taken while it logs.
					btnsubmit.setEnabled(false);
					// This "Go To Home" text is the one logged when the flow reaches completion;
					// the next-item branches overwrite it.
					Action_Performed="Viewed Summary For Media Title : "+videoTitle;
					Action_Performed=Action_Performed+" & Clicked Go To Home";
					Date dateobj = new Date();
					SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
					SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");
					String x = df.format(dateobj);
					String y = df1.format(dateobj);
					MobileDateTime=x+" "+y;
					// A missing completion flag counts as complete (see istestComplete), so
					// without a stored flag the click goes straight to ThankyouActivity.
					if(!istestComplete()){
					SharedPreferences prfs = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND);
					 mediaId=prfs.getString(CommanUtilities.CURRENT_MEDIA_ID, "0");
					 mediatype=prfs.getString(CommanUtilities.CURRENT_MEDIA_TYPE, "video");
					 // The index is stored as a string and parsed here; a non-numeric stored value
					 // would throw NumberFormatException.
					 mediaindex=Integer.parseInt(prfs.getString(CommanUtilities.CURRENT_MEDIA_INDEX, "0"));
					 index=mediaTypeArray.indexOf(mediatype); 
					 Log.e("mediaid:mediatype:mediaindex",mediaId+":"+mediatype+":"+mediaindex);
					    Log.e("Mobile dsate time ",MobileDateTime);
				 // Open the next media item; when none is left, fall through and mark the test complete
				 switch (index) {
					case 0:
						video_url_arry = LoginActivity.userDetail
								.getVideo_Url_array();
						video_id_arry = LoginActivity.userDetail
								.getVideo_Id_array();
						video_title_arry = LoginActivity.userDetail
								.getVideo_Title_array();
						
						// With three videos and a stored index of "1", 1 is not 2, so video 2
						// opens next; with a stored index of "2", the else branch moves on to
						// audio.
						if (mediaindex != video_url_arry.length - 1) {
							Action_Performed="Viewed Summary For Media Title : "+videoTitle;
							Action_Performed=Action_Performed+" & Clicked Go To Next Video";
							 new LogForLoginSync(FeedBackActivity.this, UserID,userName, RoleName,
										Action_Performed,MobileDateTime,ipAddress,deviceName,deviceVersion,version,new OnResponse<String>() {
											public void serviceResponse(String response){
												// The index advances only inside the log callback,
												// so the stored position and the opened item change
												// together, after the log request answers.
												mediaindex++;
										Intent intent = new Intent(
												getApplicationContext(),
												PlayerControlsDemoActivity.class);
										setPreference(video_id_arry[mediaindex],String.valueOf(mediaindex),mediatype);
										intent.putExtra("video_Url",video_url_arry[mediaindex]);
										intent.putExtra("video_Id",video_id_arry[mediaindex]);
										intent.putExtra("video_Title",video_title_arry[mediaindex]);
										intent.putExtra(ParameterUtill.UserID, UserID);
										intent.putExtra(ParameterUtill.RoleName,RoleName);
										startActivity(intent);
										finish();
											}
										}).execute("");
							 // Returning here keeps the code from falling into the completion log
							 // below while the next video opens.
							 return;
						} else {
							// With no break, control falls into case 1 with index -1, so the first
							// audio item is considered right away.
							mediaindex = -1;
							mediatype=mediaTypeArray.get(1);
							setPreference("0",String.valueOf(mediaindex),mediatype);
						}
					case 1:
						audio_url_arry = LoginActivity.userDetail
						.getAudio_Url_array();
						audio_id_arry = LoginActivity.userDetail
						.getAudio_Id_array();
						Audio_Url_title = LoginActivity.userDetail
						.getAudio_Title_array();
						// With no audio items, control leaves the switch and reaches the
						// completion path.
						if(audio_url_arry.length>0){
							// Index -1 means audio was just entered; the callback opens item 0 by
							// using mediaindex+1 without changing the field.
							if (mediaindex == -1) {
								Action_Performed="Viewed Summary For Media Title : "+videoTitle;
								Action_Performed=Action_Performed+" & Clicked Go To Next Audio";
								 new LogForLoginSync(FeedBackActivity.this, UserID,userName, RoleName,
											Action_Performed,MobileDateTime,ipAddress,deviceName,deviceVersion,version,new OnResponse<String>() {
												public void serviceResponse(String response){
											
											Intent intent = new Intent(
													getApplicationContext(),
													AudioPlayActivity.class);
											setPreference(audio_id_arry[mediaindex+1],String.valueOf(mediaindex+1),mediatype);
											intent.putExtra("audio_Url",audio_url_arry[mediaindex+1]);
											intent.putExtra("audio_Id",audio_id_arry[mediaindex+1]);
											intent.putExtra("audio_Title",Audio_Url_title[mediaindex+1]);
											intent.putExtra(ParameterUtill.UserID, UserID);
											intent.putExtra(ParameterUtill.RoleName, RoleName);
											startActivity(intent);
											finish();
												}
											}).execute("");
								 return;
								} else if(mediaindex!=audio_url_arry.length-1){
									Action_Performed="Viewed Summary For Media Title : "+videoTitle;
									Action_Performed=Action_Performed+" & Clicked Go To Next Audio";
									new LogForLoginSync(FeedBackActivity.this, UserID,userName, RoleName,
											Action_Performed,MobileDateTime,ipAddress,deviceName,deviceVersion,version,new OnResponse<String>() {
												public void serviceResponse(String response){
											mediaindex++;
											Intent intent = new Intent(
													getApplicationContext(),
													AudioPlayActivity.class);
											setPreference(audio_id_arry[mediaindex],String.valueOf(mediaindex),mediatype);
											intent.putExtra("audio_Url",audio_url_arry[mediaindex]);
											intent.putExtra("audio_Id",audio_id_arry[mediaindex]);
											intent.putExtra("audio_Title",Audio_Url_title[mediaindex]);
											intent.putExtra(ParameterUtill.UserID,UserID);
											intent.putExtra(ParameterUtill.RoleName,RoleName );
											startActivity(intent);
											finish();
												}
											}).execute("");
									return;
							}else {
								// After the last audio, the position is stored as type image with
								// index 0 and the first audio's id, then control leaves the switch
								// to complete the test.
								mediaindex = -1;
								mediatype=mediaTypeArray.get(2);
								setPreference(audio_id_arry[mediaindex+1],String.valueOf(mediaindex+1),mediatype);
								}
						}
				 }
						// Reached when the stored type is image or unknown, or when video and
						// audio are exhausted; it logs the "Go To Home" action text set above.
						new LogForLoginSync(FeedBackActivity.this, UserID,userName, RoleName,
								Action_Performed,MobileDateTime,ipAddress,deviceName,deviceVersion,version,new OnResponse<String>() {
									public void serviceResponse(String response){
										// Writing Yes unblocks back and logout and sends later
										// clicks straight to ThankyouActivity.
										SharedPreferences.Editor editor = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND).edit();
										editor.putString(CommanUtilities.IS_TEST_COMPLETE, "Yes");
										editor.commit();

										btnsubmit.setText("Finish");

										Toast.makeText(getApplicationContext(),getResources().getString(R.string.test_is_complete),Toast.LENGTH_LONG).show();

										Intent intent = new Intent(getApplicationContext(),ThankyouActivity.class);
										startActivity(intent);
										finish();
									}
								}).execute("");

			}else{
				
				// The test is already complete, so nothing is logged and the thank-you screen
				// opens directly.
				Intent intent = new Intent(getApplicationContext(),ThankyouActivity.class);
				startActivity(intent);
				finish();
			}

				break;
		}
		}
	}

	/**
	 * Gated the same way as onBackPressed, so neither back path leaves this screen before
	 * completion.
	 */
	public void btnBackClick(View v) {
		if (istestComplete()) {
			finish();
		} else {
			CommanFunction.showMessage(getResources().getString(R.string.test_submit_msg),FeedBackActivity.this);

		}
	}

	public void setPreference(String mediaId,String mediaindex,String mediatype) {

		// commit writes synchronously; the parameters shadow the same-named fields, so only the
		// passed values are stored and the fields stay as they are.
		SharedPreferences.Editor editor = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
				Context.MODE_APPEND).edit();
		editor.putString(CommanUtilities.CURRENT_MEDIA_TYPE,mediatype);
		editor.putString(CommanUtilities.CURRENT_MEDIA_ID,mediaId);
		editor.putString(CommanUtilities.CURRENT_MEDIA_INDEX,mediaindex);
		editor.commit();
	}

	public void getPrefernces() {
	}

	@Override
	public void onBackPressed() {

		if (istestComplete()) {
			finish();
		} else {
			CommanFunction.showMessage(getResources().getString(R.string.test_submit_msg),FeedBackActivity.this);
		}
	}

	public boolean istestComplete() {
		boolean result = false;
		SharedPreferences prfs = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND);
		// A missing flag reads as "Yes", so this returns true until something stores a different
		// value.
		String IsTestComplete = prfs.getString(CommanUtilities.IS_TEST_COMPLETE, "Yes");
		if (IsTestComplete.equals("Yes")) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void onFooterButtonClick(View v) {
		switch (v.getId()) {
			case R.id.btnlogoutfooter: {
				SharedPreferences prfs = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND);
				// Unlike istestComplete, a missing flag falls back to "0" here, so logout stays
				// blocked until "Yes" is actually stored.
				String IsTestComplete = prfs.getString(CommanUtilities.IS_TEST_COMPLETE, "0");
				if (IsTestComplete.equals("Yes")) {
					showLogoutDialog();
				}else{
					CommanFunction.showMessage(getResources().getString(R.string.test_submit_msg),FeedBackActivity.this);
				}
				break;
			}
			case R.id.btndisfooter: {
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				// The which extra selects the about page content: 1 here, 2 for the copy button
				// and 0 for info.
				intent.putExtra("which", 1);
				startActivity(intent);
				break;
			}
			case R.id.btncopyfooter: {
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.putExtra("which", 2);
				startActivity(intent);
				break;
			}
			case R.id.btninfofooter: {
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.putExtra("which", 0);
				startActivity(intent);
				break;
			}
			case R.id.btnhomefooter:
				// Home just closes this screen; the footer setup made this button unclickable,
				// though.
				finish();
				break;
			default:
				break;
		}
	}
/**
 * Method to show the logout dialog
 */
	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(FeedBackActivity.this);
		builder.setTitle("Alert");
		builder.setMessage("Are you sure you want to Logout ?");
		// Both buttons share one listener class, which tells them apart by the which code.
		builder.setPositiveButton("Yes", new OnLogoutButtonClickListener());
		builder.setNegativeButton("No", new OnLogoutButtonClickListener());
		builder.create().show();
	}

	class OnLogoutButtonClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {

			switch (which) {
				case DialogInterface.BUTTON_POSITIVE:

					Date dateobj = new Date();
					SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
					SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");
					String x = df.format(dateobj);
					String y = df1.format(dateobj);
					MobileDateTime=x+" "+y;
					Action_Performed="Logout";
					Log.e("Mobile dsate time ",MobileDateTime);
					// Logout needs a connection: the action is logged first, and the saved login
					// is cleared only in that log's callback.
					if(CommanUtilities.haveInternet(FeedBackActivity.this))
						new LogForLoginSync(FeedBackActivity.this, UserID,userName, RoleName,
							Action_Performed,MobileDateTime,ipAddress,deviceName,deviceVersion,version,new OnResponse<String>() {
								public void serviceResponse(String response){
								// Clears the saved login id, password and role so that the login
								// state reads as logged out.
								SharedPreferences.Editor editor = getSharedPreferences("checkedLoginState",
											Context.MODE_APPEND).edit();
									editor.putString("IsUserLoggedIn","false");
									editor.putString("IsUserLoggedOut","true");
									editor.putString("user_id","0");
									editor.putString("password","");
									editor.putString(ParameterUtill.UserID, "");
									editor.putString(ParameterUtill.RoleName, "");
									editor.commit();
									Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
									// CLEAR_TOP removes any activities above an existing
									// LoginActivity from the back stack.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									finish();
								}
						}).execute("");
						else{
							// Without a connection the dialog closes and the user stays logged in.
							if (dialog != null)
								dialog.cancel();
							CommanFunction.showMessage(getResources().getString(R.string.internet_msg),FeedBackActivity.this);
						}
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					dialog.cancel();
					break;
			}
		}
	}


	@Override
	public void setFooterBtnBackground(int n) {
		// n selects one footer button, draws it with the clicked background and, for 1 to 4, makes
		// it unclickable; other values change nothing.
		switch (n) {
			// Case 5 highlights logout but leaves it clickable.
			case 5: {
				((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg_click);
				break;
			}
			case 1:
				((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg_click);
				((ImageButton) findViewById(R.id.btnhomefooter)).setClickable(false);
				((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
				break;
			case 2:
				((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg_click);
				((ImageButton) findViewById(R.id.btninfofooter)).setClickable(false);
				((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
				break;
			case 3:
				((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg_click);
				((ImageButton) findViewById(R.id.btndisfooter)).setClickable(false);
				((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
				break;
			case 4:
				((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
				((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg_click);
				((ImageButton) findViewById(R.id.btncopyfooter)).setClickable(false);
				((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
				break;

			default:
				break;
		}
	}
	/**
	 * Method to set submit button text
	 */
	void setSubmitButtonText(){
		// Follows the same type and index walk as the submit click, but only sets the label,
		// except where a list is exhausted.
		if(!istestComplete()){
			SharedPreferences prfs = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND);
		 mediaId=prfs.getString(CommanUtilities.CURRENT_MEDIA_ID, "0");
		 mediatype=prfs.getString(CommanUtilities.CURRENT_MEDIA_TYPE, "video");
		 mediaindex=Integer.parseInt(prfs.getString(CommanUtilities.CURRENT_MEDIA_INDEX, "0"));
		 index=mediaTypeArray.indexOf(mediatype); 
		 Log.e("mediaid:mediatype:mediaindex",mediaId+":"+mediatype+":"+mediaindex);
		    Log.e("Mobile dsate time ",MobileDateTime);
		 	switch (index) {
				case 0:
				video_url_arry = LoginActivity.userDetail
						.getVideo_Url_array();
				video_id_arry = LoginActivity.userDetail.getVideo_Id_array();
				video_title_arry = LoginActivity.userDetail
						.getVideo_Title_array();
				// A video that is not last gets the next-video label; the break ends the switch.
				if(mediaindex!=video_url_arry.length - 1)
				{
					btnsubmit.setText("Go To Next Video");
					break;
				}
				else {
					// The last video rewrites the stored position to audio with index -1 during
					// onCreate, before any tap, then falls into case 1.
					mediaindex=-1;
					mediatype=mediaTypeArray.get(1);
					setPreference("0",String.valueOf(mediaindex),mediatype);
				}
					
				case 1:
					audio_url_arry = LoginActivity.userDetail
							.getAudio_Url_array();
					audio_id_arry = LoginActivity.userDetail
							.getAudio_Id_array();
					Audio_Url_title = LoginActivity.userDetail
							.getAudio_Title_array();
					// With no audio items, control falls into default and the label becomes
					// Finish.
					if(audio_url_arry.length>0){
						if (mediaindex == -1) {
							btnsubmit.setText("Go To Next Audio");
							break;
						} else if (mediaindex != audio_url_arry.length - 1) {
							btnsubmit.setText("Go To Next Audio");
							break;
						}else{
							// The last audio stores type image with index 0, then falls into
							// default, so the label reads Finish.
							mediaindex=-1;
							mediatype=mediaTypeArray.get(2);
							setPreference(audio_id_arry[mediaindex+1],String.valueOf(mediaindex+1),mediatype);
						}
					}
				// Reached for the image type, an unknown type, an empty audio list or exhausted
				// audio.
				default:
					btnsubmit.setText("Finish");
				}
			}else{
				btnsubmit.setText("Finish");
			}
	}
}
