/*
 * Static one-line helpers that show a message, either as a Toast tied to a Context or as a
 * Snackbar attached to a CoordinatorLayout. The helpers differ only in how long the message is
 * displayed.
 */
package com.cynerel.highwaysaathi.utility;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

public final class CustomToast {

	public static void l(Context mContext, String msg) {
		Toast.makeText(mContext,msg, Toast.LENGTH_LONG).show();
	}

	public static void s(Context mContext, String msg) {
		Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
	}


	public static void snackbarLong(CoordinatorLayout coordinatorLayout, String message) {
		Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
		snackbar.show();
	}

	public static void snackbarShort(CoordinatorLayout coordinatorLayout, String message) {
		Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT);
		snackbar.show();
	}

	/**
	 * LENGTH_INDEFINITE keeps the Snackbar on screen until it is dismissed or replaced, because no
	 * action or timeout is set here.
	 */
	public static void snackbarIndefinite(CoordinatorLayout coordinatorLayout, String message) {
		Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
		snackbar.show();
	}
}
