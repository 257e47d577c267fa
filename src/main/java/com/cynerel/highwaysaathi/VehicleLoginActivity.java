package com.cynerel.highwaysaathi;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.model.rechargeType.Data;
import com.cynerel.highwaysaathi.model.rechargeType.GetAllRechargeType;
import com.cynerel.highwaysaathi.model.vehicleLogin.PaymentCharges;
import com.cynerel.highwaysaathi.model.vehicleLogin.VehilceLoginData;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a vehicle in at a toll plaza and stores the toll login that the home tiles, the account tabs and the payment
 * screens read; then opens the account.
 */
public class VehicleLoginActivity extends AppCompatActivity {
    private static final int PLAZA = 1;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private EditText vehicleNumber;
    private TextView plaza;
    private Spinner rechargeType;
    private List<Data> rechargeTypes = new ArrayList<>();
    private String plazaId = "", plazaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_vehicle_login);
        vehicleNumber = findViewById(R.id.vehicle_number);
        plaza = findViewById(R.id.plaza);
        rechargeType = findViewById(R.id.recharge_type);
        plaza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(VehicleLoginActivity.this, PlazaListActivity.class), PLAZA);
            }
        });
        findViewById(R.id.login_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VehicleLoginActivity.this, LoginMapActivity.class));
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        fetchRechargeTypes();
    }

    private void fetchRechargeTypes() {
        mGitHubApiInterface.getRechargeType("https://www.tollservice.example/api/RechargeType").enqueue(new Callback<GetAllRechargeType>() {
            @Override
            public void onResponse(Call<GetAllRechargeType> call, Response<GetAllRechargeType> response) {
                if (response.body() == null || !response.body().getSuccess()) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                    return;
                }
                rechargeTypes = response.body().getData();
                List<String> names = new ArrayList<>();
                for (Data type : rechargeTypes) {
                    names.add(type.getRechargeType());
                }
                rechargeType.setAdapter(new ArrayAdapter<>(VehicleLoginActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void onFailure(Call<GetAllRechargeType> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLAZA && resultCode == RESULT_OK) {
            plazaId = data.getStringExtra("plaza_id");
            plazaName = data.getStringExtra("plaza_name");
            plaza.setText(plazaName);
        }
    }

    private void login() {
        final String vehicle = vehicleNumber.getText().toString().trim();
        if (vehicle.isEmpty()) {
            vehicleNumber.setError("Enter the vehicle number");
        } else if (plazaId.isEmpty()) {
            showPop("Toll plaza", "Select the toll plaza");
        } else if (rechargeType.getSelectedItemPosition() < 0) {
            showPop("Recharge type", "Select the recharge type");
        } else {
            final Data type = rechargeTypes.get(rechargeType.getSelectedItemPosition());
            mGitHubApiInterface.vehicleLogin(vehicle, plazaId, type.getRechargeTypeId()).enqueue(new Callback<VehilceLoginData>() {
                @Override
                public void onResponse(Call<VehilceLoginData> call, Response<VehilceLoginData> response) {
                    if (response.body() == null) {
                        showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                    } else if (!response.body().getSuccess()) {
                        showPop("Login", response.body().getMessage());
                    } else {
                        AppSharedPreferences.storeUserStatus(VehicleLoginActivity.this, "Login", vehicle, response.body().getUserType());
                        AppSharedPreferences.setPlazaId(VehicleLoginActivity.this, plazaId);
                        AppSharedPreferences.setPlazaName(VehicleLoginActivity.this, plazaName);
                        AppSharedPreferences.setPlaza(VehicleLoginActivity.this, plazaName);
                        AppSharedPreferences.storeRechargeType(VehicleLoginActivity.this, type.getRechargeTypeId(), type.getRechargeType());
                        AppSharedPreferences.setUpdateTracking(VehicleLoginActivity.this, "true");
                        AppSharedPreferences.storeTollLogin(VehicleLoginActivity.this, "Login");
                        storePaymentCharges(response.body().getPaymentCharges());
                        startActivity(new Intent(VehicleLoginActivity.this, VehicleAccountActivity.class));
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<VehilceLoginData> call, Throwable t) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                }
            });
        }
    }

    /** Keeps the plaza's service charge of each payment option (table payment_charges) for the payment-info tab. */
    private void storePaymentCharges(List<PaymentCharges> charges) {
        SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
        db.delete("payment_charges", null, null);
        if (charges != null) {
            for (PaymentCharges charge : charges) {
                ContentValues values = new ContentValues();
                values.put("p_name", charge.getPGName());
                values.put("service_charge", charge.getServiceTex());
                db.insertWithOnConflict("payment_charges", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        db.close();
    }

    private void showPop(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
