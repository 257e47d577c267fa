/*
 * Finds a place by a spoken phrase, a keyword picked from a list or a typed place name, and hands
 * its location back to the activity that opened this screen. onCreate binds the views and checks
 * microphone permission; init runs only once the permission is granted and wires the keyword list,
 * the places adapter and the injected API. A speech result passes through SpeechListener,
 * processCommand and then fetchData or getTollBalance, and a list tap goes straight to those two
 * methods. A picked place suggestion goes through the Places lookup callback. The fields latitude,
 * longitude, name, message and distance are filled by these callbacks and read by
 * backToMapActivity, which returns them as RESULT_OK extras.
 */
package com.cynerel.highwaysaathi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.Speech.VoiceSearch;
import com.cynerel.highwaysaathi.alertDialog.PermissionAlert;
import com.cynerel.highwaysaathi.animation.RippleBackground;
import com.cynerel.highwaysaathi.model.searchPlace.SearchPlace;
import com.cynerel.highwaysaathi.model.tollGeoFencing.TollGeoFencing;
import com.cynerel.highwaysaathi.placeAutoComplete.PlaceAutoCompleteAdapter;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class SpeechActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /**
     * Holds the last indefinite snackbar so later actions can dismiss it before showing their own.
     */
    private Snackbar snackbar;
    /**
     * Filled from the speech_key_word array in init and also used as the list adapter's data, so
     * onItemClick can index it by list position.
     */
    private String[] speechKeyWord;
    Intent mSpeechIntent;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;

    public static SpeechActivity mContext;
    private SpeechRecognizer mSpeechRecognizer;

    @BindView(R.id.input_speech_button)
    ImageView voice_recognition;
    @BindView(R.id.content)
    RippleBackground rippleBackground;

    @BindView(R.id.linear1)
    LinearLayout errorview;
    @BindView(R.id.error_text)
    TextView error_text;
    @BindView(R.id.txt_tryagain)
    TextView txt_tryagain;
    @BindView(R.id.listView)
    ListView pop;
    @BindView(R.id.pop_view)
    View pop_view;
    @BindView(R.id.open_pop)
    ImageView open_pop;

    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * True while the keyword list is hidden; each tap on open_pop shows or hides the list and
     * flips the flag.
     */
    private Boolean flag = true;

    /**
     * Speaks status messages aloud for the login prompt and the toll trip count.
     */
    VoiceSearch vehicleSpeedVoice = new VoiceSearch();

    /**
     * Views must be bound before runTimePermission, because it may call init, which uses pop and
     * mAutocompleteTextView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech);

        ButterKnife.bind(this);
        runTimePermission();

    }

    /**
     * Request codes that tell apart the permission request and the return from the app settings
     * screen.
     */
    private static final int PERMISSION_RECORD_AUDIO = 201;
    private static final int SETTING_CHECK_CODE = 202;

    /**
     * init runs only when RECORD_AUDIO is granted; otherwise the system dialog is shown and
     * onRequestPermissionsResult calls this method again. Until init runs, the list and the
     * autocomplete field have no adapters or listeners.
     */
    private void runTimePermission() {

        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (result != PackageManager.PERMISSION_GRANTED) {
            //show dialog to ask for permission

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_AUDIO);
        }
        else
        {
            init();
        }
    }
    /**
     * Injection comes first because fetchData and goToGetTollBalance use mGitHubApiInterface,
     * which stays null until inject runs.
     */
    public void init()
    {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        pop.setOnItemClickListener(this);
        speechKeyWord = getResources().getStringArray(R.array.speech_key_word);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.searchdialog, R.id.droptext, speechKeyWord);
        pop.setAdapter(adapter);

        // mGoogleApiClient is inherited; the adapter receives the same reference even when it is
        // null.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
        // The fixed bounds rectangle is passed to bias place predictions; the last argument is
        // null, so no filter is set.
        mPlaceArrayAdapter = new PlaceAutoCompleteAdapter(this, android.R.layout.simple_list_item_1,
                BOUNDS_MOUNTAIN_VIEW, null);
        mAutocompleteTextView.setAdapter(mPlaceArrayAdapter);
        mPlaceArrayAdapter.setGoogleApiClient(mGoogleApiClient);
        // Suggestions are only requested after at least three characters are typed.
        mAutocompleteTextView.setThreshold(3);
        mAutocompleteTextView.setOnItemClickListener(mAutocompleteClickListener);
    }


    /**
     * When offline, every click only opens the internet dialog. Online, open_pop toggles the
     * keyword list, the mic button and the error view start a new recognition, and the text field
     * becomes focusable.
     */
    @OnClick({R.id.open_pop, R.id.input_speech_button,R.id.autoCompleteTextView,R.id.linear1})
    @Optional
    public void onClick(View v) {
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            interNetDialog();

        } else {
            if (v.getId() == R.id.open_pop) {

                if (flag) {
                    if (snackbar != null) snackbar.dismiss();
                    pop.setVisibility(View.VISIBLE);
                    errorview.setVisibility(View.GONE);
                    pop_view.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    pop.setVisibility(View.INVISIBLE);
                    errorview.setVisibility(View.GONE);
                    pop_view.setVisibility(View.INVISIBLE);
                    flag = true;
                }
            }

            else if (v.getId() == R.id.input_speech_button) {

                // The mic button stays disabled while a recognition runs; onEndOfSpeech, onError
                // and onResults enable it again, which blocks a second overlapping start.
                voice_recognition.setClickable(false);
                if (snackbar != null) snackbar.dismiss();
                startListening();
            }
            else if(v.getId()== R.id.autoCompleteTextView){
                mAutocompleteTextView.setFocusable(true);
            }

            else if(v.getId()== R.id.linear1){

                // The error view works as a retry: it hides itself and starts listening again,
                // just like the mic button.
                errorview.setVisibility(View.GONE);
                voice_recognition.setClickable(false);
                if (snackbar != null) snackbar.dismiss();
                startListening();

            }
        }


    }

    /**
     * Focus is requested first so that showSoftInput targets the text field; SHOW_IMPLICIT asks
     * for the keyboard without forcing it.
     */
    public void openKeyBord() {
        mAutocompleteTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mAutocompleteTextView, InputMethodManager.SHOW_IMPLICIT);

    }


    /**
     * Hides the list, then routes the chosen keyword. "Toll Balance", compared ignoring case, goes
     * to getTollBalance; any other keyword is sent as the search category to fetchData.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pop.setVisibility(View.GONE);
        pop_view.setVisibility(View.GONE);
        if (speechKeyWord[position].equalsIgnoreCase("Toll Balance")) {
            getTollBalance();
        }
        else {
            fetchData(speechKeyWord[position]);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer created by the most recent startListening call.
        if (mSpeechRecognizer != null) mSpeechRecognizer.destroy();
        super.onDestroy();
    }

    /**
     * Each start destroys the previous recognizer and builds a new one with a fresh listener, so
     * only one recognizer is alive at a time. Up to two matches are requested, but processCommand
     * reads only the first. Partial results are turned on, but onPartialResults only logs them.
     */
    private void startListening() {
        if (mSpeechRecognizer != null) mSpeechRecognizer.destroy();
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        SpeechListener mRecognitionListener = new SpeechListener();
        mSpeechRecognizer.setRecognitionListener(mRecognitionListener);
        mSpeechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "com.cynerel.highwaysaathi");
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 2);
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        mSpeechRecognizer.startListening(mSpeechIntent);

    }

    private PlaceAutoCompleteAdapter mPlaceArrayAdapter;
    String latitude, longitude, name, message;

    public SpeechActivity() {
        super(7);
    }


    /**
     * Recognition callbacks. Every ending path stops the ripple and enables the mic button again.
     */
    class SpeechListener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
            // The ripple shows the user that the recognizer is ready to capture speech.
            rippleBackground.startRippleAnimation();
            Log.d(LOG_TAG, "on ready for speech");

        }

        @Override
        public void onBeginningOfSpeech() {
            Log.d(LOG_TAG, "speach begining");
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            Log.d(LOG_TAG, "buffer recieved ");
        }

        @Override
        public void onEndOfSpeech() {

            Log.d(LOG_TAG, "speach done");

            // stopListening ends audio capture; recognized text still arrives later through
            // onResults.
            mSpeechRecognizer.stopListening();
            rippleBackground.stopRippleAnimation();
            voice_recognition.setClickable(true);
        }

        @Override
        public void onError(int error) {

            // Every branch does the same cleanup, and only a speech timeout also shows a message.
            // That snackbar is not stored in the snackbar field, so later dismiss calls do not
            // reach it.
            if (error == SpeechRecognizer.ERROR_CLIENT || error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                mSpeechRecognizer.stopListening();
                rippleBackground.stopRippleAnimation();
                voice_recognition.setClickable(true);
            } else if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                if (snackbar != null) snackbar.dismiss();

                Snackbar.make(coordinatorlayout, "ERROR_SPEECH_TIMEOUT", Snackbar.LENGTH_SHORT).show();
                mSpeechRecognizer.stopListening();
                rippleBackground.stopRippleAnimation();
                voice_recognition.setClickable(true);
            } else {
                mSpeechRecognizer.stopListening();
                rippleBackground.stopRippleAnimation();
                voice_recognition.setClickable(true);
            }

        }

        @Override
        public void onResults(Bundle results) {
            rippleBackground.stopRippleAnimation();
            voice_recognition.setClickable(true);

            Log.d(LOG_TAG, "on results");
            // A null bundle or a null match list ends here, with the button already enabled and
            // nothing shown.
            if (results != null) {
                ArrayList<String> matches = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null) {


                    Log.d(LOG_TAG, "results are " + matches.toString());
                    ArrayList<String> matchesStrings = matches;

                    processCommand(matchesStrings);

                    if (killCommanded)
                        finish();
                }
            }

        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            Log.d(LOG_TAG, "partial results");
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            Log.d(LOG_TAG, "onEvent");
        }

    }

    boolean killCommanded = false;
    private String LOG_TAG = "Speech Activity";

    // Maps the recognized phrase (English or Hindi) to a search category
    private void processCommand(ArrayList<String> matchStrings) {
        // Expects at least one match and lowercases only the first one. Hindi phrases pass through
        // toLowerCase unchanged.
        String articulatedWord = matchStrings.get(0).toLowerCase();
        Log.d("speech", "<<---------user------>>" + articulatedWord);


            String selectedWordCommand;
            // The first branch that matches wins, so the order decides the result. For example,
            // "toll plaza near police" gives "Toll Plaza" because the toll test comes before the
            // police test. "hospital toll" gives "hospital". Any text containing "entry" maps to
            // Road Entry.
            if (articulatedWord.contains("hospital") || articulatedWord.contains("hosp")||articulatedWord.contains("हॉस्पिटल")|| articulatedWord.contains("अस्पताल"))
            {
                selectedWordCommand = "hospital";
            }
            else if (articulatedWord.contains("tollplaza") || articulatedWord.contains("toll plaza") || articulatedWord.contains("toll")|| articulatedWord.contains("plaza")|| articulatedWord.contains("टोल प्लाजा")|| articulatedWord.contains("प्लाजा")|| articulatedWord.contains("टोल")) {
                selectedWordCommand = "Toll Plaza";
            }

            else if (articulatedWord.contains("policeStation") || articulatedWord.contains("police")|| articulatedWord.contains("police station")||articulatedWord.contains("पुलिस स्टेशन")|| articulatedWord.contains("पुलिस")) {
                selectedWordCommand = "Police Station";
            }
            else if (articulatedWord.contains("roadentry") || articulatedWord.contains("RoadEntry") || articulatedWord.contains("entry") || articulatedWord.contains("road entry")|| articulatedWord.contains("रोड एंट्री")|| articulatedWord.contains("एंट्री")) {
                selectedWordCommand = "Road Entry";
            }
            else if (articulatedWord.contains("RoadExit") || articulatedWord.contains("exit") || articulatedWord.contains("road exit")|| articulatedWord.contains("Exit")|| articulatedWord.contains("रोड एग्जिट")|| articulatedWord.contains("एग्जिट") ) {
                selectedWordCommand = "Road Exit";
            }
            else if(articulatedWord.contains("PetrolPump") || articulatedWord.contains("petrolpump") || articulatedWord.contains("petrol pump")|| articulatedWord.contains("Petrol")|| articulatedWord.contains("पेट्रोल पंप")|| articulatedWord.contains("पेट्रोल")|| articulatedWord.contains("पंप")) {
                selectedWordCommand = "PetrolPump";
            }
            else if(articulatedWord.contains("RestaurantData")|| articulatedWord.contains("restaurant")|| articulatedWord.contains("रेस्टोरेंट")) {
                selectedWordCommand = "RestaurantData";
            }

            else if(articulatedWord.contains("parking")|| articulatedWord.contains("पार्किंग")|| articulatedWord.contains("Parking")) {
                selectedWordCommand = "Parking";
            }

            else if (articulatedWord.contains("bus")|| articulatedWord.contains("बस")|| articulatedWord.contains("BusStop")){
                selectedWordCommand = "BusStop";
            }



            else if (articulatedWord.contains("balance") || articulatedWord.contains("tag balance")|| articulatedWord.contains("Balance")){
                selectedWordCommand = "Toll Balance";
            }

            else {
                // When no keyword matches, the list is hidden and the error view shows "No Data
                // Found"; tapping that view starts listening again.
                pop.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                error_text.setText("No Data Found");
                return;
            }

        // The same routing as onItemClick: the balance goes through the login-checked account
        // flow, and every other category becomes a nearby-place search.
        if (selectedWordCommand.equalsIgnoreCase("Toll Balance")) {
            getTollBalance();
        } else {
            fetchData(selectedWordCommand);

        }


    }



    public void onPause() {
        super.onPause();
    }


    /**
     * The progress dialog is shown first; each path below closes it, either in goToLogin or in the
     * network callback.
     */
    private void getTollBalance() {
        showProgressDialog("please wait");

        // Needs the stored toll login state to equal "Login" and a non-empty stored vehicle
        // number; if either fails, the user is sent to log in.
        if (AppSharedPreferences.getTollLogin(this).equals("Login")) {
            String vehicleNumber = AppSharedPreferences.getUserVehicleNumber(this);
            String userType = AppSharedPreferences.getUserType(this);
            if (!vehicleNumber.equals("")) {
                goToGetTollBalance(vehicleNumber, userType);
            } else {
                goToLogin();
            }
        } else {
            goToLogin();

        }
    }

    /**
     * Speaks a login prompt, opens VehicleLoginActivity and closes this screen without setting a
     * result.
     */
    private void goToLogin() {
        vehicleSpeedVoice.speech(getApplicationContext(), "vehicle Number से Login करे  ", false);
        Intent intent = new Intent(this, VehicleLoginActivity.class);
        startActivity(intent);
        finish();
        hideProgressDialog();

    }

    /**
     * Sends the vehicle number and type, plus the plaza id and name saved in preferences, as one
     * asynchronous request. Retrofit on Android delivers the callbacks on the main thread, so they
     * can update views directly.
     */
    private void goToGetTollBalance(String vehicleNumber, String type) {


        String plazaId = AppSharedPreferences.getPlazaId(this);
        String plazaName = AppSharedPreferences.getPlazaName(this);
        Call<TollGeoFencing> data = mGitHubApiInterface.tollgeofence(vehicleNumber, type, plazaId, plazaName);

        data.enqueue(new retrofit2.Callback<TollGeoFencing>() {
            @Override
            public void onResponse(Call<TollGeoFencing> call, Response<com.cynerel.highwaysaathi.model.tollGeoFencing.TollGeoFencing> response) {

                // An empty body only closes the dialog, with no message. A true status speaks the
                // trip count and opens the account screen. A false status shows a persistent error
                // snackbar.
                if (response.body() == null) {
                    hideProgressDialog();
                } else {
                    if (response.body().getStatus()) {
                        name = response.body().getData().getTrip();
                        vehicleSpeedVoice.speech(getApplicationContext(), "आप के टैग   मे " + name + " Trip  है ", false);
                        backToTollAccount();


                    } else {
                        hideProgressDialog();
                        if (snackbar != null) snackbar.dismiss();

                        snackbar = Snackbar.make(coordinatorlayout, "some technical Issue ", Snackbar.LENGTH_INDEFINITE);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<com.cynerel.highwaysaathi.model.tollGeoFencing.TollGeoFencing> call, Throwable t) {
                // On a network failure the list is hidden and the error view is shown, so the user
                // can tap it to retry by voice.
                hideProgressDialog();
                if (snackbar != null) snackbar.dismiss();
                pop.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                Snackbar.make(coordinatorlayout, "please try again", Snackbar.LENGTH_LONG).show();
                t.printStackTrace();
            }

        });

    }

    /**
     * Opens the toll account screen and finishes this one.
     */
    private void backToTollAccount() {
        Intent intent = new Intent(this, VehicleAccountActivity.class);
        startActivity(intent);
        finish();
        hideProgressDialog();
    }


    /**
     * Only fetchData sets this. A place picked from the autocomplete list leaves whatever value it
     * held before, which starts as an empty string.
     */
    private String distance = "";

    /**
     * Sends the category with the current coordinates of the inherited location field. Only the
     * first result in the list is used.
     */
    public void fetchData(String value) {
        showProgressDialog("please wait");
        double lat = location.getLatitude();
        double lon = location.getLongitude();

        Log.d("speech","" + (lat + lon));

        Call<SearchPlace> data = mGitHubApiInterface.voiceDataTemp(value, lat, lon);

        data.enqueue(new retrofit2.Callback<SearchPlace>() {
            @Override
            public void onResponse(Call<SearchPlace> call, Response<SearchPlace> response) {

                if (response.body() == null) {
                    hideProgressDialog();
                } else {
                    if (response.body().getStatus()) {
                        // A true status with an empty list is shown as "No Data Found". A false
                        // status shows the server's error text in an indefinite snackbar.
                        if (response.body().getData().size() != 0) {
                            latitude = String.valueOf(response.body().getData().get(0).getLatitude());
                            longitude = String.valueOf(response.body().getData().get(0).getLongitude());
                            name = response.body().getData().get(0).getName();
                            message = response.body().getData().get(0).getMessage();
                            distance = String.valueOf(response.body().getData().get(0).getDistance());
                            // "yes" marks a result that came from a keyword search rather than
                            // from a typed place.
                            backToMapActivity("yes");
                        } else {
                            hideProgressDialog();
                            pop.setVisibility(View.GONE);
                            errorview.setVisibility(View.VISIBLE);
                            error_text.setText("No Data Found");
                        }
                    } else {
                        hideProgressDialog();
                        if (snackbar != null) snackbar.dismiss();

                        snackbar = Snackbar.make(coordinatorlayout, response.body().getError(), Snackbar.LENGTH_INDEFINITE);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchPlace> call, Throwable t) {
                hideProgressDialog();
                if (snackbar != null) snackbar.dismiss();

                pop.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                error_text.setText("Please Try Again!!!");
                t.printStackTrace();
            }
        });

    }


    /**
     * Puts the shared fields onto the intent that launched this screen and returns it with
     * RESULT_OK. The fields must be set before this call. The distance key is spelled "Distance",
     * with a capital D.
     */
    public void backToMapActivity(String voice) {
        Intent intent = getIntent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("name", name);
        intent.putExtra("message", message);
        intent.putExtra("Distance", distance);
        intent.putExtra("voice", voice);
        setResult(RESULT_OK, intent);
        hideProgressDialog();
        finish();


    }

    /**
     * A fixed rectangle given to the autocomplete adapter as its bias bounds.
     */
    private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
            new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));

    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView mAutocompleteTextView;
    /**
     * Turns the chosen suggestion's placeId into a Places lookup; the reply goes to
     * mUpdatePlaceDetailsCallback, and the progress dialog stays open until that callback runs.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            showProgressDialog("please wait");
            final PlaceAutoCompleteAdapter.PlaceAutocomplete item = mPlaceArrayAdapter.getItem(position);
            final String placeId = String.valueOf(item.placeId);
            Log.i(LOG_TAG, "Selected: " + item.description);
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                    .getPlaceById(mGoogleApiClient, placeId);
            placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
            Log.i(LOG_TAG, "Fetching details for ID: " + item.placeId);

        }
    };
    /**
     * Callback for results from a Places Geo Data API query that returns the first place result
     * to the calling activity.
     */
    private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback
            = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(PlaceBuffer places) {
            // On a failed query the callback logs, closes the dialog and returns, so no result is sent.
            if (!places.getStatus().isSuccess()) {
                // Request did not complete successfully
                Log.e(LOG_TAG, "Place query did not complete. Error: " + places.getStatus().toString());
                places.release();
                hideProgressDialog();
                return;
            }
            // Get the Place object from the buffer.
            final Place place = places.get(0);
            latitude = String.valueOf(place.getLatLng().latitude);
            longitude = String.valueOf(place.getLatLng().longitude);
            name = place.getName().toString();
            message = place.getAddress().toString();
            places.release();
            backToMapActivity("no");
        }
    };

    /**
     * The toolbar home button acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After a grant, runTimePermission is called again and now goes on to init. After a denial
     * where the system will not show a rationale (for example, "don't ask again"), an alert offers
     * the app settings; when a rationale is allowed, the request is made again at once. Empty
     * result arrays, as from an interrupted request, do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_RECORD_AUDIO: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runTimePermission();

                } else {
                    if(permissions.length>0){

                        // User refused to grant permission
                        String deniedPermission = permissions[0];
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale( this, deniedPermission );
                        if( !showRationale ){

                            PermissionAlert.getInstance(this).PermissionAlertShow("It seems that the app doesn't have the permission to access  RECORD AUDIO . Please grant  RECORD AUDIO access to  Highway Saathi App . ",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            goToSettings();

                                        }
                                    });

                        }else{
                            runTimePermission();
                        }

                    }
                }
                break;
            }
        }
    }


    /**
     * Opens this app's system settings page and waits for a return on SETTING_CHECK_CODE.
     */
    private void goToSettings() {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.setData(Uri.parse("package:"+getPackageName()));
        startActivityForResult(myAppSettings, SETTING_CHECK_CODE);
    }

    /**
     * The settings screen returns no useful result code, so the permission is checked again
     * whatever resultCode holds.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTING_CHECK_CODE){

            runTimePermission();

        }

    }

}
