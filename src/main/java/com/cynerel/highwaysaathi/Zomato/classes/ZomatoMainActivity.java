/*
 * Lets the user look up a city through the Zomato v2.1 REST endpoints, choose optional filters,
 * and pass the choices to the Restaurants screen. onCreate injects the Retrofit API and runs init
 * only when the device is online. init binds the views, starts the categories request and attaches
 * the listeners. The city lookup's last suggestion sets entity_id, entity_typee and query_City,
 * then starts the cuisine, establishment and collection requests that fill the other three
 * spinners. Spinner listeners copy the selected ids into string fields, Search sends them all as
 * Intent extras, and failures show popups that relaunch this screen.
 */
package com.cynerel.highwaysaathi.Zomato.classes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.MyAlertDialog;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.Zomato.adapter.CollectionSpinnerAdapter;
import com.cynerel.highwaysaathi.Zomato.adapter.CuisineSpinnerAdapter;
import com.cynerel.highwaysaathi.Zomato.adapter.EstablishmentSpinnerAdapter;
import com.cynerel.highwaysaathi.Zomato.model.CityLocationModel;
import com.cynerel.highwaysaathi.Zomato.model.CollectionPojo.Collection;
import com.cynerel.highwaysaathi.Zomato.model.CollectionPojo.Collection_Array;
import com.cynerel.highwaysaathi.Zomato.model.CuisinePojo.Cuisine;
import com.cynerel.highwaysaathi.Zomato.model.CuisinePojo.Cuisines;
import com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo.Establishment;
import com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo.EstablishmentData;
import com.cynerel.highwaysaathi.Zomato.model.LocationPojo.Location;
import com.cynerel.highwaysaathi.Zomato.model.LocationPojo.LocationSuggestion;
import com.cynerel.highwaysaathi.Zomato.model.categorieModel.Category;
import com.cynerel.highwaysaathi.Zomato.model.categorieModel.Example;
import com.cynerel.highwaysaathi.alertDialog.AppAlertDialog;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class ZomatoMainActivity extends BaseActivity implements MyAlertDialog {

    /**
     * Filter spinners; each listener reads from the list its adapter was built from (data,
     * collection_data, establish_data or cuisinedata), so each of those lists must be assigned
     * before its adapter is set.
     */
    Spinner spinner_category, city_retaurant_type, popularity, cusinies;
    private Button  find_city_detail;
    private Button near_by;
    private Button search;
    private TextView collection_description, cityname;
    EditText search_city;
    String query_City;
    ArrayAdapter<String> adapter;
    ArrayList<String> collectionListCategory = new ArrayList<>();
    ArrayList<String> arrayListCategory = new ArrayList<>();
    /**
     * Gets one model per location suggestion; nothing shown here clears it, so it grows with every
     * lookup.
     */
    ArrayList<CityLocationModel> cityLocationModelArrayList = new ArrayList<>();
    List<Collection_Array> collection_data = new ArrayList<>();
    List<Establishment> establish_data = new ArrayList<>();
    /**
     * Filter values are held as strings and start empty, so Search can put them as extras before
     * any selection; Collection_description is only shown in the description TextView.
     */
    String category_id = "", category = "", city_name = "", Collection_id = "", Collection_description, entity_typee="";
    /**
     * Categories from the last categories response; spinner position p maps to data.get(p - 1)
     * because position 0 is the placeholder row.
     */
    List<Category> data;
    /**
     * The network-failure popup now on screen, kept so that a later failure can dismiss it before
     * showing a new one.
     */
    private AlertDialog dialog;
    LinearLayout linearlayout_city_detail;
    /**
     * Last fix passed to getLocation; both stay 0.0 until then, and Near By forwards them as they
     * are.
     */
    double lat, longi;
    public static ZomatoMainActivity context;
    List<Cuisine> cuisinedata;
    String cuisines_category = "", cuisines_id = "",establishment_id = "",entity_id = "";

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    private MyAlertDialog myAlertDialog;

    public ZomatoMainActivity() {
        super(47);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zomaton);

        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        context = ZomatoMainActivity.this;

        // When offline, init is skipped, so no views are bound, no listeners are attached and no
        // requests start; near_by stays null, which getLocation checks.
        if (!AppNetworkStatus.getInstance(ZomatoMainActivity.this).isOnline()) {
            interNetDialog();
        } else {
            init();
        }
    }

    private void init() {


        spinner_category = (Spinner) findViewById(R.id.spinner_category);
        city_retaurant_type = (Spinner) findViewById(R.id.city_retaurant_type);
        popularity = (Spinner) findViewById(R.id.popularity);
        cusinies = (Spinner) findViewById(R.id.city_cusinies);
        cityname = (TextView) findViewById(R.id.entity_type);
        collection_description = (TextView) findViewById(R.id.collection_description);
        search_city = (EditText) findViewById(R.id.Search_city);
        search = (Button) findViewById(R.id.Search);
        near_by = (Button) findViewById(R.id.near_by);
        find_city_detail = (Button) findViewById(R.id.find_city_detail);
        linearlayout_city_detail = (LinearLayout) findViewById(R.id.city_detail);


        // Placeholder at index 0; the category adapter disables and grays it, and the category
        // listener subtracts one from later positions.
        arrayListCategory.add("Select Category (Optional)");
        collectionListCategory.add("Select Popularity");


        // Starts the categories request at once; its callback appends names after the placeholder
        // and only then attaches the adapter.
        searchCategory("YOUR_ZOMATO_API_KEY");

        // Passes the current lat/longi to the nearby screen in a Bundle under the keys "lat" and
        // "longi".
        near_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent yourInent = new Intent(ZomatoMainActivity.this, ZomatoNearBy.class);
                Bundle b = new Bundle();
                b.putDouble("lat", lat);
                b.putDouble("longi", longi);
                yourInent.putExtras(b);
                startActivity(yourInent);
            }
        });

        find_city_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                city_name = search_city.getText().toString();

                // Empty input gives an alert instead of a request, so the locations endpoint never
                // gets a blank query.
                if (city_name.isEmpty() || city_name == "") {
                    new AppAlertDialog(ZomatoMainActivity.this, ZomatoMainActivity.this, "Please Enter City ", "Like : Shahdara , New Delhi", "Try Again");
                } else {
                    // The lookup fills cityname and the entity fields, then chains the three
                    // filter requests.
                    citydetaillocations("YOUR_ZOMATO_API_KEY", city_name);
                }
            }
        });

        // Sends whatever the fields hold when clicked; before any lookup, query_City is null and
        // the id fields are empty strings.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(ZomatoMainActivity.this, Restaurants.class);
                i.putExtra("Query", query_City);
                i.putExtra("Category_id", category_id);
                i.putExtra("Category", category);
                i.putExtra("collection_id", Collection_id);
                i.putExtra("entity_id", entity_id);
                i.putExtra("entity_type",entity_typee);
                i.putExtra("cuisines_category",cuisines_category);
                i.putExtra("cuisines_id",cuisines_id);
                i.putExtra("establishment_id",establishment_id);
                startActivity(i);
            }
        });


        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                int itemPosition = position;
                // Position 0 is the disabled placeholder; any other position p reads data.get(p -
                // 1), e.g. position 3 gives the third category from the response.
                if (itemPosition == 0) {
                    category_id = "";
                } else {
                    category_id = "" + data.get(position - 1).getCategories().getId();
                    category = "" + data.get(position - 1).getCategories().getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        popularity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The collection adapter is built straight from collection_data with no
                // placeholder, so the position indexes it directly; the description view appears
                // on the first selection.
                Collection_id = "" + collection_data.get(position).getCollection().getCollectionId();
                Collection_description = "" + collection_data.get(position).getCollection().getDescription();
                collection_description.setVisibility(View.VISIBLE);
                collection_description.setText(Collection_description);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        city_retaurant_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Indexes establish_data directly, the same list given to
                // EstablishmentSpinnerAdapter.
                establishment_id="" + establish_data.get(position).getEstablishment().getId();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        cusinies.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Indexes cuisinedata directly, the same list given to CuisineSpinnerAdapter.
                cuisines_id="" + cuisinedata.get(position).getCuisine().getCuisineId();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

    }

    /*****************************Category*****************************************/
    private void searchCategory(String user_key) {

        // The progress dialog stays up until this request's response or failure hides it.
        showProgressDialog("Please Wait...");
        Call<Example> call = mGitHubApiInterface.zomatoCategory("https://developers.zomato.com/api/v2.1/categories", user_key);
        call.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // A null body leaves data null; the category listener reads data only after the
                // adapter has been set, which needs a non-empty list.
                data = response.body() != null ? response.body().getCategories() : null;
                if (!isFinishing()) {
                    hideProgressDialog();
                }

                // Retrofit returns a null body for non-2xx responses; that case only resets the
                // collection fields and shows no alert.
                if (response.body() == null) {
                    Collection_id = "";
                    Collection_description = "";

                } else {
                    if (data == null || data.isEmpty()) {
                        new AppAlertDialog(ZomatoMainActivity.this, ZomatoMainActivity.this, "Unable To fetch Categories", "", "Try Again");
                    } else {
                        // Example: three categories give a four-row spinner, the placeholder
                        // followed by the three names in response order.
                        for (int i = 0; i < data.size(); i++) {
                            arrayListCategory.add(data.get(i).getCategories().getName());
                        }
                        // adapterCategory replaces the adapter field, which is then attached to
                        // the spinner.
                        adapterCategory(arrayListCategory);
                        spinner_category.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }

    /**
     * Builds the category adapter so that row 0 is both unselectable and drawn gray in the
     * dropdown, while every other row is enabled and black.
     */
    private void adapterCategory(ArrayList<String> arrayListCategory) {
        adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1, arrayListCategory) {
            @Override
            public boolean isEnabled(int position) {
                // Returning false for position 0 makes the dropdown ignore taps on the
                // placeholder.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                // The cast holds because both row layouts used here have a TextView as their root
                // view.
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /*************************** City Locations***********************************************/
    private void citydetaillocations(String user_key, String city_name) {
        showProgressDialog("Please Wait...");

        // Uri.encode turns the typed text into a valid query value, e.g. "New Delhi" becomes
        // "New%20Delhi".
        Call<Location> call = mGitHubApiInterface.searchbyLocation("https://developers.zomato.com/api/v2.1/locations?query=" + Uri.encode(city_name), user_key);
        call.enqueue(new retrofit2.Callback<Location>() {
            @Override
            public void onResponse(Call<Location> call, Response<Location> response) {
                List<LocationSuggestion> location_data = response.body() != null ? response.body().getLocationSuggestions() : null;
                hideProgressDialog();
                // No body or an empty suggestion list shows a dialog whose button restarts the
                // screen.
                if (response.body() == null || location_data == null || location_data.isEmpty() || location_data.size() == 0) {
                    ApAlertDialog("No Result Found ", "Please Change Search Criteria", "Try Again");
                } else {
                    // Every suggestion overwrites entity_id, entity_typee and query_City, so
                    // Search sends the last one. The three filter requests start only for the
                    // last suggestion, so the spinners match what Search sends.
                    for (int i = 0; i < location_data.size(); i++) {
                        // Every numeric field is copied with toString, so a suggestion lacking any
                        // of them throws a NullPointerException inside this callback.
                        CityLocationModel cityLocationModel = new CityLocationModel();
                        cityLocationModel.setStatus(response.body().getStatus());
                        cityLocationModel.setHas_more(response.body().getHasMore().toString());
                        cityLocationModel.setHas_total(response.body().getHasTotal().toString());
                        cityLocationModel.setEntity_type(location_data.get(i).getEntityType());
                        cityLocationModel.setEntity_id(location_data.get(i).getEntityId().toString());
                        cityLocationModel.setTitle(location_data.get(i).getTitle());
                        cityLocationModel.setLatitude(location_data.get(i).getLatitude().toString());
                        cityLocationModel.setLongitude(location_data.get(i).getLongitude().toString());
                        cityLocationModel.setCity_id(location_data.get(i).getCityId().toString());
                        cityLocationModel.setCity_name(location_data.get(i).getCityName());
                        cityLocationModel.setCountry_id(location_data.get(i).getCountryId().toString());
                        cityLocationModel.setCountry_name(location_data.get(i).getCountryName());
                        cityLocationModelArrayList.add(cityLocationModel);

                        // The detail layout becomes visible and cityname shows "City,Country" for
                        // each suggestion in turn, ending on the last.
                        linearlayout_city_detail.setVisibility(View.VISIBLE);
                        cityname.setText(location_data.get(i).getCityName() + "," + location_data.get(i).getCountryName());
                        entity_id=location_data.get(i).getEntityId().toString();
                        entity_typee = location_data.get(i).getEntityType().toString();
                        query_City = location_data.get(i).getTitle().toString();
                        if (i == location_data.size() - 1) {
                            // The three requests run concurrently and independently, each filling
                            // only its own spinner when it succeeds.
                            cityCusinesDetail(user_key, location_data.get(i).getCityId().toString(), location_data.get(i).getLatitude().toString(), location_data.get(i).getLongitude().toString());
                            restaurantTypeList(user_key, location_data.get(i).getCityId().toString(), location_data.get(i).getLatitude().toString(), location_data.get(i).getLongitude().toString());
                            popularity(user_key, location_data.get(i).getCityId().toString(), location_data.get(i).getLatitude().toString(), location_data.get(i).getLongitude().toString());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<Location> call, Throwable t) {

                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }


    /**
     * Callback required by MyAlertDialog; it does nothing in this class.
     */
    @Override
    public void status(String alertStatus) {
    }

    //    Cuisines
    private void cityCusinesDetail(String user_key, String city_id, String latitude, String longitude) {
        showProgressDialog("Please Wait...");

        String s = "https://developers.zomato.com/api/v2.1/cuisines?city_id=" + city_id + "&lat=" + latitude + "&lon=" + longitude;

        // city_id, lat and lon come from the numeric toString values in the location response and
        // are appended without further encoding.
        Call<Cuisines> call = mGitHubApiInterface.zomatoCuisineDetail("https://developers.zomato.com/api/v2.1/cuisines?city_id=" + city_id + "&lat=" + latitude + "&lon=" + longitude, user_key);
        call.enqueue(new retrofit2.Callback<Cuisines>() {
            @Override
            public void onResponse(Call<Cuisines> call, Response<Cuisines> response) {
                hideProgressDialog();
                List<Cuisine> cuisines = response.body() != null ? response.body().getCuisines() : null;
                // A null body shows the failure popup, while a body with a null list leaves the
                // cuisine spinner as it was.
                if (response.body() == null) {
                    networkfailurepopup();
                } else if (cuisines != null) {
                    // cuisinedata is replaced before the adapter is built, so the listener indexes
                    // the same list the spinner shows.
                    cuisinedata = cuisines;
                    CuisineSpinnerAdapter customAdapter=new CuisineSpinnerAdapter(getApplicationContext(),cuisinedata);
                    cusinies.setAdapter(customAdapter);
                }
            }

            @Override
            public void onFailure(Call<Cuisines> call, Throwable t) {
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }

    //    POPULARITY List
    private void popularity(String user_key, String city_id, String latitude, String longitude) {
        showProgressDialog("Please Wait...");
        Call<Collection> call = mGitHubApiInterface.searchbyPopularity("https://developers.zomato.com/api/v2.1/collections?city_id=" + city_id + "&lat=" + latitude + "&lon=" + longitude, user_key);
        call.enqueue(new retrofit2.Callback<Collection>() {
            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                hideProgressDialog();

                // Same pattern as cuisines: a missing body shows the popup, and a null collections
                // list leaves the spinner unchanged.
                if (response.body() == null) {
                    networkfailurepopup();
                } else {
                    if (response.body().getCollections() != null) {
                        collection_data = response.body().getCollections();

                        CollectionSpinnerAdapter customAdapter=new CollectionSpinnerAdapter(getApplicationContext(),collection_data);
                        popularity.setAdapter(customAdapter);
                    }
                }

            }
            @Override
            public void onFailure(Call<Collection> call, Throwable t) {
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }
    /**
     * Loads establishment types for the city into city_retaurant_type; any failure shows the
     * network popup.
     */
    private void restaurantTypeList(String user_key, String city_id, String latitude, String longitude) {
        showProgressDialog("Please Wait...");


        Call<EstablishmentData> call = mGitHubApiInterface.zomatoEstablishment("https://developers.zomato.com/api/v2.1/establishments?city_id=" + city_id + "&lat=" + latitude + "&lon=" + longitude, user_key);
        call.enqueue(new retrofit2.Callback<EstablishmentData>() {
            @Override
            public void onResponse(Call<EstablishmentData> call, Response<EstablishmentData> response) {
                hideProgressDialog();

                List<Establishment> establishments = response.body() != null ? response.body().getEstablishments() : null;

                // Unlike the cuisine and collection requests, an empty establishment list is also
                // treated as a failure and shows the popup.
                if (response.body() == null || establishments == null || establishments.isEmpty() || establishments.size() == 0) {
                    networkfailurepopup();
                } else {
                    // establish_data is assigned before the adapter so that selections index the
                    // list shown.
                    establish_data = establishments;
                    EstablishmentSpinnerAdapter customAdapter=new EstablishmentSpinnerAdapter(getApplicationContext(),establish_data);
                    city_retaurant_type.setAdapter(customAdapter);
                }
            }

            @Override
            public void onFailure(Call<EstablishmentData> call, Throwable t) {
                hideProgressDialog();
                networkfailurepopup();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void networkfailurepopup() {

        // Skipped while the activity is finishing, when there is no usable window to attach a
        // dialog to.
        if (!isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View alertView = getLayoutInflater().inflate(R.layout.dialog_account_info, null);
            alertDialog.setView(alertView);
            // Not cancelable, so the confirm button is the only way out of the popup.
            alertDialog.setCancelable(false);
            Button button = (Button) alertView.findViewById(R.id.ld_btn_confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a fresh instance on top of this one and dismisses the popup; this
                    // instance is not finished.
                    Intent intent = new Intent(ZomatoMainActivity.this, ZomatoMainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            // Several failing requests in a row (up to three per lookup) replace the earlier
            // popup instead of stacking.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = alertDialog.create();
            dialog.show();
        }
    }

    /**
     * One-button blocking dialog whose button starts a fresh instance and finishes this one, so
     * Back does not return to the failed search.
     */
    public void ApAlertDialog(String title, String message, String button) {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        alertDialog.create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ZomatoMainActivity.this, ZomatoMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Stores the fix for Near By and reveals that button; a null location changes nothing.
     */
    public void getLocation(android.location.Location location) {

        if (location == null || location.equals("")) {

        } else {
            lat = location.getLatitude();
            longi = location.getLongitude();

            // near_by is still null when init never ran because the screen started offline.
            if (near_by != null) {
                near_by.setVisibility(View.VISIBLE);
            }
            Log.i("Location update", "Current Location update now");


        }


    }
    public void afterEnable(){
        Log.d("zomato entered","Enter after enable method");

        // The Timer fires once after 5000 ms and starts a new instance of this screen; this
        // instance is left running.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(ZomatoMainActivity.this, ZomatoMainActivity.class));
                Log.i("zomato","zomato start again");
            }


        }, 5000);

    }
}
