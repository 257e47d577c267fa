/*
 * Runs a two-step login. The user picks a bank from FasTagBankListActivity, enters a customer id
 * and mobile number, and requests an OTP; the server either returns an OTP or reports an existing
 * account. The OTP path reveals the OTP field, the login button and a 60-second countdown, and a
 * matching entry triggers registration. An active existing account or a successful registration
 * then leads to getToken. Earlier steps set clientId, customerId, fasTagMobileNo and otp, and
 * later network calls read them; homePage saves them to shared preferences before opening the
 * dashboard and closing this screen.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientTokenModel.FasTagGetClientTokenModel;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagRegisterModel.FasTagRegisterModel;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagValidateModel.FasTagValidateModel;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FasTagLoginActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the code from the last validateUser response and stays empty until one arrives;
     * validationsOtp compares the typed entry against it.
     */
    private String otp = "";
    /**
     * clientId comes from the bank list result. customerId and fasTagMobileNo are copied from the
     * input fields whenever a tap on anything other than the bank picker passes checkValidations.
     */
    private String clientId, fasTagMobileNo , customerId;

    @BindView(R.id.input_get_otp)
    Button getotp;

    @BindView(R.id.input_login)
    Button btnLogin;

    @BindView(R.id.cutomerid_mobile_layout)
    LinearLayout cutomeridmobilelayout;

    @BindView(R.id.otp_layout)
    LinearLayout otplayout;

    @BindView(R.id.input_mobile_number)
    EditText mobilenumber;

    @BindView(R.id.input_customer_id)
    EditText customerid;

    @BindView(R.id.submit_layout)
    LinearLayout submitlayout;

    @BindView(R.id.input_otp)
    EditText inputotp;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.otp_timer)
    TextView timer;

    @BindView(R.id.btn_resend)
    TextView btn_resend;

    @BindView(R.id.otp_layout_buttom)
    LinearLayout resetotp_layout;

    @BindView(R.id.input_bank_id)
    TextView input_bank_id;

    @BindView(R.id.fas_tag_bank_list_view)
    LinearLayout fas_tag_bank_list_view;

    /**
     * setTimer sets this to 60000 before each startTimer.
     */
    private long totalTimeCountInMilliseconds;
    private CountDownTimer countDownTimer;
    /**
     * The dependency component fills this in onCreate; every network call in this screen goes
     * through it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagLoginActivity() {
        super(29);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_login);
        // Binding must come before setSupportActionBar, which needs the bound toolbar, and before
        // init, which changes the visibility of bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        // Starts in the first step: Get OTP is shown, while the OTP input, login button, timer and
        // resend layout are hidden.
        init();
    }

    private void init() {
        viewVisibilityGone();
    }

    @OnClick({R.id.input_login,R.id.input_get_otp,R.id.btn_resend,R.id.fas_tag_bank_list_view})
    public void onClick(View view) {

        // When offline, a tap only shows a toast; no validation or request runs.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(this, getResources().getString(R.string.internet_error_txt));
        }
        else
        {
            // For any tap except the bank picker, valid inputs are first copied into the shared
            // fields, and Get OTP then starts validateUser and stops here. For example, with a
            // bank chosen, customer id "A12" and mobile "9876543210", the checks pass and
            // validateUser runs.
            if(R.id.fas_tag_bank_list_view != view.getId() && checkValidations())
            {
                customerId = customerid.getText().toString().trim();
                fasTagMobileNo = mobilenumber.getText().toString().trim();

                if (R.id.input_get_otp == view.getId()) {
                    validateUser();
                    return;
                }
            }

            // Resend is handled whether or not the checks above passed.
            if (R.id.btn_resend == view.getId()) {
                 resendOtp();
            }

            if (R.id.input_login == view.getId()) {
                // With valid fields but fewer than 5 OTP characters, such as "1234", the OTP field
                // shows an error and the tap ends before any comparison.
                if (!(inputotp.length() >= 5)) {
                        if(checkValidations()) {
                            inputotp.setError("Enter OTP");
                            requestFocus(inputotp);
                            return;
                        }
                }
                validationsOtp();
            }

            if (R.id.fas_tag_bank_list_view == view.getId())
            {
                // Clicking stays off until onActivityResult turns it back on, so the bank list
                // cannot be opened twice.
                disableClicked();
                openClientList();
            }
        }
    }

    private void enableClicked()
    {
        fas_tag_bank_list_view.setClickable(true);
    }

    private void disableClicked()
    {
        fas_tag_bank_list_view.setClickable(false);
    }


    /**
     * Checks run in the order bank, customer id, mobile and stop at the first failure, marking
     * only that field. The placeholder text "Select FasTag Bank" means no bank is chosen. The
     * mobile number needs at least 10 characters, so "987654321" fails.
     */
    private boolean checkValidations()
    {
        boolean flag = false;

        if (input_bank_id.getText().toString().equalsIgnoreCase("Select FasTag Bank")) {
            CustomToast.l(this,"Please select bank");
            input_bank_id.setError("Please select bank");
        } else if (customerid.getText().toString().trim().isEmpty()) {
            customerid.setError("Enter Customer Id");
            requestFocus(customerid);
        } else if (!(mobilenumber.length() >= 10)) {
            mobilenumber.setError("Mobile number not valid");
            requestFocus(mobilenumber);
        }else {
            flag = true;
        }
        return flag;
    }
    private void removeError()
    {
        input_bank_id.setError(null);
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void viewVisibilityGone() {
        btnLogin.setVisibility(View.GONE);
        otplayout.setVisibility(View.GONE);
        getotp.setVisibility(View.VISIBLE);
        inputotp.setVisibility(View.GONE);
        hideOtpTimerLayout();
        hideOtpLayout();
    }

    private void viewVisibility() {
        btnLogin.setVisibility(View.VISIBLE);
        otplayout.setVisibility(View.VISIBLE);
        getotp.setVisibility(View.GONE);
        inputotp.setVisibility(View.VISIBLE);
        showOtpTimerLayout();
        showOtpLayout();
    }

    private void showToast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void storeBasicInfo()
    {
        AppSharedPreferences.setSharedPreferences(this,"fastagcustomerid",customerId);
        AppSharedPreferences.setSharedPreferences(this,"fastagcustomermobile",fasTagMobileNo);
    }

    private void openClientList()
    {
        Intent intent = new Intent(this, FasTagBankListActivity.class);
         // Request code 14 is the one onActivityResult checks before it reads the chosen bank.
         startActivityForResult(intent,14);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Re-enabled on every result, including a cancel, so the picker can be used again.
        enableClicked();

        // The extras carry the bank's display title under "message" and its id under "position".
        // The id is stored and later sent to validateUser, registerFasTagUsers and getToken.
        if (resultCode == Activity.RESULT_OK && requestCode == 14) {
           Bundle b = data.getExtras();
            // Updating client title .
            String title = b .getString("message");
            clientId = b .getString("position");
            storeClientId(clientId);
            updateClientTitle(title);
        }
    }

    private void updateClientTitle(String clientTitle)
    {
      input_bank_id.setText(clientTitle);
      removeError();
    }

    private void validateUser() {
        // Setup the progress dialog
        if (!isFinishing()) {
            // When the account is active, the dialog stays up through getToken, because on that
            // path only getToken's callbacks hide it.
            showProgressDialog(this.getResources().getString(R.string.fetch_data_progressbar));
        }

        Call<FasTagValidateModel> call =  mGitHubApiInterface.validateUsers(clientId,fasTagMobileNo,customerId);

        call.enqueue(new Callback<FasTagValidateModel>() {
            @Override
            public void onResponse(Call<FasTagValidateModel> call, Response<FasTagValidateModel> response) {
                Logger.e(TAG, "response ->" + response.body());

                if (!isFinishing()) {
                    hideProgressDialog();
                }

               if(response.body() == null )
               {
                   CustomToast.l(FasTagLoginActivity.this, getResources().getString(R.string.net_error_txt));
               }
               else {
                   // A successful response with a non-empty OTP starts the OTP step. A successful
                   // response with no OTP but with data is an existing account, which goes to
                   // getToken only if it is active.
                   if (response.body().getSuccess()) {
                       // New user

                       if (response.body().getOTP() != null && !response.body().getOTP().isEmpty()) {
                           otp = response.body().getOTP();

                           viewVisibility();
                           showOtpLayoutView();
                       } else if (response.body().getData() != null) {
                           Logger.e(TAG, "response ->" + response.body().getMessage());
                           if (response.body().getData().getIsActive()) {
                               // Active user
                               getToken();
                           } else {
                              // In Active
                               Logger.e(TAG, "response ->  In active account please contact to highway saathi customer care");
                               CustomToast.l(FasTagLoginActivity.this,"In active account please contact to highway saathi customer care");
                           }
                       }
                   } else {
                       Logger.e(TAG, "response ->  Invalid CustomerId or MobileNumber");
                       CustomToast.l(FasTagLoginActivity.this, "Invalid CustomerId or MobileNumber");
                   }
               }
            }

            @Override
            public void onFailure(Call<FasTagValidateModel> call, Throwable t) {
                // Unlike onResponse, this hides the dialog without checking isFinishing.
                hideProgressDialog();
                CustomToast.l(FasTagLoginActivity.this, "" + getResources().getString(R.string.net_error_txt));
                Logger.e(TAG, "response ->" + "" + getResources().getString(R.string.net_error_txt));
            }
        });
    }

    private void validationsOtp() {
        // The comparison ignores case, so an entry of "ab12c" matches an otp of "AB12C".
        if (inputotp.getText().toString().equalsIgnoreCase(otp)) {
                fasTagRegister();
        } else {
            CustomToast.l(FasTagLoginActivity.this,"OTP Mismatch please enter correct otp");
        }
    }
    private void homePage() {
            storeBasicInfo();
            storeLoginSession();
            startActivity(new Intent(FasTagLoginActivity.this, FasTagDashboardActivity.class));
            // finish removes this screen, so pressing back on the dashboard does not return to the
            // login screen.
            finish();
    }

    /**
     * Fetches the chosen bank's API credentials, which the bank calls send, and keeps them before
     * the session starts.
     */
    private void getToken() {
        // The path is built by hand from clientId; for example, clientId "7" requests
        // api/Fastag/Client/Token?ClientId=7.
        Call<FasTagGetClientTokenModel> call = mGitHubApiInterface.getFasTagToken("api/Fastag/Client/Token?ClientId=" + clientId);
        call.enqueue(new Callback<FasTagGetClientTokenModel>() {
            @Override
            public void onResponse(Call<FasTagGetClientTokenModel> call, Response<FasTagGetClientTokenModel> response) {
                // Hides the dialog that validateUser or fasTagRegister left open.
                hideProgressDialog();
                if (response.body() == null || !response.body().getSuccess()) {
                    CustomToast.l(FasTagLoginActivity.this, getResources().getString(R.string.net_error_txt));
                } else {
                    // The credentials are saved before homePage so the dashboard can read them.
                    storeToken(response.body().getAPIClientId(), response.body().getAPIKey());
                    homePage();
                }
            }

            @Override
            public void onFailure(Call<FasTagGetClientTokenModel> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagLoginActivity.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }

    private void storeToken(String fasTagAPIClientId,String fasTagAPIKey)
    {
        AppSharedPreferences.storeFasTagAPIClientId(this,fasTagAPIClientId);
        AppSharedPreferences.storeFasTagAPIKey(this,fasTagAPIKey);
    }

    private void storeClientId(String clientId)
    {
        AppSharedPreferences.storeFasTagClientId(this,clientId);
    }

    /**
     * Reads back the client id that storeToken saved.
     */
    private String getAppClientIdToken()
    {
        return AppSharedPreferences.getFasTagAPIClientId(this);
    }

    private String getAppKeyToken()
    {
        return AppSharedPreferences.getFasTagAPIKey(this);
    }


    private void fasTagRegister() {

        // The dialog stays open on success, because getToken hides it.
        showProgressDialog(this.getResources().getString(R.string.fetch_data_progressbar));

        Call<FasTagRegisterModel> call =  mGitHubApiInterface.registerFasTagUsers(clientId,fasTagMobileNo,customerId);

        call.enqueue(new Callback<FasTagRegisterModel>() {
            @Override
            public void onResponse(Call<FasTagRegisterModel> call, Response<FasTagRegisterModel> response) {

                Logger.e(TAG, "response ->" + response.body());

                if (response.body() == null) {
                    hideProgressDialog();
                    CustomToast.l(FasTagLoginActivity.this,getResources().getString(R.string.net_error_txt));
                } else {
                    if (response.body().getSuccess()) {
                        getToken();
                    } else {
                        Logger.e(TAG, "response ->" + response.body().getMessage());
                        hideProgressDialog();
                        CustomToast.l(FasTagLoginActivity.this,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FasTagRegisterModel> call, Throwable t) {
                hideProgressDialog();
                // Shows the Throwable's own message to the user as it is.
                CustomToast.l(FasTagLoginActivity.this, t.getMessage());
                Logger.e(TAG, "response ->" + t.getMessage());
            }
        });
    }

    private void storeLoginSession()
    {
        AppSharedPreferences.storeFasTagLoginSession(this,true);
    }

    private void startTimer() {
        try {
            // On the first OTP request countDownTimer is still null, so cancel throws and the
            // catch absorbs it. Later calls stop the previous countdown so that two never run
            // together.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The countdown runs for totalTimeCountInMilliseconds and calls onTick every 500 ms.
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {
            // 500 means, onTick function will be called at every 500 milliseconds

            @Override
            public void onTick(long leftTimeInMilliseconds) {
                // Remaining time is cut to whole seconds: 45300 ms left shows "00:45", and a full
                // 60000 ms shows "01:00".
                long seconds = leftTimeInMilliseconds / 1000;
                timer.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
                // format the textview to show the easily readable format
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown text is hidden and the resend link appears.
                hideOtpLayout();
                showResendLayout();
            }
        }.start();
    }

    private void showOtpLayoutView()
    {
        setTimer();
        startTimer();
    }

    private void setTimer()
    {
        // 60 * 1000 gives 60000 ms, one minute.
        totalTimeCountInMilliseconds = 60 * 1000;
    }
    private void stopTimer()
    {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop updating views of a destroyed activity.
        stopTimer();
        super.onDestroy();
    }


    private void hideOtpTimerLayout()
    {
        resetotp_layout.setVisibility(View.GONE);
    }

    private void showOtpTimerLayout()
    {
        resetotp_layout.setVisibility(View.VISIBLE);
    }

    private void hideOtpLayout()
    {
        timer.setVisibility(View.GONE);
    }

    private void showOtpLayout()
    {
        timer.setVisibility(View.VISIBLE);
    }

    private void hideResendLayout()
    {
        btn_resend.setVisibility(View.GONE);
    }

    private void showResendLayout()
    {
        btn_resend.setVisibility(View.VISIBLE);
    }

    private void resendOtp()
    {
        // The resend link stays hidden until the next countdown ends. validateUser then asks for a
        // fresh OTP using the stored customer id and mobile number.
        hideResendLayout();
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
         validateUser();
    }
}
