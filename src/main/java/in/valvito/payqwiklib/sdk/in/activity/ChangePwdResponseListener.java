package in.valvito.payqwiklib.sdk.in.activity;

import android.widget.Toast;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response Listener to handle response from server
 */
class ChangePwdResponseListener implements Response.Listener {

	final ChangePwdActivity changePwdActivity;

	ChangePwdResponseListener(ChangePwdActivity activity) {
		changePwdActivity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// JsonObjectRequest delivers a JSONObject, so this cast holds.
		handleChangePwdResponse((JSONObject) response);
	}

	// method to handle Json response in Listener and update the changes to UI
	public void handleChangePwdResponse(JSONObject result) {

		try {
			// read the keys from the json response
			String code = result.getString("code");
			// This is read before the code check, so a reply without "message" goes to the catch
			// branch even on success.
			String message = result.getString("message");

			// S00 closes the screen. Other codes keep it open and show the server's message.
			if ((code != null) && (code.equals("S00"))) {

				// dismiss the progress_dialog
				changePwdActivity.progressDialog.dismiss();

				// show the toast to success message
				ToastHelper.showToast(changePwdActivity.getApplicationContext(), "Password changed successfully, please login");

				// finish the activity
				changePwdActivity.finish();

			} else {

				// dismiss the progress_dialog
				changePwdActivity.progressDialog.dismiss();

				// show the toast with message
				Toast.makeText(changePwdActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException jsonException) {

			// dismiss the progress_dialog
			changePwdActivity.progressDialog.dismiss();

			// show the toast to server exception
			ToastHelper.showToast(changePwdActivity.getApplicationContext(), changePwdActivity.getResources().getString(R.string.server_exception2));

			// print the stack trace
			jsonException.printStackTrace();
		}
	}
}
