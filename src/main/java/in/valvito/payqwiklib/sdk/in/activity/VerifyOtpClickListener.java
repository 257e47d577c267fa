/*
 * Click handler that shows the progress dialog and then calls the activity's requestResend.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.view.View;

class VerifyOtpClickListener implements View.OnClickListener {

    final OtpVerificationActivity activity;

    VerifyOtpClickListener(OtpVerificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.show();
        activity.requestResend();
    }
}
