/*
 * Builds the registration form, validates it and posts it as JSON through Volley. onCreateView
 * finds each input and wires helper listeners that call back into this fragment: the date picker
 * fills the birth-date field, the radio group toggles the account-number field, and both the
 * submit button and the email field's done action call submitForm. submitForm runs the validators
 * in a fixed order and stops at the first failure. When every check passes it shows the loading
 * dialog and calls sendRegistration, whose response and error listeners dismiss that dialog. The
 * package-private fields are the shared state those helper classes read or write.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment {

    private String gender = "M", firstNameText, passwordText, emailText, mobileText, registerUrl;
    private View rootView;
    private EditText firstNameInput, passwordInput, emailInput, pinCodeInput;
    /**
     * These are package-private because DateSetHandler, VbRadioListener and
     * RegisterResponseListener read or write these fields directly.
     */
    EditText mobileInput, dobInput, vbAccountInput;
    private TextInputLayout firstNameLayout, mobileLayout, passwordLayout,
            emailLayout, dobLayout, pinCodeLayout, vbAccountLayout;
    private Button submitButton, termsButton;
    private JSONObject requestBody;
    /**
     * Each pattern tests for one character class with find(), so a single matching character
     * anywhere counts. The special pattern matches anything that is not a letter, a digit or a
     * space.
     */
    private final Pattern upperPatten = Pattern.compile("[A-Z]");
    private final Pattern lowerPatten = Pattern.compile("[a-z]");
    private final Pattern digitPatten = Pattern.compile("\\d");
    private final Pattern specialPatten = Pattern.compile("[^a-zA-Z0-9 ]");
    private RadioGroup vbRadioGroup;
    private RadioButton vbYesRadio, vbNoRadio;
    private String userJsonKey = "json_user";
    /**
     * Created in onCreate and shared with the response and error listeners, which dismiss it.
     * submitForm shows it only when every check passes.
     */
    LoadingDialog progressDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog needs the activity, so it is built here rather than at field declaration,
        // when no activity is attached yet.
        progressDialog = new LoadingDialog(getActivity(), "Please wait..");
        // The app-wide test flag picks the test or production registration URL once, each time the
        // fragment is created.
        if (ValviToApp.isTest) {
            registerUrl = "http://test.wallet.example:8034/Api/v1/User/" +
                    "Android/en/Registration/Process";
        } else {
            registerUrl = "https://www.wallet.example/Api/v1/User/" +
                    "Android/en/Registration/Process";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_register, container, false);

        firstNameInput = (EditText) rootView.findViewById(R.id.etRegisterFirstName);
        passwordInput = (EditText) rootView.findViewById(R.id.etRegisterPassword);
        emailInput = (EditText) rootView.findViewById(R.id.etRegisterEmail);
        mobileInput = (EditText) rootView.findViewById(R.id.etRegisterMobile);
        dobInput = (EditText) rootView.findViewById(R.id.etRegisterDob);
        pinCodeInput = (EditText) rootView.findViewById(R.id.etRegisterPinCode);

        vbAccountInput = (EditText) rootView.findViewById(R.id.etVBAcc);
        vbAccountLayout = (TextInputLayout) rootView.findViewById(R.id.ilVBAcc);
        vbNoRadio = (RadioButton) rootView.findViewById(R.id.rbVbNo);
        vbYesRadio = (RadioButton) rootView.findViewById(R.id.rbVbYes);
        vbRadioGroup = (RadioGroup) rootView.findViewById(R.id.rgVbRegister);

        // Matches the account field's visibility to the radio state set by the layout, since the
        // change listener is attached later and fires only on later changes.
        if (vbYesRadio.isChecked()) vbAccountInput.setVisibility(View.VISIBLE);
        else vbAccountInput.setVisibility(View.GONE);

        termsButton = (Button) rootView.findViewById(R.id.btnTermCondition);
        submitButton = (Button) rootView.findViewById(R.id.btnRegisterSubmit);

        firstNameLayout = (TextInputLayout) rootView.findViewById(R.id.ilRegisterFName);
        mobileLayout = (TextInputLayout) rootView.findViewById(R.id.ilRegisterMobile);
        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.ilRegisterPassword);
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.ilRegisterEmail);
        dobLayout = (TextInputLayout) rootView.findViewById(R.id.ilRegisterDob);
        pinCodeLayout = (TextInputLayout) rootView.findViewById(R.id.ilRegisterPinCode);

        // Only these three fields get live text watchers; the other fields are checked only when
        // the form is submitted.
        mobileInput.addTextChangedListener(new FieldTextWatcher(this, mobileInput));
        emailInput.addTextChangedListener(new FieldTextWatcher(this, emailInput));
        passwordInput.addTextChangedListener(new FieldTextWatcher(this, passwordInput));

        vbRadioGroup.setOnCheckedChangeListener(new VbRadioListener(this));

        termsButton.setOnClickListener(new TermsClickListener(this));

        submitButton.setTextColor(Color.parseColor("#ffffff"));
        dobInput.setOnClickListener(new DateClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));

        // Pressing done on the email keyboard submits the form the same way the button does.
        emailInput.setOnEditorActionListener(new EditorActionListener(this));
        return rootView;
    }

    /**
     * The validators run left to right and && stops at the first false, so only the first invalid
     * field shows its error and takes focus. For example, an empty mobile and an empty email flag
     * just the mobile. The account number is checked only when the yes radio is checked.
     */
    final void submitForm() {
        if (validateMobile() && validatePasswordPresence() && validateFirstName() && validateDob()
                && validatePinCode() && validateEmail()
                && (!(vbYesRadio.isChecked()) || validateVbAccount())
                ) {
            // The dialog is shown before the request is built; RegisterResponseListener or
            // RegisterErrorListener dismisses it when the call ends.
            progressDialog.show();
            firstNameText = firstNameInput.getText().toString();
            passwordText = passwordInput.getText().toString();
            emailText = emailInput.getText().toString();
            mobileText = mobileInput.getText().toString();

            sendRegistration();
        }
    }

    /**
     * The text is trimmed before the empty check, so a name made only of spaces fails.
     */
    private boolean validateFirstName() {
        String firstName = firstNameInput.getText().toString().trim();

        if (firstName.isEmpty()) {
            firstNameLayout.setError("Enter first name");
            focusView(firstNameInput);
            return false;
        } else {
            firstNameLayout.setErrorEnabled(false);
        }
        return true;
    }

    final boolean validateEmail() {
        String email = emailInput.getText().toString().trim();

        // Patterns.EMAIL_ADDRESS must match the whole trimmed string; the empty test
        // short-circuits before the matcher runs.
        if (email.isEmpty() || !isValidEmail(email)) {
            emailLayout.setError("Enter valid email");
            focusView(emailLayout);
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }
        return true;
    }

    final boolean validateMobile() {
        // This method checks length only, with a minimum of 10 characters after trimming. For
        // example, 98765 fails and 12345678901 passes.
        if (mobileInput.getText().toString().trim().isEmpty()
                || mobileInput.getText().toString().trim().length() < 10) {
            mobileLayout.setError("Enter 10 digit no");
            focusView(mobileInput);
            return false;
        } else {
            mobileLayout.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Every failure, including an empty field, shows the same error string and focuses the account
     * field. For example, 123405678901234 (15 characters, 0 at index 4) passes, while
     * 123415678901234 fails at the index check.
     */
    private boolean validateVbAccount() {
        String accountNumber = vbAccountInput.getText().toString().trim();

        if (!accountNumber.isEmpty()) {
            // an account number has 15 characters with '0' at index 4
            if (accountNumber.length() != 15) {
                vbAccountLayout.setError(getString(R.string.error_vijaya_invalid1));
                focusView(vbAccountInput);
                return false;
            } else if (accountNumber.charAt(4) != '0') {
                vbAccountLayout.setError(getString(R.string.error_vijaya_invalid1));
                focusView(vbAccountInput);
                return false;
            }
            vbAccountLayout.setErrorEnabled(false);
        } else {
            vbAccountLayout.setError(getString(R.string.error_vijaya_invalid1));
            focusView(vbAccountInput);
            return false;
        }
        return true;
    }

    /**
     * Requires at least 6 characters after trimming. On success it clears the error and then puts
     * a strength label from updatePasswordStrength into the layout's error text.
     */
    final boolean validatePassword() {
        if (passwordInput.getText().toString().trim().isEmpty()
                || passwordInput.getText().toString().trim().length() < 6) {
            passwordLayout.setError("Enter 6 digit password");
            focusView(passwordInput);
            return false;
        } else {
            passwordLayout.setErrorEnabled(false);
            updatePasswordStrength();
        }
        return true;
    }

    /**
     * Ranks the trimmed password by which character classes it contains, from most to fewest. All
     * four classes, or any three that include a digit, give Strong. The pairs upper+digit,
     * upper+special, upper+lower, digit+special and digit+lower give Good, and anything else gives
     * Weak. For example, Abc123 is Strong, abc123 is Good and abc!!! is Weak. The label is shown
     * through setError, and the method returns null.
     */
    private String updatePasswordStrength() {
        if (upperPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                lowerPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                digitPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                specialPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Strong Password");
        else if (upperPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                lowerPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                digitPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Strong Password");
        else if (specialPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                lowerPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                digitPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Strong Password");
        else if (specialPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                upperPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                digitPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Strong Password");
        else if (upperPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                digitPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Good Password");
        else if (upperPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                specialPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Good Password");
        else if (upperPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                lowerPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Good Password");
        else if (digitPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                specialPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Good Password");
        else if (digitPatten.matcher(passwordInput.getText().toString().trim()).find() &&
                lowerPatten.matcher(passwordInput.getText().toString().trim()).find())
            passwordLayout.setError("Good Password");
        else
            passwordLayout.setError("Weak Password");

        return null;
    }

    /**
     * Uses the untrimmed text, so spaces count toward the 6-character minimum. Too short a
     * password shows the password_validity string resource.
     */
    private boolean validatePasswordPresence() {

        if (passwordInput.getText().toString().isEmpty()) {
            passwordLayout.setError("Check the password");
            focusView(passwordInput);
            return false;
        } else {
            if (passwordInput.getText().toString().length() < 6) {
                passwordLayout.setError(getResources().getString(R.string.password_validity));
                focusView(passwordInput);
                return false;
            } else
                passwordLayout.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Only checks that the field is non-empty; the date itself is not parsed here.
     */
    private boolean validateDob() {
        if (dobInput.getText().toString().trim().isEmpty()) {
            dobLayout.setError("Enter date of birth");
            focusView(dobInput);
            return false;
        } else {
            dobLayout.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The postal code only has to be non-empty after trimming; its length and characters are not
     * checked.
     */
    private boolean validatePinCode() {
        if (pinCodeInput.getText().toString().trim().isEmpty()) {
            pinCodeLayout.setError("Enter postal code");
            focusView(pinCodeInput);
            return false;
        } else {
            pinCodeLayout.setErrorEnabled(false);
        }
        return true;
    }

    private static boolean isValidEmail(String email) {
        // TextUtils.isEmpty is true for both null and an empty string, so the method does not rely
        // on the caller's empty check.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The soft-keyboard mode is changed only if focus was actually taken, and the mode stays set
     * on the activity window afterwards.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
    }

    /**
     * Builds the JSON body from the current field contents and queues a POST. lastName is sent as
     * a single space, gender as NA, and confirmPassword repeats the password.
     */
    private void sendRegistration() {
        requestBody = new JSONObject();
        try {
            requestBody.put("firstName", firstNameInput.getText().
                    toString());
            requestBody.put("lastName", " ");
            requestBody.put("password", passwordInput.getText().
                    toString());
            requestBody.put("email", emailInput.getText().
                    toString());
            requestBody.put("contactNo", mobileInput.getText().
                    toString());
            requestBody.put("dateOfBirth", dobInput.getText().
                    toString());
            requestBody.put("gender", "NA");
            requestBody.put("confirmPassword", passwordInput.getText().
                    toString());
            requestBody.put("locationCode", pinCodeInput.getText().
                    toString());
            // accountNumber and vbankCustomer are sent either way; with the no radio they are an
            // empty string and the string false.
            if (vbYesRadio.isChecked()) {
                requestBody.put("accountNumber", vbAccountInput.getText().
                        toString());
                requestBody.put("vbankCustomer", "true");
            } else {
                requestBody.put("accountNumber", "");
                requestBody.put("vbankCustomer", "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requestBody = null;
        }

        if (requestBody != null) {
            Log.i("Registration API", registerUrl);
            RegisterRequest regReq = new RegisterRequest(this, Request.Method.POST,
                    registerUrl, requestBody, new RegisterResponseListener(this),
                    new RegisterErrorListener(this)
            );
            // A 60,000 ms timeout, 0 retries and a backoff multiplier of 1 give one attempt of up
            // to a minute before the error listener runs.
            regReq.setRetryPolicy(new DefaultRetryPolicy(
                    60 * 1000, 0, 1f
            ));
            // The request goes on the app-wide Volley queue with a tag; Volley delivers its result
            // to the listeners on the main thread.
            ValviToApp.getInstance().addToRequestQueue(regReq, JsonKeys.userJsonKey);
        }
    }
}
