/*
 * Collects first name, last name, company name and email, validates them on submit, and posts them
 * in a background task with key "SignUp". checkValidation stores the text of the first failure in
 * message, and the click handler shows that text. A response containing "ok" opens the thank-you
 * screen and closes this one. Any other response is shown to the user as is. The progress dialog
 * pg stays up while the request runs.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.services.CustomHttpClient;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegistrationActivity extends Activity {

	EditText edtfirstname, edtcompanyname, edtemailid, edtlastname;
	Button btnregister;

	String message;
	ProgressDialog pg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the soft keyboard hidden when the form first opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.registration_page);

		initialize();
	}

	public void initialize() {
		btnregister = (Button) findViewById(R.id.btnsubmit);

		edtcompanyname = (EditText) findViewById(R.id.edtcompanyname);
		edtemailid = (EditText) findViewById(R.id.edtemailid);
		edtfirstname = (EditText) findViewById(R.id.edtfirstname);
		edtlastname = (EditText) findViewById(R.id.edtlastname);

		btnregister.setOnClickListener(new OnButtonClick());
	}

	public void helpIconClick(View v) {
		Intent in = new Intent(getApplicationContext(), AboutActivity.class);
		in.putExtra("which", 3);
		startActivity(in);
	}

	class OnButtonClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnsubmit:
				// checkValidation has to run before the else branch because it is what sets the
				// message shown there.
				if (checkValidation()) {
					new DoRegistration().execute("");
				} else {
					CommanFunction.showMessage(message,
							RegistrationActivity.this);
				}
				break;
			}
		}

	}

	public void btnBackClick(View view) {
		finish();

	}

	class DoRegistration extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			pg = new ProgressDialog(RegistrationActivity.this);

			pg.show();
			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
			pg.setCancelable(false);
			pg.setMessage("Please Wait...");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			return doRegistration();
		}

		@Override
		protected void onPostExecute(String result) {
			pg.dismiss();
			// The match ignores case and looks for "ok" anywhere in the text, so "OK" and "Ok"
			// both count. When the post threw, the result is "0", so the else branch shows "0".
			if (result.toLowerCase().contains("ok")) {
				Intent in = new Intent(getApplicationContext(),
						ThankYouForRegistration.class);
				startActivity(in);
				finish();
			} else {
				CommanFunction.showMessage(result, RegistrationActivity.this);
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Runs on the background thread. It reads the four fields and posts them, with key=SignUp,
	 * through the static CommanUtilities.postParameters. If the post throws, the exception is
	 * logged and the initial "0" is returned.
	 */
	public String doRegistration() {
		String result = "0";

		// Uses a new list on every call so that parameters from an earlier request are not sent
		// again.
		CommanUtilities.postParameters = new ArrayList<NameValuePair>();

		CommanUtilities.postParameters.add(new BasicNameValuePair("Email_ID",
				edtemailid.getText().toString()));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				"Company_Name", edtcompanyname.getText().toString()));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				"First_Name", edtfirstname.getText().toString()));
		CommanUtilities.postParameters.add(new BasicNameValuePair("Last_Name",
				edtlastname.getText().toString()));
		CommanUtilities.postParameters.add(new BasicNameValuePair("key",
				"SignUp"));
		
		try {
			result = CustomHttpClient.executeHttpPost(
					CommanUtilities.RITUAL_HANDLER,
					CommanUtilities.postParameters);

			Log.e("Registration Url response", result);
		} catch (Exception e) {
			Log.e("Login url response", "" + e);
		}

		return result;
	}

	/**
	 * Checks first name, company name, empty email and email format, in that order. Only the first
	 * failure sets message, moves focus to its field and returns false. Last name is never
	 * checked.
	 */
	public boolean checkValidation() {
		boolean result = true;

		if (edtfirstname.getText().toString().equals("")) {
			message = "First Name is Required";
			result = false;
			edtfirstname.requestFocus();
		} else if (edtcompanyname.getText().toString().equals("")) {
			message = "Companyname is Required";
			result = false;
			edtcompanyname.requestFocus();
		} else if (edtemailid.getText().toString().equals("")) {
			message = "Email ID is Required";
			result = false;
			edtemailid.requestFocus();
		} else if (eMailValidation(edtemailid.getText().toString())) {
			result = true;
		} else {
			message = "Invalid Email ID";
			result = false;
			edtemailid.requestFocus();
		}
		return result;
	}

	public static boolean eMailValidation(String emailstring) {
		Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
		Matcher emailMatcher = emailPattern.matcher(emailstring);
		return emailMatcher.matches();
	}

}
