package com.info.ritualapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("HandlerLeak")
public class ThankyouActivity extends Activity 
{

	/**
	 * The switch has no cases, so every message sent to this handler is ignored.
	 */
	Handler splashHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) 
			{
			
			}
		}
	};

	/**
	 * The exit dialog broadcasts PlayerControlsDemoActivity.FINSIH_ACTION, not this field.
	 */
	public static String FINSIH_ACTION = "finish.action";
	String deviceName="", deviceVersion="", ipAddress="",version="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thankyou);
		
		// Manufacturer and model are joined with one space. These values are captured once here so
		// the logout sync can report them later.
		deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		deviceVersion = android.os.Build.VERSION.RELEASE; 
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(ThankyouActivity.this);
	}
		
	@Override
	public void onBackPressed()
	{
		// Back does not close the screen directly; showExitDialog's Yes button decides.
		showExitDialog();
	}
	
	public void onFooterButtonClick(View v) {
		switch (v.getId()) {
		case R.id.btnhomefooter:
			finish();
			break;
		case R.id.btninfofooter:
			Intent appInfo = new Intent(getApplicationContext(),
					AboutActivity.class);
			appInfo.putExtra("which", 0);
			startActivity(appInfo);
			break;
		case R.id.btndisfooter:
			Intent appDis = new Intent(getApplicationContext(),
					AboutActivity.class);
			appDis.putExtra("which", 1);
			startActivity(appDis);
			break;
		case R.id.btncopyfooter:
			Intent appCop = new Intent(getApplicationContext(),
					AboutActivity.class);
			appCop.putExtra("which", 2);
			startActivity(appCop);
			break;
		case R.id.btnlogoutfooter:
			showLogoutDialog();
			break;
		}
	}
	
	/**
	 * One class serves both dialog buttons, branching on which: positive logs out, negative only
	 * closes the dialog.
	 */
	class OnLogoutButtonClickListener implements android.content.DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{

			switch(which){
            case DialogInterface.BUTTON_POSITIVE:
            	SharedPreferences sp = getSharedPreferences("checkedLoginState", Context.MODE_APPEND);
            	
            	// The username comes from the "user_id" key, and the user id comes from
            	// ParameterUtill.UserID. These are two separate entries in "checkedLoginState".
            	String username = sp.getString("user_id", "0");
            	
            	String userId=sp.getString(ParameterUtill.UserID, "0");
            	String RoleName=sp.getString(ParameterUtill.RoleName, "");
            	
        		Date date = new Date();    
        		SimpleDateFormat dateformatJava = new SimpleDateFormat("MM/dd/yyyy");  
        		SimpleDateFormat dateformatJava1 = new SimpleDateFormat("HH:mm:ss");  
				
				// The timestamp is month/day/year followed by a space and 24-hour time, matching
				// the patterns "MM/dd/yyyy" and "HH:mm:ss".
				String nStrDateTime = dateformatJava.format(date) + " "+dateformatJava1.format(date);
				Log.e("Mobile dsate time ",nStrDateTime);
						
					// Logout goes ahead only with a connection. Without one, the dialog is closed,
					// a message is shown, and the saved login state stays as it was.
					if (CommanUtilities.haveInternet(ThankyouActivity.this)) 
					{
						// The login state is cleared only inside serviceResponse, after
						// LogForLoginSync calls back. The result string is not inspected, so any
						// response leads to logout.
						new LogForLoginSync(ThankyouActivity.this, userId, 
								username, RoleName, "Logout", nStrDateTime, ipAddress, deviceName, deviceVersion, version, 
								new OnResponse<String>() {

									@Override
									public void serviceResponse(String result) 
									{
										SharedPreferences sp = getSharedPreferences("checkedLoginState", Context.MODE_APPEND);
										Editor edit = sp.edit();
										
										// The flags mark the user as logged out. user_id goes back
										// to "0", the same default read above, and the stored
										// password is blanked.
										edit.putString("IsUserLoggedIn", "false");
										edit.putString("IsUserLoggedOut", "true");
										edit.putString("user_id", "0");
										edit.putString("password", "");
										edit.putString(ParameterUtill.UserID, "");
										edit.putString(ParameterUtill.RoleName, "");

										edit.commit();
										
										Intent in= new Intent(getApplicationContext(), LoginActivity.class);
										// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
										// existing LoginActivity in the task, so back cannot
										// return to logged-in screens that sit above it.
										in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(in);
										finish();
										
									}
								}).execute("");
					}
					else 
					{
						if(dialog != null)
						{
							dialog.cancel();
							
						}
						
						CommanFunction.showMessage(getResources().getString(R.string.internet_msg), ThankyouActivity.this);
					}
            	break;
            case DialogInterface.BUTTON_NEGATIVE:

            	dialog.cancel();
                break;

        }
			
		}
	}
	/**
	 * The Yes and No buttons each get their own OnLogoutButtonClickListener instance, and each
	 * instance branches on which button was pressed.
	 */
	private void showLogoutDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to Logout ?");
		builder.setTitle("Alert");
		builder.setPositiveButton("Yes", new OnLogoutButtonClickListener());
        builder.setNegativeButton("No", new OnLogoutButtonClickListener());
        
        final AlertDialog dialog=builder.create();
        dialog.show();
	}
	public void setFooterBtnBackground(int i) {

		switch (i) {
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
			((ImageButton) findViewById(R.id.btninfofooter)).setClickable(false);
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
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btncopyfooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btnlogoutfooter))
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
	/**
	 * Asks for confirmation on back. OnExitButtonClickListener handles both answers.
	 */
	private void showExitDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to exit ?")
		.setTitle("Alert");
		builder.setPositiveButton("Yes", new OnExitButtonClickListener());
		builder.setNegativeButton("No", new OnExitButtonClickListener());
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	class OnExitButtonClickListener implements DialogInterface.OnClickListener
	{
		
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
		switch(which){
        case DialogInterface.BUTTON_POSITIVE:
        	
        	// The broadcast carries FINISH=ACTION.FINISH.LOGOUT through the application context to
        	// any receiver registered for that action, and then this activity finishes.
        	Intent intent = new Intent(PlayerControlsDemoActivity.FINSIH_ACTION);
        		intent.putExtra("FINISH", "ACTION.FINISH.LOGOUT");
        		getApplicationContext().sendBroadcast(intent);
        		
        		finish();

        	break;
        case DialogInterface.BUTTON_NEGATIVE:

        	dialog.cancel();
            break;

    }
			
		}

	}
}
