/*
 * Checks the footer buttons that the screens share: three open AboutActivity with a page text, and
 * logout asks for confirmation, logs the action to the handler, clears the stored login and
 * returns to the login screen. Logout is refused with a toast while the stored media state marks a
 * test as not complete.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FooterTest {

	@Rule
	public final Host host = new Host();

	/**
	 * The application context, whose preferences and strings the app's screens also use.
	 */
	Context app = RuntimeEnvironment.getApplication();

	/**
	 * Taps a footer button on a fresh date screen and returns the text shown on the page it opens.
	 */
	String pageText(int footerButton) throws Exception {
		Day.dateScreen().findViewById(footerButton).performClick();
		return Day.text(Host.next(AboutActivity.class), R.id.txtCompanyMsg);
	}

	@Test
	public void aboutDisclaimerAndCopyrightPagesShowTheirTexts() throws Exception {
		assertEquals(app.getString(R.string.about), pageText(R.id.btninfofooter));
		assertEquals(app.getString(R.string.disclaimer), pageText(R.id.btndisfooter));
		// Only this page has its placeholder replaced before display; the others show their string
		// as it is.
		assertEquals(app.getString(R.string.Developedby).replace("{url}", "http://www.developer.example/"),
				pageText(R.id.btncopyfooter));
	}

	@Test
	public void logoutAsksLogsClearsTheLoginAndReturnsToLogin() throws Exception {
		// Seeds the login preferences as a kept login leaves them, so logout has values to clear.
		app.getSharedPreferences("checkedLoginState", Context.MODE_APPEND).edit()
				.putString("IsUserLoggedIn", "true").putString("user_id", "alice").putString("password", "alice123")
				.putString(ParameterUtill.UserID, "1").putString(ParameterUtill.RoleName, "Employee").commit();
		Day.dateScreen().findViewById(R.id.btnlogoutfooter).performClick();
		// Confirming in the dialog is what triggers the log, the clearing and the return to login.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Host.next(LoginActivity.class);
		assertEquals("Logout", host.server.recorded("LogForLogin").get(0).get("ActionPerformed"));
		assertEquals("alice", host.server.recorded("LogForLogin").get(0).get("UserName"));
		SharedPreferences login = app.getSharedPreferences("checkedLoginState", Context.MODE_APPEND);
		// The flag is stored as the string false and the password as an empty string; both keys
		// stay present rather than being removed.
		assertEquals("false", login.getString("IsUserLoggedIn", null));
		assertEquals("", login.getString("password", null));
	}

	@Test
	public void logoutIsRefusedWhileATestIsPending() {
		// Marks a test as pending in the media state preferences, which logout checks before
		// asking.
		app.getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, Context.MODE_APPEND).edit()
				.putString(CommanUtilities.IS_TEST_COMPLETE, "No").commit();
		// An about page is built directly, with no date screen or handler posts needed to reach
		// its footer.
		Intent intent = new Intent(app, AboutActivity.class).putExtra("which", 0);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		about.findViewById(R.id.btnlogoutfooter).performClick();
		// Runs everything posted to the main looper, so a delayed dialog or post would already
		// have appeared.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(app.getString(R.string.test_complete_msg), ShadowToast.getTextOfLatestToast());
		// Neither a confirmation dialog nor a logout log came from the refused tap.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, host.server.recorded("LogForLogin").size());
	}
}
