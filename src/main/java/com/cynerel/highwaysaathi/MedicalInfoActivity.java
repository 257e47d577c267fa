/*
 * Collects the date of birth, gender, blood group, diabetes answer and other medical notes,
 * prefilled from AppSharedPreferences. On submit it checks the fields in a fixed order and reports
 * only the first problem, then sends them with the stored email and names while a non-cancelable
 * progress dialog shows. On success it stores the values, marks the second form as done, opens
 * EventsLogActivity and closes. When the server rejects the data, its message is shown and the
 * form stays open.
 */
package com.cynerel.highwaysaathi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.medicalinfo.MedicalUpdate;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalInfoActivity extends AppCompatActivity {
    // Position i (1..8) is the blood group number that AppSharedPreferences stores.
    private static final String[] BLOOD_GROUPS = {"Select Blood Group", "A +ve", "A -ve", "B +ve", "B -ve", "O +ve", "O -ve", "AB +ve", "AB -ve"};
    /**
     * Filled by inject in onCreate; submit needs it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private EditText input_dob, input_other_medical;
    private RadioButton rb_male, rb_female, rb_diabetes_yes, rb_diabetes_no;
    private Spinner spinner_blood_group;
    /**
     * A new dialog is made for each submit, and hideProgressDialog dismisses the latest one.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_info);
        setTitle("Medical Information");
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        input_dob = (EditText) findViewById(R.id.input_dob);
        input_other_medical = (EditText) findViewById(R.id.input_other_medical);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
        rb_female = (RadioButton) findViewById(R.id.rb_female);
        rb_diabetes_yes = (RadioButton) findViewById(R.id.rb_diabetes_yes);
        rb_diabetes_no = (RadioButton) findViewById(R.id.rb_diabetes_no);
        spinner_blood_group = (Spinner) findViewById(R.id.spinner_blood_group);
        // Position 0 is the prompt, so a selection of 0 means no blood group has been chosen.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BLOOD_GROUPS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_blood_group.setAdapter(adapter);
        Button submit = (Button) findViewById(R.id.btn_medical_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Runs after the adapter is set, so setSelection has items to pick from.
        showStoredInfo();
    }

    private void showStoredInfo() {
        input_dob.setText(AppSharedPreferences.getUserDob(this));
        input_other_medical.setText(AppSharedPreferences.getUserOthers(this));
        String gender = AppSharedPreferences.getUserGender(this);
        // If the stored gender is neither value, both buttons stay unchecked and submit asks for
        // it again.
        rb_male.setChecked(gender.equalsIgnoreCase("Male"));
        rb_female.setChecked(gender.equalsIgnoreCase("Female"));
        String diabetes = AppSharedPreferences.getUserDiabetes(this);
        // Upper-case "YES"/"NO", matching what submit stores after a successful update.
        rb_diabetes_yes.setChecked(diabetes.equals("YES"));
        rb_diabetes_no.setChecked(diabetes.equals("NO"));
        int bg = AppSharedPreferences.getBloodGroup(this);
        // A stored value of 0 or out of range leaves the prompt selected; for example, 3 selects
        // "B +ve".
        if (bg > 0 && bg < BLOOD_GROUPS.length) {
            spinner_blood_group.setSelection(bg);
        }
    }

    private void submit() {
        final String dob = input_dob.getText().toString().trim();
        final String others = input_other_medical.getText().toString().trim();
        // The position is the index into BLOOD_GROUPS, from 0 for the prompt up to 8.
        final int bg = spinner_blood_group.getSelectedItemPosition();
        // Checks run in this order and only the first failure is reported, so an empty date hides
        // any other missing field.
        if (TextUtils.isEmpty(dob)) {
            input_dob.setError("Enter Date of Birth");
            input_dob.requestFocus();
        } else if (!rb_male.isChecked() && !rb_female.isChecked()) {
            Toast.makeText(this, "Please select your gender.", Toast.LENGTH_SHORT).show();
        } else if (bg < 1) {
            Toast.makeText(this, "Please select your blood group.", Toast.LENGTH_SHORT).show();
        } else if (!rb_diabetes_yes.isChecked() && !rb_diabetes_no.isChecked()) {
            Toast.makeText(this, "Please select whether you have diabetes.", Toast.LENGTH_SHORT).show();
        } else if (!AppNetworkStatus.getInstance(this).isOnline()) {
            Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
        } else {
            // Validation has already made sure one of the two buttons is checked.
            final String gender = rb_male.isChecked() ? "Male" : "Female";
            final boolean diabetes = rb_diabetes_yes.isChecked();
            showProgressDialog();
            // The blood group is sent as text, for example "O +ve" for position 5, while the
            // preferences keep the number 5; diabetes is sent as "True"/"False" but stored as
            // "YES"/"NO".
            Call<MedicalUpdate> data = mGitHubApiInterface.medical(AppSharedPreferences.getUserEmail(this),
                    AppSharedPreferences.getUserName(this), AppSharedPreferences.getUserLastName(this), dob, gender,
                    BLOOD_GROUPS[bg], diabetes ? "True" : "False", others);
            data.enqueue(new Callback<MedicalUpdate>() {
                @Override
                public void onResponse(Call<MedicalUpdate> call, Response<MedicalUpdate> response) {
                    // Dismissed first on every outcome, so the screen never stays blocked.
                    hideProgressDialog();
                    if (response.body() == null) {
                        Toast.makeText(MedicalInfoActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    } else if (Boolean.TRUE.equals(response.body().getSuccess())) {
                        // Stores the final values captured when submit ran, not what the views
                        // show now.
                        AppSharedPreferences.storeMedicalInfo(MedicalInfoActivity.this, dob, diabetes ? "YES" : "NO", gender, bg, others);
                        AppSharedPreferences.storeSecondForm(MedicalInfoActivity.this);
                        startActivity(new Intent(MedicalInfoActivity.this, EventsLogActivity.class));
                        // Closing the form means Back from EventsLogActivity does not return to
                        // it.
                        finish();
                    } else {
                        // The server answered but did not report success, so its own message is
                        // shown.
                        Toast.makeText(MedicalInfoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MedicalUpdate> call, Throwable t) {
                    hideProgressDialog();
                    Toast.makeText(MedicalInfoActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot start a second submit while a request is running.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please wait.....");
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
