/*
 * Dialog button handler that dismisses its dialog and then finishes the login activity, closing
 * the login screen.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

class LoginDismissClickListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;

    LoginDismissClickListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
