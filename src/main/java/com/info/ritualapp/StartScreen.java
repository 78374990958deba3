/*
 * Shows the splash layout for three seconds by posting message 0 to splashHandler in onCreate;
 * when the message arrives, LoginActivity opens and this screen closes.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

public class StartScreen extends Activity {

	Handler splashHandler=new Handler()
	{
		
		@Override
		public void handleMessage(Message msg) {
			
			switch(msg.what) {
			   case 0:
			   startActivity(new Intent(StartScreen.this,LoginActivity.class));
			   // Finishing removes the splash from the back stack, so pressing back on the login
			   // screen does not return here.
			   finish();
			      break;
			
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start_screen);
		
		// The delay is 3000 ms. The what value 0 must match the case in handleMessage and the
		// removeMessages call in onDestroy.
		splashHandler.sendEmptyMessageDelayed(0, 3000);
	}

	@Override
	protected void onDestroy() {
		// Leaving during the splash cancels the pending message 0.
		splashHandler.removeMessages(0);
		super.onDestroy();
	}
}
