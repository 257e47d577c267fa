/*
 * Handles the login reply by its code. S00 parses the nested session, account and user details
 * into UserModel and opens the SDK main screen. L01 opens an OtpVerifyDialog whose callbacks
 * return to LoginFragment. Any other code toasts the server message. Every path, including a parse
 * failure, dismisses the loading dialog.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.OtpVerifyDialog;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.in.activity.PQSDKMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

//***********************************************************************Login Success Response

class LoginResponseListener implements Response.Listener {

    final LoginFragment fragment;

         LoginResponseListener(LoginFragment fragment)
    {
        this.fragment=fragment;
    }
        public void onResponse(Object response) {
            // The raw listener receives Object, so the cast relies on JsonObjectRequest delivering
            // a JSONObject.
            handleResponse((JSONObject) response);
        }

        public void handleResponse(JSONObject response) {
            try {
                String responseMsg, code;
                // Only code is read up front; message is read only in the fallback branch, so a
                // success reply need not carry it.
                code = response.getString("code");

                if (code != null && code.equals("S00")) {
                    // The response field holds JSON as a string, so it is read with getString and
                    // parsed again, once each for sessionId, accountDetail and userDetail.
                    String responseData = response.getString("response");
                    String sessionId = new JSONObject(responseData).getJSONObject("details").getString("sessionId");

                    JSONObject accountDetail = new JSONObject(responseData).getJSONObject("details").getJSONObject("accountDetail");
                    // String.valueOf of a double keeps the decimal part, so a balance of 150 is
                    // stored as "150.0"; reading accountNumber as a long keeps all its digits.
                    String balance = String.valueOf(accountDetail.getDouble("balance"));
                    String accountNo = String.valueOf(accountDetail.getLong("accountNumber"));
                    // getInt truncates a fractional value, so 12.7 points becomes "12".
                    String points = String.valueOf(accountDetail.getInt("points"));
                    JSONObject accountType = accountDetail.getJSONObject("accountType");
                    String accountName = accountType.getString("name");
                    String accountCode = accountType.getString("code");

                    double balanceLimit = accountType.getDouble("balanceLimit");
                    double monthlyLimit = accountType.getDouble("monthlyLimit");
                    double dailyLimit = accountType.getDouble("dailyLimit");

                    String balanceLimit1 = String.valueOf(balanceLimit);
                    String monthlyLimit1 = String.valueOf(monthlyLimit);
                    String dailyLimit1 = String.valueOf(dailyLimit);
                    JSONObject userDetail = new JSONObject(responseData).getJSONObject("details").getJSONObject("userDetail");
                    String firstName = userDetail.getString("firstName");
                    String lastName = userDetail.getString("lastName");
                    String contactNo = userDetail.getString("contactNo");
                    String email = userDetail.getString("email");
                    String emailStatus = userDetail.getString("emailStatus");
                    String address = userDetail.getString("address");

                    String image = userDetail.getString("image");
                    // All reads use strict getters before any setter runs, so a missing key throws
                    // JSONException and leaves UserModel untouched.
                    boolean mpinPresent = userDetail.getBoolean("mpinPresent");
                    String dataOfBirth = userDetail.getString("dateOfBirth");
                    String gender = userDetail.getString("gender");
                    fragment.userModel.setUserSessionId(sessionId);

                    fragment.userModel.setUserFirstName(firstName);
                    fragment.userModel.setUserLastName(lastName);
                    fragment.userModel.setUserMobileNo(contactNo);
                    fragment.userModel.setUserEmail(email);
                    fragment.userModel.setEmailIsActive(emailStatus);
                    fragment.userModel.setUserAcCode(accountCode);
                    fragment.userModel.setUserAcNo(accountNo);
                    fragment.userModel.setUserBalance(balance);
                    fragment.userModel.setUserAcName(accountName);
                    fragment.userModel.setUserMonthlyLimit(monthlyLimit1);
                    fragment.userModel.setUserDailyLimit(dailyLimit1);
                    fragment.userModel.setUserBalanceLimit(balanceLimit1);
                    fragment.userModel.setUserImage(image);
                    fragment.userModel.setUserAddress(address);
                    fragment.userModel.setUserGender(gender);
                    fragment.userModel.setUserDob(dataOfBirth);
                    fragment.userModel.setMPin(mpinPresent);
                    // setIsValid(1) is set only on this success path.
                    fragment.userModel.setIsValid(1);
                    fragment.userModel.setUserPoints(points);
                   fragment.progressDialog.dismiss();
                    Log.i("SDK", "SUCCESS");
                    fragment.startActivity(new Intent(fragment.getActivity(), PQSDKMainActivity.class));
                    fragment.getActivity().finish();
                } else if (code != null && code.equals("L01")) {
                    fragment.progressDialog.dismiss();
                    // The fragment is passed as the OTP listener along with the current mobile and
                    // password text, and the dialog is stored on it so onVerifySuccess and
                    // onCancel can dismiss it.
                    fragment.loginDialogBuilder = new OtpVerifyDialog(fragment.getActivity(),fragment,fragment.mobileField.getText().toString(),fragment.passwordField.getText().toString(),"");
                    fragment.loginDialog=fragment.loginDialogBuilder.create();
                    fragment.loginDialog.show();
                } else {
                    responseMsg = response.getString("message");
                    fragment.progressDialog.dismiss();
                    ToastHelper.showToast(fragment.getActivity(), responseMsg);
                }

            } catch (JSONException e) {
                fragment.progressDialog.dismiss();
                ToastHelper.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.server_exception2));
                e.printStackTrace();
            }

        }
    }
