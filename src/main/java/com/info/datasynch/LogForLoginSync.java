/*
 * Sends one login-log record to the handler in the background while a dialog blocks the screen.
 * The constructor only stores values. AsyncTask then runs onPreExecute on the UI thread to show
 * the dialog, doInBackground on a worker thread to post, and onPostExecute back on the UI thread
 * to close the dialog and pass the reply on. The post fills the static
 * CommanUtilities.postParameters list, which the media and question log tasks also overwrite.
 */
package com.info.datasynch;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.services.CustomHttpClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LogForLoginSync extends AsyncTask<String, String, String> {
	Context context;
	ProgressDialog pg;
	ProgressDialog notificationProgress;

	/**
	 * onPostExecute calls this without a null check, so the caller must pass a non-null listener.
	 */
	public OnResponse onResponse = null;

	String UserID;
	String UserName;
	String RoleName;
	String ActionPerformed;
	String MobileDateTime;

	String IPAddress;
	String DeviceName;
	String DeviceVersion;
	String AppVersion;

	public LogForLoginSync(Context context, String UserID, String UserName,
			String RoleName, String ActionPerformed, String MobileDateTime,
			String IPAddress, String DeviceName, String DeviceVersion,
			String AppVersion, OnResponse onResponse) {
		this.context = context;
		this.UserID = UserID;
		this.UserName = UserName;
		this.RoleName = RoleName;
		this.ActionPerformed = ActionPerformed;

		this.MobileDateTime = MobileDateTime;
		this.IPAddress = IPAddress;
		this.DeviceName = DeviceName;
		this.DeviceVersion = DeviceVersion;
		this.AppVersion = AppVersion;

		this.onResponse = onResponse;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pg = new ProgressDialog(context);
		pg.show();
		// Because the dialog is not cancelable, the back key cannot close it; only onPostExecute
		// does.
		pg.setCancelable(false);
		pg.setMessage("Please Wait...");
	}

	@Override
	protected String doInBackground(String... param) {
		return requestLogForLoginSync();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (pg != null) {
			pg.dismiss();
		}
		onResponse.serviceResponse(result);
	}

	/**
	 * Posts synchronously and returns the server's reply, or "0" if the call throws. It blocks, so
	 * it must run off the UI thread, as doInBackground does.
	 */
	public String requestLogForLoginSync() {
		String url = "";
		String strRetun = "0";
		// A fresh list replaces the shared one, so fields left by an earlier log task are not sent
		// again.
		CommanUtilities.postParameters = new ArrayList<NameValuePair>();
		// "key" is the one field whose value separates the three log kinds: LogForLogin here,
		// LogForMedia and LogForQuestion in the other tasks.
		CommanUtilities.postParameters
				.add(new BasicNameValuePair("key", "LogForLogin"));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.UserID, UserID));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.UserName, UserName));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.RoleName, RoleName));

		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.ActionPerformed, ActionPerformed));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.MobileDateTime, MobileDateTime));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.EnterBy, "Mobile - Android"));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.IPAddress, IPAddress));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.DeviceName, DeviceName));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.DeviceVersion, DeviceVersion));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				ParameterUtill.AppVersion, AppVersion));

		Log.e("date  ", MobileDateTime);
		Log.e("POST PARAMETERS", "" + CommanUtilities.postParameters.size());
		// The query string is built only to log a readable URL; the request itself posts the
		// parameter list. Example: key=LogForLogin and UserID=7 give "key=LogForLogin&UserID=7&",
		// which is trimmed to "key=LogForLogin&UserID=7".
		String queryString = "";
		for (int i = 0; i < CommanUtilities.postParameters.size(); i++) {
			queryString += CommanUtilities.postParameters.get(i).getName()
					+ "=" + CommanUtilities.postParameters.get(i).getValue()
					+ "&";
		}
		if (queryString.length() > 0) {
			queryString = queryString.substring(0, queryString.length() - 1); // chop
																				// of
																				// last
																				// ampersand
		}
		url = CommanUtilities.RITUAL_HANDLER + "?" + queryString;

		Log.e("url", url);

		try {
			strRetun = CustomHttpClient.executeHttpPost(
					CommanUtilities.RITUAL_HANDLER, CommanUtilities.postParameters); // function
																		// for
																		// get
																		// String
																		// Value
																		// From
																		// URL-
																		// Link
			Log.e("LogForLoginSync url response", strRetun); // print response

		} catch (Exception ex) {

			// On failure strRetun keeps "0", so the callback receives "0" rather than an
			// exception.
			Log.e("LogForLoginSync url response", "" + ex);

		}
		return strRetun;
	}
}
