/*
 * Searches for restaurants using the filters another screen passes in the Intent and shows the
 * results in a vertical RecyclerView. onCreate injects the API interface, reads the extras into
 * fields, then sends one asynchronous search request with them. The callback hides the progress
 * dialog and then fills the list, shows a "no result" dialog, or shows a network failure dialog.
 * Both dialogs lead back to ZomatoMainActivity.
 */
package com.cynerel.highwaysaathi.Zomato.classes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.MyAlertDialog;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.Zomato.adapter.RestaurantsDetailAdapter;
import com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo.Restau;
import com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo.Restaurant;
import com.cynerel.highwaysaathi.Zomato.model.RestaurantsModel;
import com.cynerel.highwaysaathi.Zomato.model.nearby.Restaurant_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Restaurants extends BaseActivity implements MyAlertDialog {



    String category_id;
    String category_detail;
    String cuisines_id;
    String entity_id;
    String entity_typee;
    String establishment_id;
    String collection_id;
    String cuisines_category;
    /**
     * Set by the members injector during onCreate. It is package-private so that the injector, in
     * the same package, can assign it directly.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    String user_key = "YOUR_ZOMATO_API_KEY";
    RecyclerView mRecyclerView;
    RestaurantsDetailAdapter restaurantsDetailAdapter;
    RestaurantsModel restaurantsModel;
    List<Restaurant> restaurants_list;
    ArrayList <Restaurant> restaurantsModelArrayList=new ArrayList<>();
    /**
     * Holds the last network failure dialog shown, so that a new one can dismiss it first.
     */
    private AlertDialog dialog;
    private MyAlertDialog myAlertDialog;
    List<Restaurant_> nearbydata =new ArrayList<>();

    public Restaurants() {
        super(48);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the API field must be injected and the extras read before the search uses
        // them.
        setContentView(R.layout.activity_restaurants);
        ((VksApplication)getApplication()).getGitHubComponent().inject(this);
        mRecyclerView=(RecyclerView)findViewById(R.id.listview);

        getIntentData();
        restaurantsearch(user_key,category_id,cuisines_id,entity_typee,entity_id,establishment_id,collection_id);

    }

    /**
     * Any extra missing from the starting Intent is left null here.
     */
    private void getIntentData() {
        final Intent i = getIntent();

        category_id = i.getStringExtra("Category_id");
        category_detail=i.getStringExtra("Category");
        cuisines_id = i.getStringExtra("cuisines_id");
        entity_id = i.getStringExtra("entity_id");
        entity_typee = i.getStringExtra("entity_type");
        establishment_id=i.getStringExtra("establishment_id");
        collection_id=i.getStringExtra("collection_id");
        cuisines_category=i.getStringExtra("cuisines_category");

    }


    private void restaurantsearch(String user_key, String category, String cuisines_id,
                                  String entity_type, String entity_id, String establishment_id, String collection_id) {

        showProgressDialog("Please Wait...");

        // String concatenation writes a null filter into the query as the text "null".
        String url="https://developers.zomato.com/api/v2.1/search?entity_id="+entity_id+"&entity_type="+entity_type+
                "&cuisines="+cuisines_id+"&category="+category+"&establishment_id="+establishment_id
                +"&collection_id="+collection_id;

        // The full URL and the user key go to the injected interface. enqueue runs the request in
        // the background and delivers the callbacks on the main thread.
        Call<Restau> call = mGitHubApiInterface.restaurantsSearch(url,user_key);
        call.enqueue(new Callback<Restau>() {
            @Override
            public void onResponse(Call<Restau> call, Response<Restau> response) {
                hideProgressDialog();

                // Retrofit gives a null body for unsuccessful HTTP responses, so those are handled
                // as a network failure.
                if(response.body()==null){
                    networkfailurepopup();
                    return;
                }
                restaurants_list=response.body().getRestaurants();

                if(restaurants_list.size()==0||restaurants_list.isEmpty()){
                    ApAlertDialog("No Result Found ","Please Change Search Criteria","Try Again");
                }else {
                    // The layout manager and adapter are set only when there is at least one
                    // result.
                    final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Restaurants.this);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    restaurantsDetailAdapter = new RestaurantsDetailAdapter(Restaurants.this, restaurants_list);
                    mRecyclerView.setAdapter(restaurantsDetailAdapter);
                }
            }

            @Override
            public void onFailure(Call<Restau> call, Throwable t) {
                Log.d("mylog", String.valueOf(t.getMessage()));
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }
    /**
     * Required by MyAlertDialog; this screen does nothing with the status.
     */
    @Override
    public void status(String alertStatus) {

    }

    @Override
    public void networkfailurepopup() {
        // Skips the dialog while the activity is finishing, since showing one on a closing window
        // can fail.
        if(!isFinishing()){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View alertView = getLayoutInflater().inflate(R.layout.dialog_account_info, null);
            alertDialog.setView(alertView);
            alertDialog.setCancelable(false);
            Button button = (Button) alertView.findViewById(R.id.ld_btn_confirm);
            // The click reads the dialog field, which by then holds the dialog created below.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Restaurants.this, ZomatoMainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            // Dismisses any earlier failure dialog so that only one is on screen.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = alertDialog.create();
            dialog.show();
        }
    }

    /**
     * The dialog cannot be cancelled, so the positive button is the only way out. It opens
     * ZomatoMainActivity and finishes this screen, so pressing back does not return to the search.
     */
    public void ApAlertDialog(String topic_title,String body,String button_type){
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        alertDialog.create();
        alertDialog.setTitle(topic_title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(body);

        alertDialog.setPositiveButton(button_type, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Restaurants.this, ZomatoMainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // Uses the same finishing check as networkfailurepopup before showing.
        if(!isFinishing()) {
            alertDialog.show();
        }
    }
}
