/*
 * Collects a user's first and last name, phone, email and password, then either registers through
 * the login call and opens MedicalInfoActivity, or requests an OTP and opens UpdateProfileOTP.
 * onCreate binds views and injects mGitHubApiInterface, then init picks a mode from the "info"
 * extra and sets button labels. The label on input_next chooses the path in ButtonClick: "Next"
 * runs the full checks and login(), any other label runs dataotp() and callSMSApi(). Each click
 * copies the inputs into fields, and the network callbacks read those fields to fill intents and
 * preferences. One progress dialog field is shown around each request and dropped on pause.
 */
package com.cynerel.highwaysaathi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.model.applogin.LoginApi;
import com.cynerel.highwaysaathi.model.generateOtp.GenerateOtp;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicInfoActivity extends AppCompatActivity {
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.input_phone)
    EditText input_phoneNumber;
    @BindView(R.id.input_email)
    EditText input_emailId;
    @BindView(R.id.input_next)
    Button input_next;
    private ProgressDialog mProgressDialog;
    /**
     * phone holds the number prefilled into the form, while phoneNumber (below) holds what the
     * user entered at click time; the requests use phoneNumber.
     */
    private String name, phone, emailId, device_id, lastname, firstname;
    /**
     * Mode taken from the launching intent: "EventLog" opens the update-profile layout,
     * "verification" prefills the phone from the intent, anything else prefills it from
     * preferences.
     */
    private String info = "";
    private String phoneNumber;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.input_cancel)
    Button input_cancel;
    private String password;
    private String confirm_password;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.input_cnfrm_password)
    EditText input_cnfrm_password;
    /**
     * Stays 0 unless init finds READ_SMS already granted, then 1; forwarded unchanged to
     * UpdateProfileOTP.
     */
    private int smsReceiverId = 0;
    @BindView(R.id.input_last)
    EditText input_last;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_lastname)
    LinearLayout ll_lastname;
    @BindView(R.id.txtinput_name)
    TextInputLayout txtinput_name;

    /**
     * Null until the component injects it in onCreate, so neither request may run before that.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    String userid;
    /**
     * Checked before either request is sent; when offline only a toast is shown and nothing is
     * sent.
     */
    AppNetworkStatus appNetworkStatus = new AppNetworkStatus();
    private static final int PERMISSION_READ_SMS = 101;
    /**
     * The latest network-failure dialog; its confirm button dismisses whatever this field refers
     * to at click time.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info2);
        // Must come before setSupportActionBar because toolbar stays null until views are bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("User Profile");
        // Safe to dereference here because setSupportActionBar has just installed an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        // Runs after binding and injection because it writes into bound views.
        init();
    }

    public void init() {
        // The permission is only checked here, never requested, so a user who has not granted it
        // gets smsReceiverId 0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            smsReceiverId = 1;
        }
        userid = AppSharedPreferences.getDeviceRegId(BasicInfoActivity.this);
        // Kept in a field, but login reads ANDROID_ID again instead of using this value.
        device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Requires the launching intent to carry extras; the "info" value itself may be absent and
        // is null-checked below.
        info = getIntent().getExtras().getString("info");
        Logger.e(TAG, "info-->>" + info);
        // "EventLog" matches ignoring case and surrounding spaces, while "verification" below must
        // match exactly.
        if (info != null && info.trim().equalsIgnoreCase("EventLog")) {
            setUpdateProfileView();
        } else {
            if (info != null && info.equals("verification")) {
                phone = getIntent().getExtras().getString("phone");
                Logger.e(TAG, "info -->>" + phone);
                input_phoneNumber.setText(phone);
                // This label is what ButtonClick compares, so both branches here select the
                // registration path.
                input_next.setText("Next");
            } else {
                phone = AppSharedPreferences.getMobileNumber(BasicInfoActivity.this);
                Logger.e(TAG, "info -->>" + phone);
                input_phoneNumber.setText(phone);
                input_next.setText("Next");
            }
        }
    }

    /**
     * Prefills every field from preferences, hides both password inputs and relabels the buttons.
     * As a result input_next ("Update Profile") leads to dataotp, and input_cancel, now shown and
     * labelled "Next", leads to MedicalInfoActivity.
     */
    public void setUpdateProfileView() {
        phone = AppSharedPreferences.getMobileNumber(BasicInfoActivity.this);
        firstname = AppSharedPreferences.getUserName(BasicInfoActivity.this);
        lastname = AppSharedPreferences.getUserLastName(BasicInfoActivity.this);
        input_emailId.setText(AppSharedPreferences.getUserEmail(BasicInfoActivity.this));
        input_name.setText(firstname);
        input_last.setText(lastname);
        input_phoneNumber.setText(phone);
        input_next.setText("Update Profile");
        input_cancel.setText("Next");
        input_password.setVisibility(View.GONE);
        input_cnfrm_password.setVisibility(View.GONE);
        input_cancel.setVisibility(View.VISIBLE);
        // Places the cursor after the prefilled first name.
        input_name.setSelection(input_name.getText().length());
    }

    /**
     * Moves on to MedicalInfoActivity with "medical" set to "event" and the current name, phone
     * and email, without any checks or request; the last name is not passed.
     */
    @OnClick(R.id.input_cancel)
    public void ButtonClickCancel() {
        AppSharedPreferences.storeFirstForm(BasicInfoActivity.this);
        name = input_name.getText().toString();
        phoneNumber = input_phoneNumber.getText().toString();
        emailId = input_emailId.getText().toString();
        Intent i = new Intent(BasicInfoActivity.this, MedicalInfoActivity.class);
        i.putExtra("medical", "event");
        i.putExtra("name", name);
        i.putExtra("mobile", phoneNumber);
        i.putExtra("email", emailId);
        startActivity(i);
    }

    @OnClick(R.id.input_next)
    public void ButtonClick() {
        String btn_txt = "Next";
        // The button's current label chooses the flow: "Next" means register, any other label
        // (such as "Update Profile") goes to dataotp.
        if (btn_txt.equals(input_next.getText())) {
            Logger.e(TAG, "info-->>" + btn_txt);
            name = input_name.getText().toString();
            phoneNumber = input_phoneNumber.getText().toString();
            emailId = input_emailId.getText().toString();
            password = input_password.getText().toString();
            confirm_password = input_cnfrm_password.getText().toString();
            lastname = input_last.getText().toString();
            // Checks run in order (first name, last name, phone, email, password, confirmation,
            // match, connectivity). The first failure puts an error on that field, focuses it and
            // stops.
            if (!TextUtils.isEmpty(name) && Validation.isName(name)) {
                if (!TextUtils.isEmpty(lastname) && Validation.isName(lastname)) {
                    // Only length is checked: "987654321" has 9 characters and fails, while any
                    // 10-character entry passes.
                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 10) {
                        if (Validation.isEmailValid(emailId)) {
                            if (!TextUtils.isEmpty(password)) {
                                if (!TextUtils.isEmpty(confirm_password)) {
                                    // Exact, case-sensitive comparison; "Abc1" and "abc1" count as
                                    // a mismatch.
                                    if (password.equals(confirm_password)) {
                                        if (appNetworkStatus.isOnline()) {
                                            login();
                                        } else {
                                            Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        input_cnfrm_password.setError("Password Mismatch");
                                        input_cnfrm_password.requestFocus();
                                    }
                                } else {
                                    input_cnfrm_password.setError("Enter Valid Confirm Password");
                                    input_cnfrm_password.requestFocus();
                                }
                            } else {
                                input_password.setError("Enter Valid Password");
                                input_password.requestFocus();
                            }
                        } else {
                            input_emailId.setError("Enter Valid Email Id");
                            input_emailId.requestFocus();
                        }
                    } else {
                        input_phoneNumber.setError("Enter Valid Phone Number");
                        input_phoneNumber.requestFocus();
                    }
                } else {
                    input_last.setError("Enter Valid Name");
                    input_last.requestFocus();
                }
            } else {
                input_name.setError("Enter Valid Name");
                input_name.requestFocus();
            }
        } else {
            dataotp();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the entered values plus ANDROID_ID and the stored GCM key id; the dialog shown here is
     * hidden first thing in either callback.
     */
    private void login() {
        showProgressDialog("Please wait.....");
        String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String gcmKeyId = AppSharedPreferences.getGcmKeyId(BasicInfoActivity.this);
        Call<LoginApi> data = mGitHubApiInterface.login(name, emailId, password, phoneNumber, lastname, deviceId, gcmKeyId);
        data.enqueue(new Callback<LoginApi>() {
            @Override
            public void onResponse(Call<LoginApi> call, Response<LoginApi> response) {
                hideProgressDialog();
                // Retrofit leaves body() null for non-2xx responses, so server errors get the same
                // popup as network failures.
                if (response.body() == null) {
                    networkfailurepopup();
                } else {
                    // Concatenating with "" turns a null success value into the text "null". That
                    // value is not "false", so it falls through to the register check.
                    String status = "" + response.body().getSuccess();
                    String register = "" + response.body().getData().getIsRegister();
                    if (status.equalsIgnoreCase("false")) {
                        Toast.makeText(BasicInfoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // On a "true" register flag, the returned user id is saved as the device
                        // reg id and the profile is stored. The activity then finishes so back
                        // does not return here, and the slide animation applies to that
                        // transition.
                        if (register.equals("true")) {
                            Logger.e(TAG, "login_testing true");
                            Logger.e(TAG, "gcm_id ->>" + response.body().getData().getUserID());
                            AppSharedPreferences.storeDeviceRegId(BasicInfoActivity.this, response.body().getData().getUserID() + "");
                            Logger.e(TAG, "info -->>" + name + "  " + phoneNumber + "  " + emailId + "  " + lastname);
                            AppSharedPreferences.storeBasicInfo(BasicInfoActivity.this, name, emailId, phoneNumber);
                            AppSharedPreferences.storeLastName(BasicInfoActivity.this, lastname);
                            AppSharedPreferences.storeFirstForm(BasicInfoActivity.this);
                            Intent intent = new Intent(BasicInfoActivity.this, MedicalInfoActivity.class);
                            intent.putExtra("medical", "medical");
                            intent.putExtra("name", name);
                            intent.putExtra("mobile", phoneNumber);
                            intent.putExtra("email", emailId);
                            intent.putExtra("lastname", lastname);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        } else {
                            if (register.equals("false")) {
                                // Re-sends the same request with the values still held in the
                                // fields; this happens again for every "false" answer.
                                login();

                            } else {
                                // Any other register value, such as "null", only shows the
                                // server's message.
                                Logger.e(TAG, "login_testing false");
                                Toast.makeText(BasicInfoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginApi> call, Throwable t) {
                // Covers connection errors and responses that could not be converted; the user
                // sees the same popup as for a null body.
                Logger.e(TAG, "User Login error");
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }

    /**
     * Sends only phoneNumber. On success it forwards names, phone, email, the OTP returned by the
     * server and smsReceiverId to UpdateProfileOTP, then finishes so back skips this screen.
     */
    private void callSMSApi() {
        showProgressDialog("Please wait.....");
        Call<GenerateOtp> data = mGitHubApiInterface.generateOtp(phoneNumber);
        data.enqueue(new Callback<GenerateOtp>() {
            @Override
            public void onResponse(Call<GenerateOtp> call, Response<GenerateOtp> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    networkfailurepopup();
                } else {
                    if (response.body().getSuccess()) {
                        String otp = response.body().getOtp();
                        Intent intent = new Intent(BasicInfoActivity.this, UpdateProfileOTP.class);
                        intent.putExtra("firstName", name);
                        intent.putExtra("lastName", lastname);
                        intent.putExtra("mobile", phoneNumber);
                        intent.putExtra("email", emailId);
                        intent.putExtra("OTP", otp);
                        intent.putExtra("smsReceiverId", smsReceiverId);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(BasicInfoActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateOtp> call, Throwable t) {
                hideProgressDialog();
                networkfailurepopup();
            }
        });

    }

    public void networkfailurepopup() {
        // Skips the dialog when the activity is finishing, since a dialog cannot be shown on a
        // window that is going away.
        if (!isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(BasicInfoActivity.this);
            View alertView = getLayoutInflater().inflate(R.layout.dialog_account_info, null);
            alertDialog.setView(alertView);
            alertDialog.setCancelable(false);
            Button button = (Button) alertView.findViewById(R.id.ld_btn_confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field, which is assigned below before the dialog can be shown and
                    // clicked; a later popup replaces it.
                    dialog.dismiss();
                }
            });
            dialog = alertDialog.create();
            dialog.show();
        }
    }


    public void showProgressDialog(String message) {
        // hideProgressDialog clears the field only when the dialog is showing, so a new dialog is
        // built below only if the field ends up null.
        hideProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Window features must be requested before the dialog's content is created, hence
            // before show.
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            // A null message falls back to "Loading...".
            if (message != null) {
                mProgressDialog.setMessage(message);
            } else {
                mProgressDialog.setMessage("Loading...");
            }
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from outliving the visible activity. Because the
        // field is nulled, a callback that arrives later finds nothing to hide.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Same checks as the registration path minus both passwords, with first/last-specific
     * messages; runs in update-profile mode and ends in the OTP request.
     */
    public void dataotp() {
        name = input_name.getText().toString();
        phoneNumber = input_phoneNumber.getText().toString();
        emailId = input_emailId.getText().toString();
        lastname = input_last.getText().toString();
        if (!TextUtils.isEmpty(name) && Validation.isName(name)) {
            if (!TextUtils.isEmpty(lastname) && Validation.isName(lastname)) {
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 10) {
                    if (Validation.isEmailValid(emailId)) {
                        if (appNetworkStatus.isOnline()) {
                            callSMSApi();
                        } else {
                            Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        input_emailId.setError("Enter Valid Email Id");
                        input_emailId.requestFocus();
                    }
                } else {
                    input_phoneNumber.setError("Enter Valid Phone Number");
                    input_phoneNumber.requestFocus();
                }
            } else {
                input_last.setError("Enter Valid last Name");
                input_last.requestFocus();

            }

        } else {
            input_name.setError("Enter Valid first Name");
            input_name.requestFocus();
        }
    }

}
