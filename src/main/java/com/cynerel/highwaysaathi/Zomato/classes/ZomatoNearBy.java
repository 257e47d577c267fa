/*
 * Lists restaurants near a coordinate pair. onCreate injects the API client and finds the list
 * view, getIntentData reads lat and longi from the launching Intent, and restaurantsearch sends an
 * asynchronous search whose callback fills the RecyclerView. An empty result shows a "No Result
 * Found" dialog whose button returns to ZomatoMainActivity and finishes this screen. A null body
 * or a transport failure shows a non-cancelable popup whose button also opens ZomatoMainActivity.
 * A progress dialog covers the request and is hidden at the start of both callbacks.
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

public class ZomatoNearBy extends BaseActivity implements MyAlertDialog {
    String user_key = "YOUR_ZOMATO_API_KEY";
    ArrayList<Restaurant> restaurantsModelArrayList=new ArrayList<>();
    /**
     * Coordinates read from the Intent extras "lat" and "longi" and kept for the request; a
     * missing extra reads as 0.0.
     */
    double latt,longi;
    List<Restaurant_> nearbydata= new ArrayList<>();
    RestaurantsDetailAdapter restaurantsDetailAdapter;
    RecyclerView mRecyclerView;
    List<Restaurant> restaurants_list;
    RestaurantsModel restaurantsModel;
    private MyAlertDialog myAlertDialog;
    /**
     * Set by the injection call in onCreate and null before it, so no request may start earlier.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Failure popup last built by networkfailurepopup, kept so a repeat failure can dismiss it
     * first and its confirm button can close it.
     */
    private AlertDialog dialog;
    public ZomatoNearBy() {
        super(49);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurants);
        ((VksApplication)getApplication()).getGitHubComponent().inject(this);

        // The view is found before getIntentData starts the request, because the response callback
        // sets its layout manager and adapter; the injection above must also come first because
        // the request uses mGitHubApiInterface.
        mRecyclerView = (RecyclerView) findViewById(R.id.listview);
        getIntentData();
    }
    private void getIntentData(){
        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started with a Bundle holding both coordinates.
        Bundle b=getIntent().getExtras();
        latt=b.getDouble("lat");
        longi=b.getDouble("longi");
        restaurantsearch(user_key,latt,longi);
    }

    private void restaurantsearch(String user_key, double lat, double lon) {
        showProgressDialog("Please Wait...");
        // Coordinates are joined by string concatenation through Double.toString, so lat 28.6 and
        // lon 77.2 give the query lat=28.6&lon=77.2.
        String loc_Url="https://developers.zomato.com/api/v2.1/search?lat="+lat+"&lon="+lon;
        Call<Restau> call = mGitHubApiInterface.restaurantsSearch(loc_Url,"YOUR_ZOMATO_API_KEY");
    // Retrofit runs the call off the main thread and on Android delivers both callbacks on the
    // main thread, which lets them touch views and dialogs.
    call.enqueue(new Callback<Restau>() {
            @Override
            public void onResponse(Call<Restau> call, Response<Restau> response) {
                hideProgressDialog();
                // Retrofit gives a null body for non-2xx replies, so HTTP errors take the same
                // popup path as onFailure.
                if (response.body() != null) {
                    restaurants_list=response.body().getRestaurants();
                    if( restaurants_list.size()==0 || restaurants_list.isEmpty()){
                        ApAlertDialog("No Result Found ","Please Change Search Criteria","Try Again");
                    }
                    else{
                        // Layout manager and adapter are attached only when results exist; each
                        // successful response builds a new adapter over the returned list.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ZomatoNearBy.this);
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        restaurantsDetailAdapter = new RestaurantsDetailAdapter(ZomatoNearBy.this, restaurants_list);
                        mRecyclerView.setAdapter(restaurantsDetailAdapter);
                    }
                }else {
                    networkfailurepopup();
                }
            }
            @Override
            public void onFailure(Call<Restau> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so Log.d always gets a
                // non-null string.
                Log.d("mylog", String.valueOf(t.getMessage()));
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }

    @Override
    public void status(String alertStatus) {
    }

    @Override
    public void networkfailurepopup() {
        // No popup is built once the activity is finishing.
        if (!isFinishing()){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ZomatoNearBy.this);
            View alertView = getLayoutInflater().inflate(R.layout.dialog_account_info, null);
            alertDialog.setView(alertView);
            // Non-cancelable, so Back and outside taps do nothing and the confirm button is the
            // only way out.
            alertDialog.setCancelable(false);

            Button button = (Button) alertView.findViewById(R.id.ld_btn_confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ZomatoMainActivity and closes the popup but leaves this activity on
                    // the back stack, unlike ApAlertDialog, which also finishes it.
                    Intent intent = new Intent(ZomatoNearBy.this, ZomatoMainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            // A popup from an earlier failure is dismissed before the field is replaced, so popups
            // held in this field never stack.
            if (dialog != null) {
                dialog.dismiss();
            }

            dialog = alertDialog.create();
            dialog.show();
        }
    }

    /**
     * Shows a non-cancelable message with one button; pressing it starts ZomatoMainActivity and
     * finishes this activity, so Back does not return to the empty result.
     */
    public void ApAlertDialog(String title,String message,String button) {

        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(ZomatoNearBy.this);
        alertDialog.create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ZomatoNearBy.this, ZomatoMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        }
    }
}
