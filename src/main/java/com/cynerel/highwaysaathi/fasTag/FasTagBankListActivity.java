/*
 * Requests api/Fastag/Clients and shows one row per client name in the shared list layout.
 * getClients closes the progress dialog in both callbacks. It passes the data list to showClients
 * only when a body exists and reports success. showClients keeps that same list for the click
 * handler, so a row's position indexes straight into it.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientsModel.Datum;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientsModel.FasTagGetClientsModel;
import com.cynerel.highwaysaathi.utility.CustomToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the FASTag issuer banks. The chosen bank goes back to the login screen: its name under
 * "message" and its client id under "position".
 */
public class FasTagBankListActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Assigned in onCreate before getClients starts, so the callback always has a list to fill.
     */
    private ListView list;

    public FasTagBankListActivity() {
        super(30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_list);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        ((TextView) findViewById(R.id.fas_tag_list_title)).setText(R.string.fastag_select_bank);
        list = (ListView) findViewById(R.id.fas_tag_list);
        getClients();
    }

    private void getClients() {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        Call<FasTagGetClientsModel> call = mGitHubApiInterface.getFasTagClients("api/Fastag/Clients");
        call.enqueue(new Callback<FasTagGetClientsModel>() {
            @Override
            public void onResponse(Call<FasTagGetClientsModel> call, Response<FasTagGetClientsModel> response) {
                hideProgressDialog();
                // Retrofit gives a null body for non-2xx replies as well as empty ones; a body
                // whose success flag is false gets the same generic toast.
                if (response.body() == null || !response.body().getSuccess()) {
                    CustomToast.l(FasTagBankListActivity.this, getResources().getString(R.string.net_error_txt));
                } else {
                    showClients(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<FasTagGetClientsModel> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagBankListActivity.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }

    private void showClients(final List<Datum> clients) {
        List<String> names = new ArrayList<>();
        // Names are added in list order, so adapter position i shows clients.get(i).
        for (Datum client : clients) {
            names.add(client.getClientName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row at position 2, for example, returns the name and client id of
                // clients.get(2).
                Intent data = new Intent();
                data.putExtra("message", clients.get(position).getClientName());
                data.putExtra("position", clients.get(position).getClientId());
                // setResult must come before finish so the caller receives RESULT_OK; leaving with
                // Back sets no result, which the caller sees as RESULT_CANCELED.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
