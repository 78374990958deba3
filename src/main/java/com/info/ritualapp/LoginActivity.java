/*
 * Runs the login screen. onCreate records device details, resets the test-complete flag to 'Yes',
 * wires the buttons and fills the date field with today. If the saved state says the user stays
 * logged in, it prefills the credentials and logs in without a tap. A login tap validates the
 * fields, disables the button and starts CheckLoginAsyncTask, which posts user name, password,
 * date and a key in the background. parseJasonOject then checks MsgStatus, keeps the user id, role
 * and Youtube key, and logs the login through LogForLoginSync. That call's callback opens
 * ChangeDateActivity, saves the login state and closes this screen. Fields such as userName,
 * password and MobileDateTime carry data between these steps, so they must be set before the task
 * runs.
 */
package com.info.ritualapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;
import com.info.dto.AfterLoginDto;
import com.info.services.CustomHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends Activity {

	/**
	 * Id passed to showDialog by the date button and matched in onCreateDialog.
	 */
	public static final int DATE_DIALOG_ID = 1;

	public static AfterLoginDto userDetail;

	Button btnLogin, btnsignupnow, btndate;
	EditText edtUserName, edtPassword, edtdate;
	TextView tv_error;

	/**
	 * The click handler or Initialise set userName, password and MobileDateTime before
	 * CheckLoginAsyncTask runs. parseJasonOject then fills userId and RoleName. The login log and
	 * setKeepmeLogin read all of them afterwards.
	 */
	String res = "", RoleName = "", Action_Performed = "", MobileDateTime = "";
	String userName, password;
	int userId = 0;
	CheckBox check_Save;
	ProgressDialog pg;
	TextView forgetPassTxt;
	TextView txtdate;
	/**
	 * Date chosen in the picker, with a zero-based month as Calendar and DatePickerDialog use it;
	 * updateDisplay writes it into edtdate.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	private int cYear;
	private int cMonth;
	private int cDay;

	String deviceName = "", deviceVersion = "", ipAddress = "", version = "";



	/**
	 * Action that the receiver below is registered for in onResume.
	 */
	public static String FINSIH_ACTION = "finish.action";
	public BroadcastReceiver LOGOUT_Reciver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String msg = intent.getStringExtra("FINISH");

			// Only the extra value 'ACTION.FINISH.LOGOUT', in any letter case, closes the screen;
			// the receiver then unregisters itself.
			if (msg.equalsIgnoreCase("ACTION.FINISH.LOGOUT")) {
				finish();
				unregisterReceiver(LOGOUT_Reciver);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requesting to turn the title OFF
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loginactivity);
		deviceName = android.os.Build.MANUFACTURER + " "
				+ android.os.Build.MODEL;
		deviceVersion = android.os.Build.VERSION.RELEASE;
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(this);
		Initialise();

		// Resets the test flag to 'Yes' every time the login screen is created; DashBoardActivity
		// reads this flag to decide whether logout is allowed.
		SharedPreferences testComplete = getSharedPreferences(
				CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = testComplete.edit();
		editor.putString(CommanUtilities.IS_TEST_COMPLETE, "Yes");
		editor.commit();

	}

	public void btnBackClick(View view) {
		finish();
	}

	/**
	 * Wires the views, then fills the date field with today before any automatic login, because
	 * getAudioVideoList sends that field's text as the Date parameter.
	 */
	private void Initialise() {

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		btnLogin = (Button) findViewById(R.id.btnLogin);
		btnsignupnow = (Button) findViewById(R.id.btnsignuphome);
		edtUserName = (EditText) findViewById(R.id.edtUserName);
		edtPassword = (EditText) findViewById(R.id.edtPassword);
		edtdate = (EditText) findViewById(R.id.edtdate);

		btndate = (Button) findViewById(R.id.btndate);

		btndate.setOnClickListener(new ButtonClickListener());
		btnLogin.setOnClickListener(new ButtonClickListener());
		btnsignupnow.setOnClickListener(new ButtonClickListener());

		tv_error = (TextView) findViewById(R.id.tv_error);
		check_Save = (CheckBox) findViewById(R.id.check_Save);

		forgetPassTxt = (TextView) findViewById(R.id.forgetPassTxt);
		forgetPassTxt.setOnClickListener(new ButtonClickListener());

		// If the last login chose to stay logged in, setKeepmeLogin left IsUserLoggedIn as 'true'
		// together with the user name and password. These are prefilled and the login request is
		// sent again without a tap.
		SharedPreferences app_preferences = getSharedPreferences(
				"checkedLoginState", Context.MODE_APPEND);
		String objLoginState = app_preferences.getString(
				"IsUserLoggedIn", "false");

		setCurrentDate();
		updateDisplay();

		if (objLoginState.equalsIgnoreCase("true")) {

			userName = app_preferences
					.getString("user_id", "0");
			password = app_preferences
					.getString("password", "");

			edtUserName.setText(userName);
			edtPassword.setText(password);
			check_Save.setChecked(true);
			Date date = new Date();
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
			SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
			String strDate = format.format(date);
			String strTime = format1.format(date);

			MobileDateTime = strDate + " " + strTime;

			// This path checks the connection with CommanFunction.haveInternet, while the login
			// button uses this class's own haveInternet.
			if (CommanFunction.haveInternet(this)) {
				new CheckLoginAsyncTask().execute("");
			} else {
				CommanFunction.showMessage(
						"Please check internet connection",
						LoginActivity.this);
			}

		}
	}

	/**
	 * No active network gives false and a connected one gives true. Roaming overrides either
	 * result to false.
	 */
	public static boolean haveInternet(Context ctx) {

		boolean result = false;

		ConnectivityManager connManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = connManager.getActiveNetworkInfo();

		if (netInfo == null) {

			return result;
		}

		if (netInfo != null && netInfo.isConnected()) {

			result = true;

		}

		else {

			result = false;
		}

		if (netInfo.isRoaming()) {

			// a roaming connection counts as no connection

			result = false;

		}

		return result;
	}

	/**
	 * Expects a JSON array whose first object carries MsgStatus, User_ID, RoleName and
	 * Youtube_Key. A MsgStatus without the substring 'ok' (case-sensitive, so 'OK' fails) is shown
	 * and stops the login; a missing MsgStatus is only logged and parsing continues. Any other
	 * failure shows the connection message. For example, the '0' that getAudioVideoList returns
	 * after a failed post is not a JSON array, so new JSONArray throws.
	 */
	@SuppressLint("LongLogTag")
	public void parseJasonOject(String response) {
		Log.e("result---------alex here", "result  " + response);
		try {
			JSONArray tempJsonArray = new JSONArray(response);

			JSONObject LoginResultJObj = tempJsonArray.getJSONObject(0);
			try {
				String status = LoginResultJObj.getString("MsgStatus");
				if (!status.contains("ok")) {
					CommanFunction.showMessage(status, LoginActivity.this);
					return;
				}
			} catch (Exception e) {
				Log.e("Exception in parsingstatus", "" + e.toString());
			}

			userId = LoginResultJObj.getInt("User_ID");
			RoleName = LoginResultJObj.getString("RoleName");
			String you_key = LoginResultJObj.getString("Youtube_Key");
			Action_Performed = "Login";




			// The Youtube_Key value is kept through SharedPreferencesUtil under its you_key name.
			SharedPreferencesUtil.setSharedPrefer(LoginActivity.this,
					SharedPreferencesUtil.you_key, you_key);

			Log.e("Mobile date time.... ", MobileDateTime);


			// Logs the login with the numeric id and the typed user name; every step after a
			// successful parse waits for this call's callback.
			new LogForLoginSync(LoginActivity.this, String.valueOf(userId),
					userName, RoleName, Action_Performed, MobileDateTime,
					ipAddress, deviceName, deviceVersion, version,
					new OnResponse<String>() {
						@Override
						public void serviceResponse(String response) {

							// Hands the typed credentials to ChangeDateActivity as extras, then
							// saves the login state and closes this screen.
							Intent changedate = new Intent(
									getApplicationContext(),
									ChangeDateActivity.class);
							changedate.putExtra("Password", password);
							changedate.putExtra("User_Name", userName);
							startActivity(changedate);

							setKeepmeLogin();

							finish();


						}
					}).execute("");

		} catch (Exception e) {

			Log.e("Exception in parserjasonobj", "" + e.toString());
			CommanFunction.showMessage("Please check internet connection",
					LoginActivity.this);
		}

	}

	/**
	 * Writes the media type, id and index into the same preferences file as the test-complete
	 * flag; commit writes them synchronously.
	 */
	public void setPreference(String mediaId, String mediaIndex,
			String mediaType) {
		SharedPreferences testComplete = getSharedPreferences(
				CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = testComplete.edit();
		editor.putString(CommanUtilities.CURRENT_MEDIA_TYPE, mediaType);
		editor.putString(CommanUtilities.CURRENT_MEDIA_ID, mediaId);
		editor.putString(CommanUtilities.CURRENT_MEDIA_INDEX, mediaIndex);
		editor.commit();
	}

	public void getPreference() {
	}

	/**
	 * Performs the login post on CheckLoginAsyncTask's background thread. It sends UserID,
	 * password, the MM/dd/yyyy text of edtdate and the fixed key 'ChkLogin_GetResults' to
	 * CommanUtilities.RITUAL_HANDLER. It returns the raw response, or '0' if the post throws.
	 */
	public String getAudioVideoList() {
		String result = "0";

		// The shared static parameter list is replaced on each call, so parameters from an earlier
		// request are dropped.
		CommanUtilities.postParameters = new ArrayList<>();
		CommanUtilities.postParameters.add(new BasicNameValuePair("UserID",
				userName));
		CommanUtilities.postParameters.add(new BasicNameValuePair("password",
				password));

		Log.e("date", edtdate.getText().toString());
		CommanUtilities.postParameters.add(new BasicNameValuePair("Date",
				edtdate.getText().toString()));
		CommanUtilities.postParameters.add(new BasicNameValuePair("key",
				"ChkLogin_GetResults"));

		try {
			result = CustomHttpClient.executeHttpPost(
					CommanUtilities.RITUAL_HANDLER,
					CommanUtilities.postParameters);

			Log.e("Login url response", result);

		} catch (Exception e) {
			Log.e("Login url response", "" + e);
		}

		return result;
	}

	/**
	 * Saves the result of a successful login to 'checkedLoginState'. Both branches store the user
	 * name, numeric id and role that DashBoardActivity's logout reads, and mark the user as not
	 * logged out. Only a checked box stores the password and sets IsUserLoggedIn to 'true', which
	 * makes Initialise log in automatically next time.
	 */
	public void setKeepmeLogin() {

		SharedPreferences app_preferences;

		if (check_Save.isChecked()) {
			app_preferences = getSharedPreferences(
					"checkedLoginState",
					Context.MODE_APPEND);

			SharedPreferences.Editor editor = app_preferences.edit();
			editor.putString("IsUserLoggedOut", "false");
			editor.putString("IsUserLoggedIn", "true");
			editor.putString("user_id", userName);
			editor.putString("password", password);

			editor.putString(ParameterUtill.UserID, String.valueOf(userId));
			editor.putString(ParameterUtill.RoleName, RoleName);

			editor.commit();

		} else {

			app_preferences = getSharedPreferences(
					"checkedLoginState",
					Context.MODE_APPEND);

			SharedPreferences.Editor editor = app_preferences.edit();

			editor.putString("IsUserLoggedOut", "false");
			editor.putString("IsUserLoggedIn", "false");
			editor.putString("user_id", userName);
			editor.putString("password", "");

			editor.putString(ParameterUtill.UserID, String.valueOf(userId));
			editor.putString(ParameterUtill.RoleName, RoleName);

			editor.commit();

		}
	}

	/**
	 * This function is to get Date from string
	 */

	public String getDateStringFromString(String strDate) {
		// Returns the input reformatted as dd/MM/yyyy, or an empty string if it does not match the
		// 'MMM dd, yyyy HH:mm:ss a' pattern.
		SimpleDateFormat format = null;
		Date date = null;
		String sendingDate = "";
		try {
			format = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss a");
			date = format.parse(strDate);
			sendingDate = new SimpleDateFormat("dd/MM/yyyy").format(date);
			Log.e("Parse SucessFully", "Parse SucessFully" + sendingDate);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sendingDate;
	}

	@Override
	protected void onResume() {
		// Registers, on each resume, for the broadcast that closes the login screen.
		registerReceiver(LOGOUT_Reciver, new IntentFilter(FINSIH_ACTION));
		super.onResume();
	}

	/**
	 * Handles taps by view id; ids with no case are ignored.
	 */
	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			switch (view.getId()) {
			case R.id.btnLogin:

				// Checks run in order: connection, then user name, then password. An empty field
				// shows a message and takes focus, but whitespace-only text counts as filled.
				if (haveInternet(LoginActivity.this)) {
					if (!edtUserName.getText().toString()
							.equalsIgnoreCase("")) {
						if (!edtPassword.getText().toString()
								.equalsIgnoreCase("")) {
							userName = edtUserName.getText().toString();
							password = edtPassword.getText().toString();

							Date date = new Date();
							SimpleDateFormat format = new SimpleDateFormat(
									"MM/dd/yyyy");
							SimpleDateFormat format1 = new SimpleDateFormat(
									"HH:mm:ss");
							String strDate = format.format(date);
							String strTime = format1.format(date);

							MobileDateTime = strDate + " " + strTime;

							// One tap is taken until the answer comes.
							btnLogin.setEnabled(false);
							new CheckLoginAsyncTask().execute("");

						} else {
							CommanFunction.showMessage("Please Enter Password",
									LoginActivity.this);
							edtPassword.requestFocus();
						}

					} else {
						CommanFunction.showMessage("Please Enter Username",
								LoginActivity.this);
						edtUserName.requestFocus();
					}
				} else {
					Log.e("No Internet connectivity found",
							"No Internet connectivity found");
					Toast.makeText(LoginActivity.this,
							"No Internet connectivity found",
							1000).show();
				}

				break;

			case R.id.btnsignuphome:

				Context context = getApplicationContext();
				Intent newActivity = new Intent(context,
						RegistrationActivity.class);
				startActivity(newActivity);
				break;

			case R.id.btndate:

				// Opens the picker built in onCreateDialog.
				showDialog(DATE_DIALOG_ID);

				break;
			}
		}
	}



	/**
	 * Shows a non-cancelable progress dialog and posts the login off the UI thread. Back on the UI
	 * thread it dismisses the dialog, re-enables the login button and parses the reply there,
	 * because parsing shows messages and starts activities.
	 */
	private class CheckLoginAsyncTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			pg = new ProgressDialog(LoginActivity.this);
			pg.show();
			pg.setCancelable(false);
			pg.setMessage("Please Wait...");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			return getAudioVideoList();

		}

		@Override
		protected void onPostExecute(String result) {
			pg.dismiss();
			btnLogin.setEnabled(true);
			parseJasonOject(result);
			super.onPostExecute(result);
		}
	}

	/**
	 * when activity is destroyed
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Builds the date picker from mYear, mMonth and mDay. Activity keeps managed dialogs after the
	 * first showDialog, so later openings reuse that instance. Other ids get null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();

		}
	};

	/**
	 * Turns the picker fields into the edtdate text. Date counts years from 1900, so 2000 becomes
	 * 100, and months from 0, which matches mMonth as stored.
	 */
	private void updateDisplay() {

		Date date = new Date();
		date.setDate(mDay);
		date.setMonth(mMonth);
		date.setYear(mYear - 1900);

		String strDate = "";

		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

		strDate = format.format(date);

		Log.e("date", strDate);

		edtdate.setText(strDate);

	}

	/**
	 * Sets the picker fields to today; Calendar.MONTH is zero-based, like the month
	 * DatePickerDialog uses.
	 */
	public void setCurrentDate() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		cYear = c.get(Calendar.YEAR);
		cMonth = c.get(Calendar.MONTH);
		cDay = c.get(Calendar.DAY_OF_MONTH);
	}

}
