/*
 * Parses a login reply and, on success, copies the session, account and user details into the
 * shared user model before telling the caller's listener the OTP was verified. Only status code
 * "S00" counts as success, and its "response" field is itself a JSON string that is parsed a
 * second time. Any other code shows the server's message and reports an error to the listener. A
 * malformed or incomplete reply only shows a generic error toast, and in every case the dialog's
 * spinner is dismissed.
 */
package in.valvito.payqwiklib.sdk.custom;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<JSONObject> {

  final OtpVerifyDialog dialog;

  LoginResponseListener(OtpVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onResponse(JSONObject response) {
    handleLoginResponse(response);
  }

  public void handleLoginResponse(JSONObject response) {
    try {

      // getString throws when "code" is absent, which sends control to the JSONException branch
      // below.
      final String code = response.getString("code");
      String sessionId;
      if (code != null && code.equals("S00")) {
        final String res = response.getString("response");

        // The payload arrives as a string, so it is parsed again before "details" is read.
        final JSONObject details = new JSONObject(res).getJSONObject("details");

        sessionId = details.getString("sessionId");

        final JSONObject accountDetail = details.getJSONObject("accountDetail");

        // Numbers are stored as strings; a balance of 250 comes back from getDouble as 250.0 and
        // is stored as "250.0".
        final String accountBalance = String.valueOf(accountDetail.getDouble("balance"));

        // getLong keeps the account number integral, so 1234567890 is stored without a trailing
        // ".0".
        final String accountNumber = String.valueOf(accountDetail.getLong("accountNumber"));

        final String accountPoints = String.valueOf(accountDetail.getInt("points"));

        final JSONObject accountType = accountDetail.getJSONObject("accountType");

        final String acName = accountType.getString("name"), acCode = accountType.getString("code");

        // The limits take the same double-to-string path, so a daily limit of 10000 is stored as
        // "10000.0".
        final double acLimit = accountType.getDouble("balanceLimit"), acMonthlyLimit = accountType
            .getDouble("monthlyLimit"), acDailyLimit = accountType.getDouble("dailyLimit");

        final String acLimitStr = String.valueOf(acLimit),
            acMonthlyLimitStr = String.valueOf(acMonthlyLimit),
            acDailyLimitStr = String.valueOf(acDailyLimit);

        final JSONObject userDetail = details.getJSONObject("userDetail");

        final String firstName = userDetail.getString("firstName");

        final String lastName = userDetail.getString("lastName");

        final String mobile = userDetail.getString("contactNo");

        final String email = userDetail.getString("email");
        final String e_status = userDetail.getString("emailStatus");

        final String address = userDetail.getString("address");

        final String imgUrl = userDetail.getString("image");

        final boolean mPinAvailable = userDetail.getBoolean("mpinPresent");

        final String userDob = userDetail.getString("dateOfBirth");

        // Gender is optional: a missing or JSON-null value leaves the empty string, whereas any
        // other missing field aborts the whole parse.
        String userGender = "";
        if (!userDetail.isNull("gender")) {
          userGender = userDetail.getString("gender");
        }

        // Every field is read before any setter runs, so a parse failure leaves the user model
        // untouched.
        dialog.userModel.setUserSessionId(sessionId);
        dialog.userModel.setUserFirstName(firstName);
        dialog.userModel.setUserLastName(lastName);
        dialog.userModel.setUserMobileNo(mobile);
        dialog.userModel.setUserEmail(email);
        dialog.userModel.setEmailIsActive(e_status);
        dialog.userModel.setUserAcCode(acCode);
        dialog.userModel.setUserAcNo(accountNumber);
        dialog.userModel.setUserBalance(accountBalance);
        dialog.userModel.setUserAcName(acName);
        dialog.userModel.setUserMonthlyLimit(acMonthlyLimitStr);
        dialog.userModel.setUserDailyLimit(acDailyLimitStr);
        dialog.userModel.setUserBalanceLimit(acLimitStr);
        dialog.userModel.setUserImage(imgUrl);
        dialog.userModel.setUserAddress(address);
        dialog.userModel.setUserGender(userGender);
        dialog.userModel.setUserDob(userDob);
        dialog.userModel.setMPin(mPinAvailable);
        // The flag value 1 is set only on this success path.
        dialog.userModel.setIsValid(1);
        dialog.userModel.setUserPoints(accountPoints);

        dialog.progressDialog.dismiss();

        dialog.listener.onVerifySuccess();

      } else {
        // A failure reply must also carry "message"; without it the generic exception branch runs
        // instead and the listener is not told.
        final String message = response.getString("message");
        dialog.progressDialog.dismiss();
        ToastHelper.showToast(dialog.context, message);
        dialog.listener.onVerifyError();
      }

    } catch (JSONException e) {
      // The error listener callbacks are not fired here, so the caller sees only the toast.
      dialog.progressDialog.dismiss();
      ToastHelper.showToast(dialog.context, dialog.context.getResources().getString(R.string.server_exception2));
      e.printStackTrace();
    }

  }
}
