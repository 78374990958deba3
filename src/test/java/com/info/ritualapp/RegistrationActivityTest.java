/*
 * Robolectric tests of the registration form, reached from the login screen's sign-up button. A
 * full form posts SignUp to the server and leads to the thank-you screen; each missing or
 * malformed field is refused with its own toast before anything is posted; and the help icon opens
 * the about screen with the registration help.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

	@Rule
	public final Host host = new Host();

	/**
	 * Opens the form as a user does, by tapping sign-up on a freshly set-up login screen.
	 */
	static RegistrationActivity openFromLogin() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btnsignuphome).performClick();
		return Host.next(RegistrationActivity.class);
	}

	/**
	 * Sets only the three fields that the validation test varies; last name is filled separately
	 * where it is needed.
	 */
	static void fill(RegistrationActivity form, String first, String company, String email) {
		((EditText) form.findViewById(R.id.edtfirstname)).setText(first);
		((EditText) form.findViewById(R.id.edtcompanyname)).setText(company);
		((EditText) form.findViewById(R.id.edtemailid)).setText(email);
	}

	@Test
	public void registrationIsStoredAndThanked() throws Exception {
		RegistrationActivity form = openFromLogin();
		fill(form, "Carol", "Acme", "carol@acme.example");
		((EditText) form.findViewById(R.id.edtlastname)).setText("Smith");
		form.findViewById(R.id.btnsubmit).performClick();

		Host.next(ThankYouForRegistration.class);
		assertEquals("carol@acme.example", host.server.recorded("SignUp").get(0).get("Email_ID"));
		assertEquals("Acme", host.server.recorded("SignUp").get(0).get("Company_Name"));
		assertTrue(form.isFinishing());
	}

	@Test
	public void missingOrInvalidFieldsAreRefusedBeforeAnyPost() throws Exception {
		RegistrationActivity form = openFromLogin();
		// Each step fixes the previous field and breaks the next, so every toast shows the first
		// check that fails: first name, then company, then the email, which has no @.
		fill(form, "", "Acme", "carol@acme.example");
		form.findViewById(R.id.btnsubmit).performClick();
		assertEquals("First Name is Required", ShadowToast.getTextOfLatestToast());

		fill(form, "Carol", "", "carol@acme.example");
		form.findViewById(R.id.btnsubmit).performClick();
		assertEquals("Companyname is Required", ShadowToast.getTextOfLatestToast());

		fill(form, "Carol", "Acme", "carol.acme.example");
		form.findViewById(R.id.btnsubmit).performClick();
		assertEquals("Invalid Email ID", ShadowToast.getTextOfLatestToast());
		assertTrue(host.server.recorded("SignUp").isEmpty());
	}

	@Test
	public void helpIconOpensRegistrationHelp() throws Exception {
		RegistrationActivity form = openFromLogin();
		form.helpIconClick(null);
		AboutActivity help = Host.next(AboutActivity.class);
		assertEquals(form.getString(R.string.registration_help), Day.text(help, R.id.txtCompanyMsg));
		assertEquals("Company Registration", Day.text(help, R.id.txtCompany));
	}
}
