/*
 * Stores and reads string values in one shared-preferences file named by
 * SmartCop_SharedPreferenceFile. The getter returns "0" for a key that was never set.
 */
package com.info.ritualapp;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil 
{
	public static String you_key="you_key";
	
	public static final String SmartCop_SharedPreferenceFile = "ETET_SharedPreferenceFile";
	
	// Save the value in SharedPrefference
		public static void setSharedPrefer(Context cont, String key, String value)
		{
			SharedPreferences pref = cont.getSharedPreferences(SmartCop_SharedPreferenceFile, Context.MODE_APPEND);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(key, value); 
			// commit() writes to storage synchronously before this method returns.
			editor.commit(); 
		}
	
		// Get the value in sharedPreference
		public static String getSharedPrefer(Context cont,String key)
		{
		
			SharedPreferences pref;
			pref = cont.getSharedPreferences(SmartCop_SharedPreferenceFile, Context.MODE_APPEND);
			// The default is "0", so a stored "0" and a missing key look the same to callers.
			String val=pref.getString(key, "0");
			return val;		
			
		}
		
}
