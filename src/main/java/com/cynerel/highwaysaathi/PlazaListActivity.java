/*
 * Downloads the toll plaza list when created and shows each plaza as its name above its location.
 * A tap returns RESULT_OK with plaza_id and plaza_name to the caller and closes. A missing body,
 * an unsuccessful answer and a network failure all show the same network error dialog; the list
 * then stays empty and the screen stays open.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.plazaList.Datum;
import com.cynerel.highwaysaathi.model.plazaList.PlazaList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the toll plazas; the chosen one goes back to the caller as extras plaza_id and plaza_name.
 */
public class PlazaListActivity extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private ListView plazaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        // Injection runs before setContentView, and before the request below uses the API.
        setContentView(R.layout.activity_plaza_list);
        plazaList = findViewById(R.id.plaza_list);
        mGitHubApiInterface.getPlazaList("https://www.tollservice.example/api/PlazaList").enqueue(new Callback<PlazaList>() {
            @Override
            public void onResponse(Call<PlazaList> call, Response<PlazaList> response) {
                // An answer without success is treated like a network error.
                if (response.body() == null || !response.body().getSuccess()) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else {
                    showPlazas(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<PlazaList> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    /**
     * The names are built in the same order as plazas, so a tapped position indexes plazas
     * directly.
     */
    private void showPlazas(final List<Datum> plazas) {
        List<String> names = new ArrayList<>();
        for (Datum plaza : plazas) {
            // The list item shows two lines: the name, and the location below it.
            names.add(plaza.getPlazaName() + "\n" + plaza.getPlazaLocation());
        }
        plazaList.setAdapter(new ArrayAdapter<>(this, R.layout.plaza_list_item, names));
        plazaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is set before finish so that the caller's onActivityResult receives
                // it.
                setResult(RESULT_OK, new Intent().putExtra("plaza_id", plazas.get(position).getPlazaId())
                        .putExtra("plaza_name", plazas.get(position).getPlazaName()));
                finish();
            }
        });
    }

    private void showPop(String title, String message) {
        // OK only closes the dialog; the user leaves with Back, and the caller then gets no
        // RESULT_OK.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
