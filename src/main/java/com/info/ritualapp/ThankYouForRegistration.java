/*
 * Shows a fixed thank-you layout after registration, and btnBackClick closes it.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class ThankYouForRegistration extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thank_you_registration);
	}
	
	public void btnBackClick(View view)
	{
		finish();
		
	}

}
