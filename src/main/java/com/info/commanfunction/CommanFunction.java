/*
 * Static screen and device helpers that add to the inherited CommanUtilities members: a long
 * toast, a confirmation dialog with a single button that reports back through an OnResponse
 * callback, the device's IPv4 address and the installed version name. The dialog and toast build
 * Android views, so they need a context and a looper thread. The two lookups catch every exception
 * and return an empty string when they fail.
 */
package com.info.commanfunction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.info.Interfaces.OnResponse;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Screen helpers; haveInternet comes from CommanUtilities.
 */
public class CommanFunction extends CommanUtilities {

	public static void showMessage(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	// OK closes the dialog and passes "ok" to the callback.
	public static void confirmationDialog(String title, String message,
			final OnResponse<String> onResponse, Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		// Not cancelable, so back and outside taps do nothing and the callback is reached only
		// through OK.
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The dialog is dismissed before the callback runs, so it is already closed when
				// the callback acts.
				onResponse.serviceResponse("ok");
			}
		});
		builder.create().show();
	}

	// First non-loopback IPv4 address of the device, or "" when there is none.
	public static String getMobileIP() {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					// A 4-byte raw address is IPv4, so 16-byte IPv6 addresses are skipped; the
					// first match in enumeration order wins.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no interface has a matching address, or when the enumeration throws
		// (including a null interface list passed to Collections.list).
		return "";
	}

	public static String getAppVersion(Context context) {
		try {
			// Flag 0 asks for no extra package details; any failure, such as the package not being
			// found, gives an empty string.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
