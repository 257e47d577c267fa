/*
 * Handles the forgot-password reply. On code S00 it opens ChangePwdActivity with the entered
 * mobile number; on any other code it toasts the server's message. Every branch, including a JSON
 * parse failure, dismisses the loading dialog that ForgotClickListener showed.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.in.activity.ChangePwdActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotResponseListener implements Response.Listener {

    final LoginFragment fragment;

         ForgotResponseListener(LoginFragment forgotPwdFragment)
    {
        this.fragment =forgotPwdFragment;
    }
        @Override
        public void onResponse(Object response) {

            handleResponse((JSONObject) response);

        }

        public void handleResponse(JSONObject response) {
            try {
                String responseMsg, code;
                // Both message and code are read before the check, so a reply missing either key
                // goes to the catch branch even when it reports success.
                responseMsg = response.getString("message");
                code = response.getString("code");

                if (code != null && code.equals("S00")) {
                    fragment.progressDialog.dismiss();
                    Intent changePwdIntent = new Intent(fragment.getActivity(), ChangePwdActivity.class);
                    // The OTP extra is always empty, and the mobile number is read from the field
                    // when the reply arrives, not when the request was sent.
                    changePwdIntent.putExtra("OtpCode", "");
                    changePwdIntent.putExtra("userMobileNo",fragment.mobileField.getText().toString());
                    fragment.startActivity(changePwdIntent);

                } else {
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.getActivity(), responseMsg, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {

                fragment.progressDialog.dismiss();
                // A parse failure shows the generic server_exception2 string instead of any server
                // text.
                ToastHelper.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.server_exception2));
                e.printStackTrace();
            }

        }
    }
