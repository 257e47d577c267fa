/*
 * Verifies a 4-digit code before sending profile changes to the server. The code, mobile number,
 * email and names arrive as extras on the launching Intent, and the code is checked locally:
 * either once the field holds four characters, or when the submit button is pressed. When
 * smsReceiverId is 1, a timer polls the shared Constant.OTP every 10 seconds and fills the field
 * when a code appears; otherwise manual entry is enabled at once. Resend asks the server for a new
 * code and replaces the expected one. A successful update stores the profile in preferences and
 * opens the events log, while a refusal returns to BasicInfoActivity.
 */
package com.cynerel.highwaysaathi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.constants.Constant;
import com.cynerel.highwaysaathi.model.generateOtp.GenerateOtp;
import com.cynerel.highwaysaathi.model.updateprofile.UpdateProfile;
import com.cynerel.highwaysaathi.receiver.SMSReceiver;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.Logger;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileOTP extends AppCompatActivity {
    @BindView(R.id.varification_code)
    EditText editText_verification_code;
    @BindView(R.id.imageCheck)
    ImageView imageCheck;
    @BindView(R.id.progressWheelLayout_Activation)
    RelativeLayout progressWheelLayout_Activation;
    @BindView(R.id.rippleViewVerification)
    Button rippleViewVerification;
    @BindView(R.id.btn_resend)
    TextView btn_resendOtp;
    /**
     * The expected code. It starts as the "OTP" extra and is replaced after a successful resend.
     */
    String intentOTP;
    public static Context context;
    Timer t;
    String phone = "";
    private ProgressDialog mProgressDialog;
    /**
     * The number of timer ticks that only show "Please Wait". With 1 and a 10-second period, the
     * tick at 0 s decrements it to 0. The tick at 10 s then unlocks manual entry and cancels the
     * timer, unless a code has arrived by then.
     */
    private int waitingSMSTime = 1;
    private AlertDialog dialog;
    /**
     * Read from the "smsReceiverId" extra. Only the value 1 turns on SMS polling in startTimer.
     */
    private int isReceiver;
    boolean flagOTPStatus = false;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * The broadcast action for incoming SMS. main_work registers smsReceiver with this filter.
     */
    private final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    private SMSReceiver smsReceiver = null;
    /**
     * Guards unregisterReceiver in onDestroy, which throws for a receiver that is not registered.
     */
    private Boolean isReceiverRegistered = false;
    AppNetworkStatus appNetworkStatus = new AppNetworkStatus();
    String name;
    String firstname;
    String lastname;
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_otp);
        // Binding must follow setContentView so the views exist. Injection precedes init, so the
        // service is set before any resend or update call.
        ButterKnife.bind(this);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        init();
    }

    public void init() {
        main_work();
    }

    public void main_work() {

        smsReceiver = new SMSReceiver();
        registerReceiver(smsReceiver, new IntentFilter(ACTION_SMS_RECEIVED));
        isReceiverRegistered = true;
        Intent i = getIntent();
        // The launching Intent must carry extras. getExtras returns null otherwise, and the next
        // line would throw.
        Bundle bundle = i.getExtras();
        intentOTP = bundle.getString("OTP");
        phone = bundle.getString("mobile");
        isReceiver = bundle.getInt("smsReceiverId");
        email = bundle.getString("email");
        firstname = bundle.getString("firstName");
        lastname = bundle.getString("lastName");
        Log.v("info_data", phone + "  " + isReceiver +"  "+ email+"  "+ firstname+"  "+lastname);
        // The field stays locked until startTimer enables it, either at once or when the SMS wait
        // ends.
        editText_verification_code.setFocusable(false);
        editText_verification_code.setFocusableInTouchMode(false);
        startTimer();

        editText_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, but only an exact length of 4 triggers a check. For
                // example, with intentOTP "1234", typing "1234" sends the update, while "1235"
                // shows the invalid-code toast. The timer's setText with a received code also
                // fires this, so an auto-filled code is verified and sent the same way.
                if (editText_verification_code.getText().toString().length() == 4) {
                    imageCheck.setVisibility(View.GONE);
                    if (editText_verification_code.getText().toString().equals(intentOTP)) {
                        flagOTPStatus = true;
                        imageCheck.setVisibility(View.VISIBLE);
                        if (appNetworkStatus.isOnline()) {
                            updateprofile();
                        } else {

                            Toast.makeText(UpdateProfileOTP.this, "No Internet!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enter valid Verification  Code", Toast.LENGTH_SHORT).show();
                        imageCheck.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Resend goes through the server only when online; otherwise the user gets a toast.
     */
    @OnClick(R.id.btn_resend)
    public void TextClick() {
        if (appNetworkStatus.isOnline()) {
            callSMSApi();
        } else {
            Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the watcher's check for a button press. Codes that are not exactly four characters
     * do nothing and show no message.
     */
    @OnClick(R.id.rippleViewVerification)
    public void SubmitClick() {
        if (editText_verification_code.getText().toString().length() == 4) {
            imageCheck.setVisibility(View.GONE);
            if (editText_verification_code.getText().toString().equals(intentOTP)) {
                flagOTPStatus = true;
                imageCheck.setVisibility(View.VISIBLE);
                if (appNetworkStatus.isOnline()) {
                    updateprofile();
                } else {
                    Toast.makeText(UpdateProfileOTP.this, "No Internet!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Enter valid Verification  Code", Toast.LENGTH_SHORT).show();
                imageCheck.setVisibility(View.GONE);
            }
        }
    }

    private void startTimer() {
        if (isReceiver == 1) {
            // Cleared first, so a code left from an earlier screen is not taken as the new one.
            Constant.OTP = "";
            t = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so view changes are posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                // A non-empty shared code is copied into the field, where the text
                                // watcher verifies it. The timer then stops.
                                if (Constant.OTP.length() > 0) {
                                    btn_resendOtp.setVisibility(View.VISIBLE);
                                    editText_verification_code.setText(Constant.OTP.toString());
                                    flagOTPStatus = true;
                                    progressWheelLayout_Activation.setVisibility(View.GONE);
                                    if (t != null) {
                                        t.cancel();
                                        t.purge();
                                    }
                                } else {
                                    if (waitingSMSTime > 0) {

                                        editText_verification_code.setHint("Please Wait");
                                        waitingSMSTime--;
                                    } else {
                                        btn_resendOtp.setVisibility(View.VISIBLE);
                                        progressWheelLayout_Activation.setVisibility(View.GONE);
                                        editText_verification_code.setFocusable(true);
                                        editText_verification_code.setFocusableInTouchMode(true);
                                        editText_verification_code.setHint("Verification Code");
                                        if (t != null) {
                                            t.cancel();
                                            t.purge();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            };
            // The first run is immediate, and later runs follow every 10 seconds until one of the
            // branches cancels the timer.
            t.scheduleAtFixedRate(task, 0, 10000);
        } else {
            {
                // Without SMS polling, resend and manual entry are enabled right away.
                btn_resendOtp.setVisibility(View.VISIBLE);
                progressWheelLayout_Activation.setVisibility(View.GONE);
                editText_verification_code.setFocusable(true);
                editText_verification_code.setFocusableInTouchMode(true);
                editText_verification_code.setHint("Verification Code");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further UI-thread posts against this destroyed screen.
        if (t != null) {
            t.cancel();
            t.purge();
        }
        if (isReceiverRegistered) {
            unregisterReceiver(smsReceiver);
            isReceiverRegistered = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this screen. It reopens BasicInfoActivity with "info" set to
        // "EventLog" and finishes this activity.
        super.onBackPressed();
        Intent intent = new Intent(this, BasicInfoActivity.class);
        intent.putExtra("info","EventLog");
        startActivity(intent);
        finish();

    }

    private void callSMSApi() {
        showProgressDialog("Please wait.....");
        // Requests a new code for the same number that came in the "mobile" extra.
        Call<GenerateOtp> data = mGitHubApiInterface.generateOtp(phone);
        data.enqueue(new Callback<GenerateOtp>() {
            @Override
            public void onResponse(Call<GenerateOtp> call, retrofit2.Response<GenerateOtp> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    networkfailurepopup();
                } else {
                    if (response.body().getSuccess()) {

                        String otp = response.body().getOtp();
                        // The new code replaces the expected one. Clearing the field fires the
                        // watcher with empty text, which does nothing.
                        intentOTP = otp;
                        Toast.makeText(UpdateProfileOTP.this, "OTP Send Successfully!!", Toast.LENGTH_SHORT).show();
                        editText_verification_code.setText("");
                    } else {
                        Toast.makeText(UpdateProfileOTP.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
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

    private void updateprofile() {
        showProgressDialog("Please wait.....");
        // Sends the names, email and phone from the extras together with the device registration
        // id read from preferences.
        String getUserId = AppSharedPreferences.getDeviceRegId(this);
        Logger.e("userid", getUserId);
        Call<UpdateProfile> data = mGitHubApiInterface.profileupdate(firstname,lastname,email,phone, getUserId);
        data.enqueue(new Callback<UpdateProfile>() {
            @Override
            public void onResponse(Call<UpdateProfile> call, retrofit2.Response<UpdateProfile> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    networkfailurepopup();
                } else {
                    if (response.body().getSuccess()) {
                        Toast.makeText(UpdateProfileOTP.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Only after the server accepts are the new values written locally, so a
                        // refusal leaves the stored profile as it was.
                        AppSharedPreferences.storeBasicInfo(UpdateProfileOTP.this, firstname,email,phone);
                        AppSharedPreferences.storeLastName(UpdateProfileOTP.this,lastname);
                        AppSharedPreferences.storeMobileNumber(UpdateProfileOTP.this,phone);
                        Intent intent = new Intent(UpdateProfileOTP.this, EventsLogActivity.class);
                        startActivity(intent);
                        finish();
                    } else {

                        // A refusal sends the user back to the form with the server's message
                        // shown as a toast.
                        Intent intent = new Intent(UpdateProfileOTP.this, BasicInfoActivity.class);
                        intent.putExtra("info","EventLog");
                        startActivity(intent);
                        finish();
                        Toast.makeText(UpdateProfileOTP.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateProfile> call, Throwable t) {
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }

    /**
     * Hides any showing dialog first, so at most one is tracked at a time. A null message falls
     * back to "Loading...", and the dialog cannot be cancelled by the user.
     */
    public void showProgressDialog(String message) {
        hideProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            if (message != null) {
                mProgressDialog.setMessage(message);
            } else {
                mProgressDialog.setMessage("Loading...");
            }
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses the dialog when it is showing and drops the reference, so the next
     * showProgressDialog builds a fresh one.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog != null)
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
        }
    }

    public void networkfailurepopup() {
        // The isFinishing check skips showing a dialog on an activity that is already closing, for
        // example after a late network callback.
        if (!isFinishing()) {
            // Create custom dialog object
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View alertView = inflater.inflate(R.layout.dialog_account_info, null);
            alertDialog.setView(alertView);
            alertDialog.setCancelable(false);
            Button button = (Button) alertView.findViewById(R.id.ld_btn_confirm);

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog field is assigned at creation below, before the dialog is shown,
                    // so it is set by the time the button can be pressed.
                    dialog.dismiss();
                }
            });
            dialog = alertDialog.create();
            dialog.show();
        }
    }
}
