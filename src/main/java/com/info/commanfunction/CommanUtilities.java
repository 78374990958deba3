/*
 * Static helpers and shared values for the app: the handler URL that the log tasks post to, a
 * parameter list that those tasks rebuild before each post, intent extra key names, a
 * null-or-empty string fallback, and a network check.
 */
package com.info.commanfunction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class CommanUtilities {
	public static String IS_TEST_COMPLETE = "No";
	// --------- Api Link -----------------------
	public static String RITUAL_HANDLER = "http://ritualservice.example/RitualHandler.ashx";

	
	// -------- PUT PARAMETER TO API --------------------------
	public static ArrayList<NameValuePair> postParameters;

	// --Local Variable For Media Intent ---------
	public static String CURRENT_MEDIA_TYPE = "Media_type";
	/**
	 * These hold key names used to pass media details in an intent, not the media values
	 * themselves.
	 */
	public static String CURRENT_MEDIA_ID = "Media_id";
	public static String CURRENT_MEDIA_TYPE_FILE = "MediaTypeFile";
	public static String CURRENT_MEDIA_INDEX = "Media_Index";

	// ------------- Check String Empty or Not
	// -----------------------
	public static String checkString(String value, String replaceValue) {
		// Null, an empty string, "null" and "(null)" in any letter case all count as missing; for
		// example checkString("NULL", "-") returns "-".
		if ((value == null) || (value.equalsIgnoreCase(""))
				|| (value.equalsIgnoreCase("null"))
				|| (value.equalsIgnoreCase("(null)"))) {
			return replaceValue;
		} else {
			return value;
		}
	}

	// ---- Check Internet Is Available in System or not
	// ----------------------
	public static boolean haveInternet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		// No active network and a network that is present but not connected both count as offline.
		if (info == null || !info.isConnected()) {
			return false;
		}
		return true;
	}
	
	

}
