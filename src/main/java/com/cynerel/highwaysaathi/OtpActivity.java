/*
 * Lets the user enter a mobile number, confirm it in a popup and send it, with the device's
 * Android ID and the stored registration id, to the newlogin call. A submit runs SubmitClick, then
 * mobileValidation, then smsApi's popup, whose OK button starts callSMSApi. A response carrying an
 * OTP opens VerificationCodeActivity with the number and smsReceiverId. A response without one
 * saves the returned profile to shared preferences and opens EventsLogActivity. initUI must run
 * before any submit, because it injects the API interface the request uses.
 */
package com.cynerel.highwaysaathi;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.model.checklogin.CheckLogin;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Set by SubmitClick and read later by the popup and the request, so the number sent is the
     * one typed at the last submit.
     */
    String userMobileNo;
    @BindView(R.id.mobile_number)
    EditText editText_mobile_number;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    Dialog mobile_number_popup;
    String device_id;
    /**
     * Blood group code from 1 to 8; when the text matches none of the eight, it keeps its previous
     * value, 0 on a fresh activity.
     */
    int bg;
    String change_number = "";
    Context mobilecontext;
    private final String TAG = getClass().getSimpleName();
    /**
     * Either 1 or 0 and forwarded to VerificationCodeActivity; onCreate sets 1, and a denied or
     * cancelled READ_SMS request sets 0.
     */
    private int smsReceiverId = 0;
    /**
     * Request code that onRequestPermissionsResult matches to find the READ_SMS answer.
     */
    private static final int PERMISSION_READ_SMS = 101;

    public OtpActivity() {
        super(6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Must come before initUI, which writes into editText_mobile_number.
        ButterKnife.bind(this);
        smsReceiverId = 1;
        initUI();
    }

    /**
     * When READ_SMS is missing, the answer arrives later in onRequestPermissionsResult; when it is
     * held, initialization happens at once.
     */
    private void runTimePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, PERMISSION_READ_SMS);
        } else {
            // Read SMS permission granted
            smsReceiverId = 1;
            initUI();
        }
    }

    private void initUI() {
        ((VksApplication) this.getApplication()).getGitHubComponent().inject(this);
        mobilecontext = this;
        // Pre-fills the last number that callSMSApi stored after a successful response.
        editText_mobile_number.setText(AppSharedPreferences.getMobileNumber(this).toString());
    }

    @OnClick(R.id.btn_submit)
    public void SubmitClick() {
        userMobileNo = editText_mobile_number.getText().toString();
        // Empty and short input get the same toast; length > 9 means at least ten characters, so
        // "98765" stops here while "9876543210" goes on to mobileValidation.
        if (!userMobileNo.equals("")) {
            if (userMobileNo.length() > 9) {
                mobileValidation();
            } else {
                Toast.makeText(this, "Please enter a valid mobile number.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please enter a valid mobile number.", Toast.LENGTH_SHORT).show();
        }
    }

    private void mobileValidation() {
        if (Validation.isPhoneValid(userMobileNo)) {
            smsApi();
        } else {
            // Marks the field and focuses it, so the user can correct the number in place.
            editText_mobile_number.setError("Please enter a valid mobile number");
            editText_mobile_number.requestFocus();
            Toast.makeText(this, "Please enter a valid mobile number.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the typed number back for confirmation; Edit only closes the popup so the field can be
     * changed, while OK closes it and sends the request.
     */
    private void smsApi() {
        mobile_number_popup = new Dialog(this);
        mobile_number_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mobile_number_popup.setContentView(R.layout.mobile_number_popup);
        TextView textPhoneNumber = (TextView) mobile_number_popup.findViewById(R.id.textPhoneNumber);
        textPhoneNumber.setText(userMobileNo);
        TextView text_edit = (TextView) mobile_number_popup.findViewById(R.id.textEdit);
        text_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile_number_popup.dismiss();

            }
        });

        TextView text_ok = (TextView) mobile_number_popup.findViewById(R.id.textOkMobileNumber);
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile_number_popup.dismiss();
                // Hidden again in both callbacks of callSMSApi, so it does not stay on screen
                // after the request ends.
                showProgressDialog("Please wait.....");
                callSMSApi();
            }
        });
        mobile_number_popup.show();

    }


    private void callSMSApi() {
        // Android ID for this device; it is sent with the stored registration id as the second and
        // third newlogin arguments.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String getUserId = AppSharedPreferences.getDeviceRegId(this);
        Logger.e(TAG, "123456 -->>" + deviceId + "   " + getUserId);
        Call<CheckLogin> data = this.mGitHubApiInterface.newlogin(userMobileNo, deviceId, getUserId);
        data.enqueue(new Callback<CheckLogin>() {
            @Override
            public void onResponse(Call<CheckLogin> call, Response<CheckLogin> response) {
                hideProgressDialog();
                // Retrofit gives no parsed body for error HTTP statuses, so those are shown as the
                // network failure popup.
                if (response.body() == null) {
                    networkfailurepopup();
                } else if (response.body().getSuccess()) {
                    String otp = response.body().getData().getOTP();
                    if (otp != null && !otp.isEmpty()) {
                        // Saved before leaving so initUI can pre-fill it on the next visit.
                        AppSharedPreferences.storeMobileNumber(OtpActivity.this, userMobileNo);
                        Intent intent = new Intent(OtpActivity.this, VerificationCodeActivity.class);
                        intent.putExtra("OTP", otp);
                        Logger.e(TAG, "otp-->> received");
                        intent.putExtra("MobileNo", userMobileNo);
                        intent.putExtra("smsReceiverId", smsReceiverId);
                        startActivity(intent);
                        hideProgressDialog();
                        OtpActivity.this.finish();
                        // Applies the slide animations to the switch to VerificationCodeActivity;
                        // the EventsLogActivity path uses none.
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        // No OTP came back, so the profile in the response is saved locally and
                        // the verification step is skipped.
                        String email = response.body().getData().getEmailID();
                        String fullname = response.body().getData().getFullName();
                        String mobile = response.body().getData().getMobile();
                        String dob = response.body().getData().getDOB();
                        String gender = response.body().getData().getGender();
                        String blood_group = response.body().getData().getBloodGoup();
                        String diabetes = response.body().getData().getIsDiabetes();
                        String other = response.body().getData().getOtherMedicalinfo();
                        // Only the exact text "False" becomes "NO"; anything else, e.g. "True" or
                        // "false", becomes "YES".
                        if (diabetes.equals("False")) {
                            diabetes = "NO";
                        } else {
                            diabetes = "YES";
                        }

                        // Codes follow the order A+, A-, B+, B-, O+, O-, AB+, AB-, e.g. "O -ve"
                        // gives 6.
                        if (blood_group.equals("A +ve")) {
                            bg = 1;
                        } else if (blood_group.equals("A -ve")) {
                            bg = 2;
                        } else if (blood_group.equals("B +ve")) {
                            bg = 3;
                        } else if (blood_group.equals("B -ve")) {
                            bg = 4;
                        } else if (blood_group.equals("O +ve")) {
                            bg = 5;
                        } else if (blood_group.equals("O -ve")) {
                            bg = 6;
                        } else if (blood_group.equals("AB +ve")) {
                            bg = 7;
                        } else if (blood_group.equals("AB -ve")) {
                            bg = 8;
                        }
                        Logger.e(TAG, "login_info -->>" + blood_group + "  " + bg + "  " + gender + "  " + diabetes);
                        Logger.e(TAG, "user_id ->>" + response.body().getData().getUserID());
                        // The returned user id replaces the stored registration id, which later
                        // calls send as the third newlogin argument.
                        AppSharedPreferences.storeDeviceRegId(OtpActivity.this, response.body().getData().getUserID());
                        // Splitting on single spaces: "First Last" gives two parts stored as first
                        // and last name, while one word or three words keep the whole text as the
                        // first name and leave the stored last name untouched.
                        String[] fullName = fullname.split(" ");
                        if (fullName.length == 2) {
                            Logger.e(TAG, "Full Name ->" + fullname + "first Name ->" + fullName[0] + "last Name ->" + fullName[1]);
                            AppSharedPreferences.storeLastName(OtpActivity.this, fullName[1]);
                            AppSharedPreferences.storeBasicInfo(OtpActivity.this, fullName[0], email, mobile);
                        } else {
                            AppSharedPreferences.storeBasicInfo(OtpActivity.this, fullname, email, mobile);
                        }
                        AppSharedPreferences.storeMedicalInfo(OtpActivity.this, dob, diabetes, gender, bg, other);

                        // Stores the mobile number from the response, not the one typed.
                        AppSharedPreferences.storeMobileNumber(OtpActivity.this, mobile);
                        // Marks OTP verification and both forms as done, so the stored state
                        // matches a finished sign-up before EventsLogActivity opens.
                        AppSharedPreferences.storeOtpVerify(OtpActivity.this);
                        AppSharedPreferences.storeFirstForm(OtpActivity.this);
                        AppSharedPreferences.storeSecondForm(OtpActivity.this);
                        Intent intent = new Intent(OtpActivity.this, EventsLogActivity.class);
                        startActivity(intent);
                        OtpActivity.this.finish();

                    }

                } else {
                    // The call worked but the server answered with success false; its message is
                    // shown as is.
                    Toast.makeText(OtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckLogin> call, Throwable t) {
                // Transport failures such as no connection land here instead of onResponse.
                hideProgressDialog();
                networkfailurepopup();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {

            // Both outcomes run initUI; only smsReceiverId differs, 1 on grant and 0 on denial or
            // cancel, when the arrays are empty.
            case PERMISSION_READ_SMS:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    smsReceiverId = 1;
                    initUI();
                } else {
                    smsReceiverId = 0;
                    initUI();

                }
                return;
        }
    }

}
