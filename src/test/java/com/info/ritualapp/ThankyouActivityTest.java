/*
 * Robolectric test that confirming the dialog raised by Back on the thank-you screen finishes that
 * screen and also the login and date screens opened before it.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {

	@Test
	public void exitBroadcastClosesLoginAndDateScreens() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ChangeDateActivity changeDate = Day.dateScreen();
		ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();

		thanks.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The other screens are checked only after idling the main looper, which runs whatever the
		// confirmation posted there.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(login.isFinishing());
		assertTrue(changeDate.isFinishing());
		assertTrue(thanks.isFinishing());
	}
}
