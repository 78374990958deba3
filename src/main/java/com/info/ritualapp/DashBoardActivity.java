/*
 * Provides footer navigation and logout for a screen. onCreate sets no layout; it only records the
 * device model, OS release, IP address and app version, which the logout path later sends along
 * with the user's stored identity. Footer taps do one of three things: open AboutActivity with a
 * 'which' extra of 0, 1 or 2, close the screen, or start logout. Logout asks for confirmation. On
 * Yes it logs the event through LogForLoginSync, but only when online, and that call's callback
 * wipes the saved login state in 'checkedLoginState' and returns to LoginActivity.
 * setFooterBtnBackground highlights the footer button that belongs to the current screen.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DashBoardActivity extends Activity {

	/**
	 * Device details captured once in onCreate and passed unchanged to LogForLoginSync when the
	 * user logs out.
	 */
	String deviceName = "", deviceVersion = "", ipAddress = "", version = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		deviceName = android.os.Build.MANUFACTURER + " "
				+ android.os.Build.MODEL;
		deviceVersion = android.os.Build.VERSION.RELEASE;
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(this);
	}

	/**
	 * Dispatches footer taps by view id. Home only closes this screen, and each info button opens
	 * AboutActivity before closing it. Ids with no case are ignored.
	 */
	public void onFooterButtonClick(View v) {
		switch (v.getId()) {
		case R.id.btnhomefooter:
			finish();
			break;

		case R.id.btninfofooter:
			Intent intent = new Intent(getApplicationContext(),
					AboutActivity.class);
			// The three info buttons open the same AboutActivity and differ only in this extra: 0
			// here, 1 and 2 below.
			intent.putExtra("which", 0);
			startActivity(intent);
			finish();
			break;

		case R.id.btndisfooter:
			Intent intent1 = new Intent(getApplicationContext(),
					AboutActivity.class);
			intent1.putExtra("which", 1);
			startActivity(intent1);
			finish();
			break;

		case R.id.btncopyfooter:
			Intent intent2 = new Intent(getApplicationContext(),
					AboutActivity.class);
			intent2.putExtra("which", 2);
			startActivity(intent2);
			finish();
			break;
		case R.id.btnlogoutfooter:
			// Reads the test flag from the same preferences file that LoginActivity sets to 'Yes'
			// in its onCreate. A missing key also counts as 'Yes', so only an explicit other value
			// blocks logout.
			SharedPreferences testComplete = getSharedPreferences(
					CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
					Context.MODE_APPEND);
			String IsTestCompleted = testComplete.getString(
					CommanUtilities.IS_TEST_COMPLETE, "Yes");
			if (IsTestCompleted.equals("Yes")) {
				showLogoutDialog();
			} else {
				// When a test is not complete the user is not logged out; the message is shown and
				// this screen still closes.
				CommanFunction.showMessage(
						getResources().getString(R.string.test_complete_msg),
						DashBoardActivity.this);
				finish();
			}

			break;
		}

	}

	/**
	 * Both buttons share one listener class, which tells them apart by the which code the dialog
	 * passes to onClick.
	 */
	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to Logout ?");
		builder.setTitle("Alert");
		builder.setPositiveButton("Yes", new OnLogoutButtonClickListener());
		builder.setNegativeButton("No", new OnLogoutButtonClickListener());

		builder.create().show();
	}

	/**
	 * Highlights one footer button: 1 to 5 pick btnhomefooter, btninfofooter, btndisfooter,
	 * btncopyfooter and btnlogoutfooter in that order. The chosen button gets footer_bg_click and
	 * the others get footer_bg. Values 1 to 4 also make the chosen button unclickable, while 5
	 * leaves logout clickable. 6 resets all five to footer_bg, and any other value changes
	 * nothing. Nothing here makes a button clickable again.
	 */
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
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setClickable(false);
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

		case 6:
			((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter))
					.setBackgroundResource(R.drawable.footer_bg);
			break;
		}
	}

	/**
	 * Handles both logout dialog buttons: positive logs out, negative only closes the dialog.
	 */
	class OnLogoutButtonClickListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {

			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				SharedPreferences app_preferences = null;
				String objUserId = "", objRoleName = "", loggedUserId = "";
				// Reads the identity saved by LoginActivity.setKeepmeLogin: 'user_id' holds the
				// typed user name and ParameterUtill.UserID the numeric id as text. The defaults
				// '0' and '' apply if nothing was saved.
				app_preferences = getSharedPreferences(
						"checkedLoginState",
						Context.MODE_APPEND);
				objUserId = app_preferences
						.getString("user_id", "0");
				loggedUserId = app_preferences
						.getString(ParameterUtill.UserID, "0");
				objRoleName = app_preferences.getString(
						ParameterUtill.RoleName, "");
				String Action_Performed = "";
				String MobileDateTime = "";

				Date date = new Date();
				SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
				SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
				String strDate = format.format(date);
				String strTime = format1.format(date);
				Action_Performed = "Logout";
				// Uses the same month/day/year plus 24-hour time layout that LoginActivity sends
				// on login, built from one Date so the date and time parts agree.
				MobileDateTime = strDate + " " + strTime;

				Log.e("Mobile dsate time ", MobileDateTime);

				if (CommanUtilities.haveInternet(DashBoardActivity.this)) {
					// Arguments follow LoginActivity's login call: numeric id first, then user
					// name, role, action, timestamp and the device details from onCreate.
					new LogForLoginSync(DashBoardActivity.this, loggedUserId,
							objUserId, objRoleName, Action_Performed,
							MobileDateTime, ipAddress, deviceName,
							deviceVersion, version, new OnResponse<String>() {

								@Override
								public void serviceResponse(String response) {
									// The saved login is cleared only inside this callback, not
									// before the request, so any path that never calls it leaves
									// the stored login in place.
									SharedPreferences app_preferences = getSharedPreferences(
											"checkedLoginState",
											Context.MODE_APPEND);
									SharedPreferences.Editor editor = app_preferences.edit();
									// Setting these two flags stops LoginActivity.Initialise from
									// prefilling and logging in automatically. The stored user
									// name, password, id and role are then reset to '0' or empty.
									editor.putString(
											"IsUserLoggedIn",
											"false");
									editor.putString(
											"IsUserLoggedOut",
											"true");
									editor.putString("user_id", "0");
									editor.putString("password", "");
									editor.putString(ParameterUtill.UserID, "");
									editor.putString(ParameterUtill.RoleName,
											"");
									editor.commit();
									Intent intent = new Intent(
											getApplicationContext(),
											LoginActivity.class);
									// CLEAR_TOP removes any activities above an existing
									// LoginActivity in the task instead of stacking a new login
									// screen over them.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									finish();

								}

							}).execute("");

				} else {
					// Offline logout only closes the dialog and shows the internet message; the
					// user stays logged in.
					if (dialog != null)
						dialog.cancel();
					CommanFunction.showMessage(
							getResources().getString(R.string.internet_msg),
							DashBoardActivity.this);
				}

				break;

			case DialogInterface.BUTTON_NEGATIVE:
				dialog.cancel();
				break;
			}
		}
	}

}
