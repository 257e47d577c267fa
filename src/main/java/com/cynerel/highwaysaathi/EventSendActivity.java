/*
 * Lets a user report a road event (accident, road condition or traffic jam) with a camera photo
 * and a short form, then uploads the report. onCreate checks connectivity, injects the API and
 * reads the "type" extra, which picks the title, the spinner labels and the group and subgroup
 * ids. It then prefills the name and phone and launches the camera straight away. onActivityResult
 * shows a preview of the photo. SendClick validates the form and, if checkGPS passes, starts
 * LongOperation, which shrinks or copies the image, waits for a location and looks up its address
 * off the main thread. eventLogWithImage then sends everything as multipart parts through Retrofit
 * and ends in an alert dialog whose status callback closes the screen.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Interface.MyAlertDialog;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.alertDialog.AppAlertDialog;
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.model.eventData.EventUpload;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CameraUtils;
import com.cynerel.highwaysaathi.utility.CurrentCity;
import com.cynerel.highwaysaathi.utility.Logger;
import com.cynerel.highwaysaathi.utility.RunTimePermissionUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class EventSendActivity extends BaseActivity implements MyAlertDialog{

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.iv_event_image)
  ImageView imageView;

  @BindView(R.id.description)
  EditText description;

  @BindView(R.id.name)
  EditText name;

  @BindView(R.id.number)
  EditText phoneNumber;

  @BindView(R.id.suggestion)
  EditText suggestion;

  @BindView(R.id.occurrence)
  EditText occurrence;

  @BindView(R.id.button3)
  Button send;

  @BindView(R.id.button2)
  Button cancel;

  @BindView(R.id.Spinner01)
  Spinner  eventSpinner;

  /**
   * Spinner labels: index 0 is a prompt or first choice, and indexes 1 to 3 map to
   * arraySubGroupIds[0] to [2].
   */
  private String [] arrayGroupName;

  private final String TAG = getClass().getSimpleName();

  // variable for image upload data
  private String moccurrence;
  /**
   * Set by createImageFile as "file:" plus an absolute path; on API 21 and up it is read both for
   * the preview and for the upload.
   */
  String mCurrentPhotoPath;
  private List<Address> mycity;
  private File perceptionImage;
  private   String dialogType;
  private  String mDescription;
  private  String mName;
  private  String mPhoneNumber;
  private  String userSubGroup;
  private  String userGroup;
  private  int []arraySubGroupIds;
  private  String mSuggestion;

  /**
   * Counts the extra address lookups made by LongOperation; isLocationFound records whether any
   * lookup returned an address.
   */
  private int numberRetryLocation =0;
  private boolean isLocationFound =false;


  @Inject TaskServiceAPI mGitHubApiInterface;
  public static EventSendActivity context;
  /**
   * Filled by getCurrentLocation on the background thread, then read by eventLogWithImage for the
   * latitude and longitude parts.
   */
  private Location location=null;
  private static final int WRITE_EXTERNAL_REQUEST_CODE = 101;
  private static final int GET_IMAGE_CODE = 1;

  /**
   * On API 21 and up this is a FileProvider Uri; below that it comes from CameraUtils.
   */
  private Uri mCapturedImageURI;

  public EventSendActivity() {
    super(4);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The static field holds the most recently created instance of this screen until it is destroyed.
    context=this;
    setContentView(R.layout.activity_event_log);
    ButterKnife.bind(this);
    // When offline, only the dialog is shown: the API is not injected, the form is not set up and
    // no camera is launched.
    if(!AppNetworkStatus.getInstance(this).isOnline()){
      interNetDialog();
      Logger.e(TAG,"InterNew is not working");
    }
    else {
      ((VksApplication)getApplication()).getGitHubComponent().inject(this);
      setBackButton();
      Bundle bundle=  getIntent().getExtras();
      // With no extras there is no event type to read, so the screen closes; the return keeps the
      // camera from being launched.
      if (bundle==null){
        finish();
        return;
      }
      dialogType = bundle.getString("type");

      // Must run after setBackButton, which installs the action bar whose title this replaces, and
      // before init, which builds the adapter from arrayGroupName.
      inilizeSppinerValue(dialogType);
      init();
      Logger.e(TAG,"startImagePicker-->> call");
      startImagePickerActivity();
    }

  }

  private void init() {
    // The form is prefilled only when a stored name exists; commas in it become spaces, so "A,B"
    // shows as "A B".
    if(!AppSharedPreferences.getUserName(this).equals("")) {
      name.setText(AppSharedPreferences.getUserName(this).replace(",", " "));
      phoneNumber.setText(AppSharedPreferences.getMobileNumber(this));
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.custom_spinner,arrayGroupName);
    eventSpinner.setAdapter(adapter);
  }

  /**
   * The type is matched without regard to case. Any other value leaves arrayGroupName, userGroup
   * and arraySubGroupIds unset.
   */
  private void inilizeSppinerValue(String type){
    if(type.equalsIgnoreCase("accidents")) {
      getSupportActionBar().setTitle("Accidents");
      arrayGroupName = new String[]{getResources().getString(R.string.select_accident), getResources().getString(R.string.fatal), getResources().getString(R.string.serious_injury), getResources().getString(R.string.others)};
      userGroup = "1"  ;
      arraySubGroupIds = new int[]{1, 2, 3};


    }
    else if(type.equalsIgnoreCase("accidents_prone")) {
      getSupportActionBar().setTitle("Road Condition Feedback");
      arrayGroupName = new String[]{getResources().getString(R.string.select_fault), getResources().getString(R.string.road_broken), getResources().getString(R.string.pot_hole), getResources().getString(R.string.others)};
      userGroup = "2"  ;
      arraySubGroupIds = new int[]{12,13,14};
    }
    else if(type.equalsIgnoreCase("traffic_jam")) {
      getSupportActionBar().setTitle("Traffic Jam");
      arrayGroupName = new String[]{getResources().getString(R.string.traffic_jam), getResources().getString(R.string.road_work), getResources().getString(R.string.congestion), getResources().getString(R.string.others)};
      userGroup = "4"  ;
      arraySubGroupIds = new int[]{28
              ,29,30};
    }
  }
  /**
   * Makes the toolbar the action bar and shows the up arrow; the generic title set here is
   * replaced by inilizeSppinerValue.
   */
  private void setBackButton() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Accident");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  public void startImagePickerActivity() {
    Logger.e(TAG,"startImagePicker-->> enter");

    // Without storage permission, the permission is requested and the screen closes at once, so
    // the user has to open it again after granting it.
    if (RunTimePermissionUtility.doWeHaveWriteExternalStoragePermission(EventSendActivity.this)) {
      Logger.e(TAG,"Already have Storage Permission");
      try{
        Logger.e(TAG,"APP Version-->>"+Build.VERSION.SDK_INT);
        // The two paths use different request codes, 4 for the newer camera path and 3 for the
        // older one, and onActivityResult branches on them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Logger.e(TAG,"APP Version-->> Enter 21 + version");
          CameraNew();
        }else {
          Logger.e(TAG,"APP Version-->> Enter 21 - version");
          CameraOld();}
      }catch (Exception e){
        Logger.e(TAG,"APP Version-->>Exception");
        e.printStackTrace();
        Toast.makeText(this, "Please Retry your camera is not working", Toast.LENGTH_SHORT).show();
        finish();
      }
    } else {
      Logger.e(TAG,"Going to have have Storage Permission");
      RunTimePermissionUtility.requestWriteExternalStoragePermission(this, WRITE_EXTERNAL_REQUEST_CODE);
      finish();
    }
  }
  private void CameraNew() throws IOException{
    Logger.e(TAG,"CameraNew -->> Enter");
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // If no app can handle the capture intent, nothing is launched and the screen stays open with
    // an empty preview.
    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
      // Create the File where the photo should go
      File photoFile;
      try {
        // mCurrentPhotoPath points to this file, which is the one handed to the camera.
        photoFile = createImageFile();
        if(photoFile==null){
          return;
        }

      } catch (IOException ex) {
        // Error occurred while creating the File

        Logger.e(TAG,"intent fire while image capture->>"+ex);
        throw ex;
      }
      // Continue only if the file was successfully created
      mCapturedImageURI = FileProvider.getUriForFile(this, "com.cynerel.highwaysaathi.provider", photoFile);
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
      startActivityForResult(takePictureIntent, 4);
    }
  }
  private  void CameraOld(){
    Logger.e(TAG,"CameraOld -->> Enter");
    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    mCapturedImageURI = CameraUtils.getOutputMediaFileUri(CameraUtils.MEDIA_TYPE_IMAGE,"1");
    // Closes the screen whenever CameraUtils returns no Uri.
    if (mCapturedImageURI == null || mCapturedImageURI.equals("")) {
      Toast.makeText(this, "Please Retry your camera is not working", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
    startActivityForResult(intent, 3);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Cancelling the camera on either path opens EventsLogActivity and closes this screen.
    if (resultCode == RESULT_CANCELED) {
      Intent intent = new Intent(this,EventsLogActivity.class);
      startActivity(intent);
      finish();
    } else if (requestCode == 4 && resultCode == RESULT_OK) {
      // Parsing the "file:" form and taking getPath gives back the plain path, so
      // "file:/x/JPEG_1.jpg" becomes "/x/JPEG_1.jpg".
      Uri imageUri = Uri.parse(mCurrentPhotoPath);
      File file = new File(imageUri.getPath());
      InputStream ims = null;
      try {
        ims = new FileInputStream(file);
        BitmapFactory.Options options=new BitmapFactory.Options();
        // Decodes at half the width and height for the preview. Any decode failure is ignored and
        // leaves the preview empty.
        options.inSampleSize = 2;
        imageView.setImageBitmap(BitmapFactory.decodeStream(ims,null,options));
      } catch (Exception e) {
      } finally {
        if (ims != null) {
          try {
            ims.close();
          } catch (IOException e) {
          }
        }
      }
    }else if (requestCode == 3 && resultCode == RESULT_OK){
      try {
        if (mCapturedImageURI == null) {
          CameraOld();
        } else {
          setImageview();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }else {
      Toast.makeText(this, "Please Retry your camera is not working", Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  private void setImageview() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Decodes at one eighth of each side, so a 4000x3000 photo shows as 500x375.
    options.inSampleSize = 8;
    final Bitmap bitmap = BitmapFactory.decodeFile(mCapturedImageURI.getPath(), options);
    imageView.setImageBitmap(bitmap);
  }

    @OnClick(R.id.button3)
  public void SendClick() {
    if(!AppNetworkStatus.getInstance(this).isOnline()){
      interNetDialog();
    }
    else {
      mDescription = description.getText().toString();
      mName = name.getText().toString();
      mPhoneNumber = phoneNumber.getText().toString();
      mSuggestion = suggestion.getText().toString();
      moccurrence = occurrence.getText().toString();
      // Position 0 counts as no selection. The checks run in order, and only the first failing one
      // is reported.
      if (eventSpinner.getSelectedItemPosition()==0){
        Toast.makeText(this,"Select Type",Toast.LENGTH_SHORT).show();
      }
      else if(!Validation.isNameCheckNull(mName)){
        Toast.makeText(this," special characters are not allowed",Toast.LENGTH_SHORT).show();
        name.setError("special characters are not allowed");
      }
      else if(!Validation.phoneValid(mPhoneNumber)){
        Toast.makeText(this,"Enter Valid Phone Number",Toast.LENGTH_SHORT).show();
      }

      else if(!Validation.specialCharacters(mDescription)){
        Toast.makeText(this,"special characters are not allowed",Toast.LENGTH_SHORT).show();
        description.setError("special characters are not allowed");
      }
      else if(!Validation.specialCharacters(mSuggestion)){
        Toast.makeText(this,"special characters are not allowed",Toast.LENGTH_SHORT).show();
        suggestion.setError("special characters are not allowed");
      }
      else {
      // Shifts the spinner position down by one to index the ids: for "accidents_prone", position
      // 2 gives arraySubGroupIds[1] = 13, sent as "13".
      userSubGroup = "" + arraySubGroupIds[eventSpinner.getSelectedItemPosition() - 1] ;

        // The upload starts only when checkGPS returns true; otherwise the screen stays as it is.
        if(checkGPS()) {
          sendEventDeatils();
        }
      }
    }
  }
  @OnClick(R.id.button2)
  public void CancelClick() {
    finish();
  }

  public void sendEventDeatils(){

    // This stays visible until onResponse, onFailure, onStop or a missing photo hides it.
    showProgressDialog("Please wait.....");
    // The string argument is never read by doInBackground.
    new LongOperation().execute("");

  }

  /**
   * Runs the slow steps, preparing the image and finding the location and address, on a background
   * thread. Its result string is not used.
   */
  private class LongOperation extends AsyncTask
    <String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
      // On API 21 and up, the captured file is shrunk in place by saveBitmapToFile, which returns
      // null on failure. Below that, CameraUtils.saveToInternal supplies a path to a copy.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Uri imageUri = Uri.parse(mCurrentPhotoPath);
        perceptionImage = saveBitmapToFile(new File(imageUri.getPath()));
      }
      else {
        perceptionImage = new File(CameraUtils.saveToInternal(EventSendActivity.this, mCapturedImageURI));
      }
      // Calls getCurrentLocation again and again until it returns a non-null location; the upload
      // cannot start before that.
      while(location==null){
        location=getCurrentLocation();
      }

        // The geocoder lookup can return null or an empty list, and the loop below retries it.
        mycity= CurrentCity.getCity(location.getLatitude(), location.getLongitude(), EventSendActivity.this);
      // One lookup plus up to 5 retries, so at most 6 calls. isLocationFound is set when a
      // non-empty list is seen at the top of the loop. A list returned by the fifth retry is
      // checked after the loop.
      while (numberRetryLocation!=5) {
        if (mycity != null && mycity.size()!=0) {
          isLocationFound = true;
          break;
        } else {
          mycity = CurrentCity.getCity(location.getLatitude(), location.getLongitude(), EventSendActivity.this);
          numberRetryLocation++;
          isLocationFound =false;
        }
      }
      if (mycity != null && mycity.size()!=0) {
        isLocationFound = true;
      }

      return "Executed";
    }

    @Override
    protected void onPostExecute(String result) {
      // Runs on the main thread. A null image from saveBitmapToFile hides the dialog and stops
      // before any upload.
      if (perceptionImage == null) {
        hideProgressDialog();
        Toast.makeText(EventSendActivity.this, "Please Retry your camera is not working", Toast.LENGTH_SHORT).show();
        return;
      }
      eventLogWithImage();

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
  }
  public void eventLogWithImage(){


    // The map carries only the image part; every text field is passed as its own argument.
    HashMap<String,RequestBody> map = new HashMap<>(1);
    // These defaults are sent when no address was found; the area is then empty.
    String sUserCity="CityNotFound",sSateName="SateNotFound",sUserArea="";
    // Only the first address is used. The area joins up to three address lines with no separator,
    // so "Line A" and "Line B" give "Line ALine B".
    if(isLocationFound && mycity.size()!=0 &&mycity.get(0)!=null) {
      sUserCity = mycity.get(0).getLocality();
      sSateName = mycity.get(0).getAdminArea();
      if(mycity.get(0).getAddressLine(0)!=null) {
        sUserArea = mycity.get(0).getAddressLine(0);
        if (mycity.get(0).getAddressLine(1) != null) {
          sUserArea += mycity.get(0).getAddressLine(1);
        }
        if (mycity.get(0).getAddressLine(2) != null) {
          sUserArea += mycity.get(0).getAddressLine(2);
        }
      }
    }
    final String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    RequestBody eventFile =RequestBody.create(MediaType.parse("image*//**//**//**//*"), perceptionImage);
    map.put("eventFile\"; filename=\"image11.jpg" , eventFile);
    RequestBody latitude =RequestBody.create(MediaType.parse("text/plain"), String.valueOf(location.getLatitude()));
    RequestBody longitute =RequestBody.create(MediaType.parse("text/plain"), String.valueOf(location.getLongitude()));
    RequestBody eventName =RequestBody.create(MediaType.parse("text/plain"), dialogType);
    RequestBody desc =RequestBody.create(MediaType.parse("text/plain"), mDescription);
    RequestBody name =RequestBody.create(MediaType.parse("text/plain"), mName);
    RequestBody phone =RequestBody.create(MediaType.parse("text/plain"), mPhoneNumber);
    RequestBody subgrp =RequestBody.create(MediaType.parse("text/plain"), userSubGroup);
    RequestBody grp =RequestBody.create(MediaType.parse("text/plain"), userGroup);
    RequestBody suggestion =RequestBody.create(MediaType.parse("text/plain"), mSuggestion);
    RequestBody occuernce =RequestBody.create(MediaType.parse("text/plain"), moccurrence);
    // userLocation is always empty and the pincode is always "000000", whatever address was found.
    RequestBody  userLocation=RequestBody.create(MediaType.parse("text/plain"), "");
    RequestBody userCity =RequestBody.create(MediaType.parse("text/plain"), "" + sUserCity);
    RequestBody stateName =RequestBody.create(MediaType.parse("text/plain"), "" + sSateName);
    RequestBody pincode =RequestBody.create(MediaType.parse("text/plain"), "000000");
    RequestBody area =RequestBody.create(MediaType.parse("text/plain"),"" + sUserArea);
    RequestBody deviceId =RequestBody.create(MediaType.parse("text/plain"), device_id);
    Logger.e(TAG,"eventdata ->>"+String.valueOf(location.getLatitude())+"  "+String.valueOf(location.getLongitude())+"  "+dialogType+"  "+mDescription+"  "+mName+"  "+mPhoneNumber+"  "+userSubGroup+"  "+userGroup+"  "+mSuggestion+"  "
            +moccurrence+"  "+sUserCity+"  "+sSateName+"  "+area+"  "+device_id);


    // The arguments are bound by position, so their order must follow the parameter order of
    // upload.
    final Call<EventUpload> call = mGitHubApiInterface.upload(map, latitude,longitute,eventName,desc,name,phone,subgrp,grp,suggestion,occuernce,userLocation,userCity,stateName,pincode,area,deviceId);
    // enqueue returns at once; Retrofit delivers onResponse or onFailure later, on Android's main
    // thread.
    call.enqueue(new retrofit2.Callback<EventUpload>() {
      @Override
      public void onResponse(Call<EventUpload> call, Response<EventUpload> response) {
        //Hide loading
        hideProgressDialog();
        // Retrofit gives a null body for unsuccessful HTTP responses, and those are shown as a
        // network failure.
        if(response.body() ==null){
          networkfailurepopup();
          return;
        }
        // Both outcomes pass this activity as the MyAlertDialog listener, so the dialog can reach
        // status() below.
        if (response.body().getSuccess()) {
          Log.d(TAG, "<----------------------------successfully send Image----------------------------->");
          AppAlertDialog appAlertDialog = new AppAlertDialog(EventSendActivity.this, EventSendActivity.this, "Successfully Send", "Thanks For Reporting Details..", "OK");
        } else {
          Log.d(TAG, "<----------------------------EventLogRecyclerAdaptp[[[[erWithOutImage failed----------------------------->");
          AppAlertDialog appAlertDialog = new AppAlertDialog(EventSendActivity.this, EventSendActivity.this, "Server Problem", "Please try again", "Try Again");
        }
      }
      @Override
      public void onFailure(Call<EventUpload> call, Throwable t) {
        hideProgressDialog();
        networkfailurepopup();
      }
    });
  }
  /**
   * Every alert status closes the screen, whether the report succeeded or failed.
   */
  @Override
  public void status(String alertStatus) {
    finish();
  }
 @Override
  protected void onStop() {
    super.onStop();
    // Hides the progress dialog whenever the screen stops being visible, for example if the user
    // leaves during the upload.
    hideProgressDialog();
  }

  @Override
  protected void onDestroy() {
    // Clears the static field only while it still points at this instance, so a newer instance is
    // not cleared by an older one being destroyed.
    if (context == this) {
      context = null;
    }
    super.onDestroy();
  }

  private File createImageFile() throws IOException {
    // Create an image file name
    final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    final String imageFileName = "JPEG_"+ timeStamp + "_";
    final File storageDir =
            new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");
    // The result of mkdirs is ignored; if the folder cannot be used, createTempFile throws an
    // IOException, which CameraNew rethrows.
    storageDir.mkdirs();
    final File image = File.createTempFile(imageFileName,".jpg",storageDir);
    // The "file:" prefix lets Uri.parse(...).getPath() recover the plain path later.
    mCurrentPhotoPath = "file:" + image.getAbsolutePath();
    return image;
  }

  /**
   * Shrinks an image file in place and returns the same File, or null if any step throws.
   */
  public File saveBitmapToFile(final File file){
    try {


      // BitmapFactory options to downsize the image
      BitmapFactory.Options o = new BitmapFactory.Options();
      // This first pass reads only the image size into outWidth and outHeight, with no pixel data.
      o.inJustDecodeBounds = true;
      o.inSampleSize = 6;
      // factor of downsizing the image

      FileInputStream inputStream = new FileInputStream(file);
      BitmapFactory.decodeStream(inputStream, null, o);
      inputStream.close();

      // The new size we want to scale to
      final int REQUIRED_SIZE=75;

      // Find the correct scale value. It should be the power of 2.
      int scale = 1;
      // Doubles the scale while both halved sides stay at least 75. For 4000x3000 this goes 1, 2,
      // 4, 8, 16, 32 and stops at 32, because 4000/32/2 = 62 is below 75, so the decoded image is
      // about 125x94.
      while(o.outWidth / scale / 2 >= REQUIRED_SIZE &&
              o.outHeight / scale / 2 >= REQUIRED_SIZE) {
        scale *= 2;
      }

      // Decode with inSampleSize
      BitmapFactory.Options o2 = new BitmapFactory.Options();
      o2.inSampleSize = scale;
      inputStream = new FileInputStream(file);

      Bitmap selectedBitmap = null;
      selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
      inputStream.close();

      // here i override the original image file
      file.createNewFile();
      FileOutputStream outputStream = new FileOutputStream(file);

      try {
        // If decoding failed, selectedBitmap is null and the exception thrown here makes the
        // method return null.
        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      } finally {
        outputStream.close();
      }


      return file;
    } catch (Exception e) {
      return null;
    }
  }
}
