/*
 * Exercises the login screen against the handler. A valid login with a picked date posts that
 * date, logs the login, stores the player key and opens the date screen with the name and
 * password. A wrong password only shows a toast, and empty fields are refused before anything is
 * posted. A kept login logs in again by itself the next time the screen opens.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Rule
	public final Host host = new Host();

	/**
	 * Builds a fresh login screen and fills both fields; nothing is posted until Login is tapped.
	 */
	static LoginActivity typeLogin(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edtUserName)).setText(user);
		((EditText) login.findViewById(R.id.edtPassword)).setText(password);
		return login;
	}

	@Test
	public void loginPostsPickedDateLogsAndOpensChangeDate() throws Exception {
		LoginActivity login = typeLogin("alice", "alice123");
		// Opens the date picker dialog, which the next line reads back as the latest dialog.
		login.findViewById(R.id.btndate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based, so month 0 with day 5 reaches the handler as 01/05 followed by
		// the year: month first, each part two digits.
		picker.updateDate(2027, 0, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the picker's result reach the screen before Login is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		login.findViewById(R.id.btnLogin).performClick();
		// Disabled as soon as the login starts; the wrong-password test shows it enabled again
		// after a refusal.
		assertFalse(login.findViewById(R.id.btnLogin).isEnabled());

		ChangeDateActivity changeDate = Host.next(ChangeDateActivity.class);
		assertEquals("alice", changeDate.getIntent().getStringExtra("User_Name"));
		assertEquals("alice123", changeDate.getIntent().getStringExtra("Password"));
		// The login check carries the picked date.
		assertEquals("01/05/2027", host.server.recorded("ChkLogin_GetResults").get(0).get("Date"));
		assertEquals("Login", host.server.recorded("LogForLogin").get(0).get("ActionPerformed"));
		// The log carries the numeric user id 1, not the typed name.
		assertEquals("1", host.server.recorded("LogForLogin").get(0).get("UserID"));
		// The login leaves this key under you_key; Day.dateScreen stores the same value so it can
		// skip logging in.
		assertEquals("AIzaStandInKeyAlice", SharedPreferencesUtil.getSharedPrefer(login, SharedPreferencesUtil.you_key));
		// The login screen finishes itself after opening the date screen.
		assertTrue(login.isFinishing());
		// "Keep me logged in" was left unchecked, so the password is not kept.
		assertEquals("", login.getSharedPreferences("checkedLoginState", Context.MODE_APPEND).getString("password", ""));
	}

	@Test
	public void wrongPasswordShowsRefusalAndStays() throws Exception {
		LoginActivity login = typeLogin("alice", "wrong");
		login.findViewById(R.id.btnLogin).performClick();

		// The refusal comes after the post returns, so the test runs the looper until the toast
		// shows.
		Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// Enabled again, so the user can correct the password and retry.
		assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
		// A refused login writes no log and opens no screen.
		assertTrue(host.server.recorded("LogForLogin").isEmpty());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsAreRefusedBeforeAnyPost() {
		LoginActivity login = typeLogin("", "alice123");
		login.findViewById(R.id.btnLogin).performClick();
		// Each empty field gets its own toast, the user name checked first.
		assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(R.id.edtUserName)).setText("alice");
		((EditText) login.findViewById(R.id.edtPassword)).setText("");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
		// Neither attempt reached the handler.
		assertTrue(host.server.recorded("ChkLogin_GetResults").isEmpty());
	}

	@Test
	public void keepMeLoggedInLogsInByItselfNextTime() throws Exception {
		LoginActivity login = typeLogin("bob", "bob456");
		((CheckBox) login.findViewById(R.id.check_Save)).setChecked(true);
		login.findViewById(R.id.btnLogin).performClick();
		Host.next(ChangeDateActivity.class);

		// A fresh login screen with nothing typed logs in by itself from the kept credentials.
		Robolectric.buildActivity(LoginActivity.class).setup();
		ChangeDateActivity again = Host.next(ChangeDateActivity.class);
		assertEquals("bob", again.getIntent().getStringExtra("User_Name"));
		// Both logins, the typed one and the automatic one, were logged.
		assertEquals(2, host.server.recorded("LogForLogin").size());
	}
}
