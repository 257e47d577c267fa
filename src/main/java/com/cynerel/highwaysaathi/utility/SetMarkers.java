/*
 * Fills a Google Map's ClusterManager with two kinds of items: user-reported incidents read from
 * DbHelper, and nearby places fetched around the current location. Each refresh starts at
 * drawMarker or updataMarker, which clear the map and cluster items, add the stored incidents,
 * then start a GetPlaces AsyncTask. That task's onPostExecute adds the places and reclusters. The
 * Context passed in is cast to MapsActivity to show and hide a progress dialog, so callers must
 * pass that activity. The map and marker lists are static and shared by every instance.
 */
package com.cynerel.highwaysaathi.utility;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.cynerel.highwaysaathi.MapsActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.dto.GetUserSetting;
import com.cynerel.highwaysaathi.placeApi.Place;
import com.cynerel.highwaysaathi.placeApi.PlacesService;

import java.util.ArrayList;

public class SetMarkers {

    public static ArrayList<Marker> markers = new ArrayList<Marker>();
    public static Marker marker;
    private ArrayList<GetUserSetting> UserSettings = new ArrayList<GetUserSetting>();
    public static ArrayList<Marker> placeMarkers = new ArrayList<Marker>();
    private static final String TAG = SetMarkers.class.getSimpleName();
    private Context mContext;
    /**
     * Static, so it is shared across instances. drawMarker sets it, removeMarker clears it, and
     * updataMarker reuses whichever map was set last.
     */
    public static GoogleMap mMap;
    LatLng latLng;
    Location currentLocation;
    private ClusterManager<ClusterMarkerLocation> clusterManager;
    private GetPlaces placesTask;

    public SetMarkers(ClusterManager<ClusterMarkerLocation> clusterManager){
        this.clusterManager = clusterManager;
    }

    /**
     * Order matters here. The settings are loaded before removeMarker and addMarker so the cluster
     * is cleared and refilled from the latest rows. The places fetch comes last because its
     * results are added afterwards, on top, asynchronously.
     */
    public void drawMarker(Context mContext,GoogleMap mMap,Location currentLocation) {
        this.mContext=mContext;
        this.mMap=mMap;
        this.currentLocation =currentLocation;
        UserSettings = DbHelper.getUserSetting();
        removeMarker();
        addMarker();
        ArrayList<String> placeType = DbHelper.getPlacesApi();
        getPlacesData(placeType);
    }

    /**
     * Unlike drawMarker, this keeps the map already stored in static mMap. If drawMarker has never
     * run, mMap is null and only the cluster items are cleared.
     */
    public void updataMarker(Context mContext,Location currentLocation) {
        this.currentLocation = currentLocation;
        this.mContext = mContext;

        Log.d("<------SetMarker---->", "<-------------New Update------------>");
        removeMarker();
        UserSettings = DbHelper.getUserSetting();
        Log.d("usersettings", String.valueOf(UserSettings.size()));
        addMarker();
        ArrayList<String> placeType = DbHelper.getPlacesApi();
        getPlacesData(placeType);
    }
    /**
     * Adds one cluster item per stored setting, choosing the icon from the item category. A null
     * category throws NullPointerException at the equals checks.
     */
    public void addMarker() {

            for (int i = 0; i < UserSettings.size(); i++) {
                latLng = new LatLng(UserSettings.get(i).getLatitute(), UserSettings.get(i).getLongitude());
                String description =  UserSettings.get(i).getDescription();
                Log.d("description : ",description);

                int icon = R.drawable.accidents;
                String title = UserSettings.get(i).getItem_category();
                String snippet = description ;
                // Matching is exact and case-sensitive, so "accidents" or any unknown category
                // keeps the default accidents icon.
                if(title.equals("Accidents")){
                    icon =  R.drawable.accidents;
                }
                if(title.equals("Public Feedbacks")){

                    icon = R.drawable.public_feedbacks;
                }
                if(title.equals("BottleNeck")){
                    icon = R.drawable.bottleneck;
                }

                ClusterMarkerLocation clusterMarkerLocation = new ClusterMarkerLocation(latLng, icon);
                clusterMarkerLocation.setTitle(title);
                clusterMarkerLocation.setSnippet(snippet);
                // Items are added without calling cluster(); in this class, reclustering happens
                // only at the end of setDataInMaps.
                clusterManager.addItem(clusterMarkerLocation);
            }

    }

    /**
     * Clears the shared map, the cluster items, and the map markers held in both static lists. The
     * lists themselves keep their entries.
     */
    public void removeMarker() {

        if(SetMarkers.mMap != null)
            SetMarkers.mMap.clear();

        if(clusterManager !=null) {
            clusterManager.clearItems();
        }

        System.gc();

        for(int i=0;i<markers.size();i++){
            markers.get(i).remove();
        }
        for(int i=0;i<placeMarkers.size();i++){
            placeMarkers.get(i).remove();
        }
    }

    /**
     * Joins the place types with a "|" after each one, so [atm, police] becomes "atm|police|", and
     * hands that string to a new GetPlaces. If an earlier task is still running and cancel
     * succeeds, its dialog is hidden first. A null or empty list only hides the progress dialog.
     */
    public void getPlacesData(ArrayList<String> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < arrayList.size(); i++) {
                stringBuffer.append(arrayList.get(i) + "|");
            }

            String allPlaces = stringBuffer.toString();
            if (placesTask != null && placesTask.cancel(true)) {
                ((MapsActivity)mContext).hideProgressDialog();
            }
            placesTask = new GetPlaces(allPlaces);
            placesTask.execute();
        } else {
            ((MapsActivity)mContext).hideProgressDialog();
        }
    }

    /**
     * Fetches places off the UI thread. onPreExecute shows the progress dialog, doInBackground
     * queries PlacesService around currentLocation, and onPostExecute hides the dialog and adds
     * the results to the cluster.
     */
    private class GetPlaces extends AsyncTask<Void, Void, ArrayList<Place>> {

        private String places;

        public GetPlaces(String places) {
            this.places = places;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((MapsActivity)mContext).showProgressDialog("Loading data......");
        }

        @Override
        protected ArrayList<Place> doInBackground(Void... arg0) {
            PlacesService service = new PlacesService("YOUR_GOOGLE_PLACES_API_KEY");
            // currentLocation is read on the background thread, so it must be non-null by the time
            // the task runs.
            ArrayList<Place> findPlaces = service.findPlaces(currentLocation.getLatitude(), currentLocation.getLongitude(), places);
            if (findPlaces != null) {
                for (int i = 0; i < findPlaces.size(); i++) {
                    Place placeDetail = findPlaces.get(i);
                    Log.e("PlaceApi", placeDetail + placeDetail.getName());
                }
            }
            // A null result is passed on as is; setDataInMaps skips it.
            return (findPlaces);
        }

        @Override
        protected void onPostExecute(ArrayList<Place> result) {
            super.onPostExecute(result);
            ((MapsActivity)mContext).hideProgressDialog();
                setDataInMaps(result);
        }
    }

    /**
     * Adds one cluster item per place, then calls cluster() once so the map redraws with both the
     * incident items and the places.
     */
    public void setDataInMaps(ArrayList<Place> result){
        if(result != null){
            for(int i =0;i<result.size();i++){
                String type = result.get(i).getType();

                String naming = result.get(i).getVicinity();

                String name = result.get(i).getName();

                // The type string is split on commas without trimming, and the checks below run in
                // a fixed order where the first hit wins. For example, "atm,restaurant" shows the
                // restaurant icon because restaurant is checked before atm. Types that match
                // nothing keep the parking icon.
                String placeType[] = type.split(",");
                ArrayList<String> arr = new ArrayList<String>();
                for (String s : placeType){
                    arr.add(s);
                }
                Log.d(TAG, "Type List : " +arr );

                int icon = R.drawable.new_parking_icon;
                String title = naming;
                if (arr.contains("parking")) {
                    icon = R.drawable.new_parking_icon;
                } else if (arr.contains("shopping_mall")) {
                    icon = R.drawable.shopping;
                } else if (arr.contains("police")) {
                    icon = R.drawable.new_police_icon;
                } else if (arr.contains("restaurant")) {
                    icon = R.drawable.new_restaurent_icon;
                } else if (arr.contains("hindu_temple")) {
                    icon = R.drawable.new_tample_icon;
                } else if (arr.contains("hospital")) {
                    icon = R.drawable.new_hospital_icon;
                } else if (arr.contains("atm")) {
                    icon = R.drawable.atm;
                } else if (arr.contains("bus_station")) {
                    icon = R.drawable.new_busstation_icon;
                }

                ClusterMarkerLocation clusterMarkerLocation = new ClusterMarkerLocation(new LatLng(result.get(i).getLatitude(), result.get(i).getLongitude()), icon);
                // For places, the vicinity becomes the snippet and the place name becomes the
                // title.
                clusterMarkerLocation.setSnippet(title);
                clusterMarkerLocation.setTitle(name);
                clusterManager.addItem(clusterMarkerLocation);
            }
            clusterManager.cluster();
        }
    }

}
