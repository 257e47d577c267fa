/*
 * Handles the registration server's JSON reply. On code S00 it parses the nested response string,
 * toasts its details, dismisses the loading dialog and opens OTP verification with the entered
 * mobile number. For any other code it toasts the reply's details, or its message if details is
 * missing. Malformed JSON dismisses the dialog and toasts a generic server error.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.in.activity.OtpVerificationActivity;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements Response.Listener {
    final RegisterFragment fragment;

    RegisterResponseListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onResponse(Object response) {
        // The request is a JsonObjectRequest, so the delivered object is a JSONObject and the cast
        // holds.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        String messageTitle, code, message, details;
        JSONObject responseJson;
        try {
            Log.i("Registration Response", response.toString());
            // getString throws JSONException when message or code is absent, which sends control
            // to the catch block before either branch runs.
            messageTitle = response.getString("message");
            code = response.getString("code");
            if (code != null && code.equals("S00")) {
                message = response.getString("response");
                // The response field holds JSON encoded as a string, so it is parsed a second time
                // before details is read.
                responseJson = new JSONObject(message);
                details = responseJson.getString("details");
                Toast.makeText(fragment.getActivity(), details,Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(),OtpVerificationActivity.class);
                intent.putExtra("OtpCode","");
                // The mobile number is read from the input as it stands when the reply arrives.
                intent.putExtra("userMobileNo",fragment.mobileInput.getText().toString());
                fragment.startActivity(intent);
            } else {
                Log.i("ERROR MESSAGE", messageTitle);
                // details is shown only when it is present and not null; otherwise the top-level
                // message is used.
                if (response.has("details")) {
                    if (!response.isNull("details")) {
                        String msg = response.getString("details");
                        ToastHelper.showToast(fragment.getActivity(), msg);
                    } else {
                        ToastHelper.showToast(fragment.getActivity(), messageTitle);
                    }
                } else {
                    ToastHelper.showToast(fragment.getActivity(), messageTitle);
                }
                fragment.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            fragment.progressDialog.dismiss();
            ToastHelper.showToast(
                    fragment.getActivity(),
                    fragment.getActivity().getResources().getString(R.string.server_exception2)
            );
            e.printStackTrace();
        }
    }
}
