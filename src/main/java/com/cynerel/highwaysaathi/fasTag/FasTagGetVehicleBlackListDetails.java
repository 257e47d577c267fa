/*
 * Lets a user enter up to ten vehicle numbers, sends them with a stored customer id to a remote
 * blacklist lookup, and lists the records it returns. onCreate binds the views, injects the API
 * client and puts the stored customer id into the header text. The add button moves a counter
 * through the input rows: it checks the current number before it reveals the next row. The search
 * button gathers every non-empty number into a JSON body and passes it to getVehicleBalance, which
 * sends the request asynchronously. The response callbacks then either show a message and restore
 * the form, or replace the form with the results in the recycler view.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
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
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.fasTag.adapter.FasTagGetBlackListAdapter;
import com.cynerel.highwaysaathi.fasTag.modal.getVehicleBlackListDetailsModal.GetVehicleBlackListDetails;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FasTagGetVehicleBlackListDetails extends BaseActivity {

    /**
     * Holds the activity itself; it is used wherever a Context is needed, including inside the
     * network callbacks.
     */
    private Context context = this;
    /**
     * Tag for log lines, taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Loaded from shared preferences in init and read again by getCustomerId before each search.
     */
    private String customerId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_input_customer_id)
    TextView txtCustomerId;
    @BindView(R.id.input_type_l2)
    LinearLayout input_type_l2;
    @BindView(R.id.input_type_l3)
    LinearLayout input_type_l3;
    @BindView(R.id.input_type_l4)
    LinearLayout input_type_l4;
    @BindView(R.id.input_type_l5)
    LinearLayout input_type_l5;
    @BindView(R.id.input_type_l6)
    LinearLayout input_type_l6;
    @BindView(R.id.input_type_l7)
    LinearLayout input_type_l7;
    @BindView(R.id.input_type_l8)
    LinearLayout input_type_l8;
    @BindView(R.id.input_type_l9)
    LinearLayout input_type_l9;
    @BindView(R.id.input_type_l10)
    LinearLayout input_type_l10;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.btn_add_vehicle)
    Button btn_add_vehicle;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_input_vehicle_number1)
    EditText text_input_vehicle_number1;
    /**
     * Bound to the second vehicle-number id despite the 12 in its name; this is the field checked
     * when count is 2.
     */
    @BindView(R.id.text_input_vehicle_number2)
    EditText text_input_vehicle_number12;
    @BindView(R.id.text_input_vehicle_number3)
    EditText text_input_vehicle_number3;
    @BindView(R.id.text_input_vehicle_number4)
    EditText text_input_vehicle_number4;
    @BindView(R.id.text_input_vehicle_number5)
    EditText text_input_vehicle_number5;
    @BindView(R.id.text_input_vehicle_number6)
    EditText text_input_vehicle_number6;
    @BindView(R.id.text_input_vehicle_number7)
    EditText text_input_vehicle_number7;
    @BindView(R.id.text_input_vehicle_number8)
    EditText text_input_vehicle_number8;
    @BindView(R.id.text_input_vehicle_number9)
    EditText text_input_vehicle_number9;
    @BindView(R.id.text_input_vehicle_number10)
    EditText text_input_vehicle_number10;

    /**
     * A new adapter is built on every successful search; the old one is replaced, not updated in
     * place.
     */
    private FasTagGetBlackListAdapter adapter;

    /**
     * Number of the input row now being filled. It starts at 1, goes up by one for each number the
     * add button accepts, and reaches 11 once row ten is accepted.
     */
    private int count=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the views inside
        // it.
        setContentView(R.layout.activity_fas_tag_get_vehicle_black_list_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Shows the up arrow; a click on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        // Injection has already run above, so the API field is set before init; daggerConnection
        // inside init makes the same injection call again.
        init();
    }

    public FasTagGetVehicleBlackListDetails(){
        super(51);
    }

    public void init(){
        // The customer id has to be loaded before setUIValues puts it into the text view.
        getSharedPreferencesValues();
        setUIValues();
        daggerConnection();
    }

    private void getSharedPreferencesValues(){
        customerId = AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid");
    }

    private void setUIValues(){
        txtCustomerId.setText(customerId);
    }

    private void daggerConnection(){
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    /**
     * The client id and key read by these two helpers are sent with every lookup request in
     * getVehicleBalance.
     */
    private String getAppClientIdToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagappclientid");
    }

    private String getAppKeyToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagapikey");
    }


    /**
     * One handler serves both buttons: the generated binder sends both clicks here, and the view
     * id picks the branch.
     */
    @OnClick({R.id.btn_search, R.id.btn_add_vehicle})
    public void onClick(View v) {
        // Search branch: builds a body of the form {"CustomerId": number, "VehicleNumbers":
        // [numbers]} from the rows that hold text.
        if (v.getId()==R.id.btn_search){
            JSONArray jsonArray=new JSONArray();
            JSONObject obj= new JSONObject();

            // Row one is required: if it is empty, a toast is shown and nothing is sent. Search
            // only checks that a row is not empty; the number format is checked only in the add
            // branch.
            if(!text_input_vehicle_number1.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number1.getText().toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }else {
                Toast.makeText(context, "enter vehicle number", Toast.LENGTH_LONG).show();
                return;
            }
            // Later rows are optional and skipped when empty, so the array keeps the filled
            // numbers in row order. For example, if rows 1 and 3 hold text, the array has two
            // entries and no gap.
            if(!text_input_vehicle_number12.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number12.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number3.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number3.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number4.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number4.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number5.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number5.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number6.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number6.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number7.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number7.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number8.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number8.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number9.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number9.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if(!text_input_vehicle_number10.getText().toString().equalsIgnoreCase("")){
                try {
                    jsonArray.put(text_input_vehicle_number10.getText().toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }




            try {
                // Integer.parseInt throws NumberFormatException when the stored id is null or not
                // numeric. The catch below then swallows it, so no request is sent and no message
                // is shown. Because getVehicleBalance is called inside this try, the input area is
                // hidden only after the request has been queued.
                obj.put("CustomerId",Integer.parseInt(getCustomerId()));
                obj.put("VehicleNumbers",jsonArray);
                getVehicleBalance(obj.toString());
                // Hidden while the request is running; both callbacks show it again, and a
                // non-empty result hides it once more.
                ll_main.setVisibility(View.GONE);
                Logger.e(TAG,"data"+obj.toString());
            } catch (JSONException | NumberFormatException j) {
                j.printStackTrace();
            }
        }else if (v.getId()==R.id.btn_add_vehicle){

            // Add branch: each click checks the row that matches count. A valid number reveals the
            // next row and raises count by one. An invalid number only shows a toast, so count
            // stays the same and the user can try again. For example, with count 3 and a valid
            // third number, row four appears and count becomes 4.
            if(count==1){
                if (!Validation.isVehicleNumber(text_input_vehicle_number1.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l2.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==2){
                if (!Validation.isVehicleNumber(text_input_vehicle_number12.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l3.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==3){
                if (!Validation.isVehicleNumber(text_input_vehicle_number3.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l4.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==4){
                if (!Validation.isVehicleNumber(text_input_vehicle_number4.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l5.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==5){
                if (!Validation.isVehicleNumber(text_input_vehicle_number5.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l6.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==6){
                if (!Validation.isVehicleNumber(text_input_vehicle_number6.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l7.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==7){
                if (!Validation.isVehicleNumber(text_input_vehicle_number7.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l8.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==8){
                if (!Validation.isVehicleNumber(text_input_vehicle_number8.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l9.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==9){
                if (!Validation.isVehicleNumber(text_input_vehicle_number9.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l10.setVisibility((View.VISIBLE));
                    count+=1;
                }
            }else if(count==10){
                // Row ten has no row after it, so a valid number here hides the add button instead
                // and sets count to 11.
                if (!Validation.isVehicleNumber(text_input_vehicle_number10.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    btn_add_vehicle.setVisibility(View.GONE);
                    count+=1;
                }
            }else {
                // Reached only when count is above 10; it hides the button again.
                btn_add_vehicle.setVisibility(View.GONE);
            }

        }
    }


    private void getVehicleBalance(String data){
        // Shows a progress dialog, then queues the request; the method returns at once and the
        // callbacks run later. The body is the JSON string built in onClick, sent together with
        // the stored client id and key.
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        String url="https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/GetVehicleBlackListDetails";
        Call<GetVehicleBlackListDetails> call = mGitHubApiInterface.fasTagGetBlackListData(url,getAppClientIdToken(),getAppKeyToken(), data);
        call.enqueue(new Callback<GetVehicleBlackListDetails>() {
            @Override
            public void onResponse(Call<GetVehicleBlackListDetails> call, Response<GetVehicleBlackListDetails> response){
                // The dialog is hidden and the form shown again on every response before the
                // status is checked, so the user can edit the numbers and search again.
                hideProgressDialog();
                ll_main.setVisibility(View.VISIBLE);
                // Only status 200 counts as success; any other code shows the generic network
                // error.
                if (response.code() == 200) {
                    if (response.body() == null){
                        CustomToast.l(context,getResources().getString(R.string.net_error_txt));
                    }else {
                        // An empty list shows a message and leaves the input form on screen.
                        if (response.body().getVehicleBlacklistDetails().isEmpty()) {
                            CustomToast.l(context, "data not found");
                        }else {
                            // A non-empty list takes the place of the form: the inputs and the
                            // search button are hidden, and the recycler view shows the records
                            // through a new layout manager and adapter.
                            RecyclerView.LayoutManager mLayoutManager;
                            mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            recycler_view.setLayoutManager(mLayoutManager);
                            recycler_view.setItemAnimator(new DefaultItemAnimator());
                            ll_main.setVisibility(View.GONE);
                            btn_search.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);
                            adapter = new FasTagGetBlackListAdapter(context, response.body().getVehicleBlacklistDetails());
                            recycler_view.setAdapter(adapter);


                        }
                    }
                }else {
                    CustomToast.l(context,getResources().getString(R.string.net_error_txt));
                }
            }

            @Override
            public void onFailure(Call<GetVehicleBlackListDetails> call, Throwable t){
                // The failure message is checked for the text 204 to tell a reply with no data
                // apart from other failures.
                Logger.e(TAG, "response ->" + t.getMessage());
                String s = t.getMessage();
                // If the throwable has no message, s is null and the call to contains throws; the
                // catch turns that case into the generic error as well.
                try {
                    if (s.contains("204")) {
                        CustomToast.l(context,"Data not available for current vehicle number");
                    }else {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    }
                } catch (Exception e) {
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
                // Unlike onResponse, this callback hides the dialog and shows the form only after
                // the message has been shown.
                hideProgressDialog();
                ll_main.setVisibility(View.VISIBLE);
            }
        });
    }

    private String getCustomerId(){
        // Reads the stored id again and writes it back into customerId, so a search uses the
        // preference's current value, not the one shown when the screen opened.
        return customerId = AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow calls onBackPressed and then finish, and the item is still passed on to
            // the superclass afterwards.
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
