/*
 * Fragment base that keeps at most one progress dialog at a time and offers a non-cancellable OK
 * alert; callers pair showProgressDialog before work with hideProgressDialog after it.
 */
package com.cynerel.highwaysaathi.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Window;

/**
 * Dialog helpers shared by the toll account tabs.
 */
public class BaseFragment extends Fragment {

    /**
     * The dialog now shown, or null when there is none; each show replaces it.
     */
    private ProgressDialog mProgressDialog;

    public void showPop(String title, String message) {
        // Because setCancelable is false, back and outside taps do nothing; only OK closes the
        // alert.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    public void showProgressDialog(String message) {
        // Dismisses any earlier dialog first, so a second call never leaves an earlier window on
        // screen.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(message != null ? message : "Loading...");
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a repeated hide does nothing.
        mProgressDialog = null;
    }
}
