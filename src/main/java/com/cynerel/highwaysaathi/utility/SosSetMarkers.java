/*
 * Redraws a GoogleMap for a list of location records and then looks up nearby places. Both
 * drawMarker and updataMarker store the context and current location, clear the map and cluster
 * manager through removeMarker, then walk the record list in addMarker. updataMarker also reads
 * place types from DbHelper and passes them to getPlacesData, which runs a GetPlaces background
 * query around the current location and hands the results to setDataInMaps. mMap and both marker
 * lists are static, so every instance shares them. The context must be a MapsActivity, because the
 * progress dialog is shown and hidden through a cast.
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
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.model.MyItem;
import com.cynerel.highwaysaathi.model.locationUpdate.Datum;
import com.cynerel.highwaysaathi.placeApi.Place;
import com.cynerel.highwaysaathi.placeApi.PlacesService;

import java.util.ArrayList;
import java.util.List;

public class SosSetMarkers {
	private Context mContext;
	private final static String TAG = SosSetMarkers.class.getSimpleName();
	public static Marker marker;
	public static ArrayList<Marker> markers = new ArrayList<Marker>();
	public static ArrayList<Marker> placeMarkers = new ArrayList<Marker>();
	public static GoogleMap mMap;
	private ClusterManager<MyItem> cm;
	private List<Datum> list;
	Location currentLocation;
	LatLng latLng;


	/**
	 * The record list is held by reference and read on every addMarker call, so the caller's later
	 * changes to it show up on the next refresh.
	 */
	public SosSetMarkers(ClusterManager<MyItem> cm, List<Datum> list) {
		this.cm = cm;
		this.list = list;
	}
	/**
	 * Assigning the static mMap makes this map visible to every instance. removeMarker runs before
	 * addMarker, so the old map contents and cluster items are gone before the list is walked.
	 */
	public void drawMarker(Context context, GoogleMap googleMap, Location currentLocation) {
		this.mContext = context;
		this.mMap = googleMap;
		this.currentLocation = currentLocation;
		removeMarker();
		addMarker();
	}
	/**
	 * Unlike drawMarker, this leaves mMap unchanged, so it clears whatever map was last stored by
	 * any instance, or skips clearing if none was. mContext is set before getPlacesData because
	 * that method may cast it to hide the dialog.
	 */
	public void updataMarker(Context mContext, Location currentLocation) {
		this.currentLocation=currentLocation;
		this.mContext = mContext;
		Log.d("<------SetMarker---->","<-------------New Update------------>");
		removeMarker();
		Log.d("list",String.valueOf(list.size()));
		addMarker();

		ArrayList<String> placeslist = DbHelper.getPlacesApi();
		getPlacesData(placeslist);
	}

	/**
	 * A record is considered only when its latitude and longitude are non-null. Its type is
	 * matched case-insensitively against RPO, AMBULANCE, Crane, Fire Brigade and police, and the
	 * first matching branch wins. getType() is reached only for records with both coordinates, and
	 * it is called there without a null check.
	 */
	public void addMarker() {
		for(int i=0;i<list.size();i++) {
			if (list.get(i).getLatitude() != null && !list.get(i).getLatitude().equals("") &&
					list.get(i).getLongitude() != null && !list.get(i).getLongitude().equals("") && list.get(i).getType().equalsIgnoreCase("RPO")) {

				String description = list.get(i).getUsername();
				Log.d("description : ", description);
				String message = list.get(i).getType();
				LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
			} else if (list.get(i).getLatitude() != null && !list.get(i).getLatitude().equals("") &&
					list.get(i).getLongitude() != null && !list.get(i).getLongitude().equals("") && list.get(i).getType().equalsIgnoreCase("AMBULANCE")) {

				String description = list.get(i).getUsername();
				Log.d("description : ", description);
				String message = list.get(i).getType();
				LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
			}

			else if (list.get(i).getLatitude() != null && !list.get(i).getLatitude().equals("") &&
					list.get(i).getLongitude() != null && !list.get(i).getLongitude().equals("") && list.get(i).getType().equalsIgnoreCase("Crane")) {

				String description = list.get(i).getUsername();
				Log.d("description : ", description);
				String message = list.get(i).getType();
				LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
			}

			else if (list.get(i).getLatitude() != null && !list.get(i).getLatitude().equals("") &&
					list.get(i).getLongitude() != null && !list.get(i).getLongitude().equals("") && list.get(i).getType().equalsIgnoreCase("Fire Brigade")) {

				String description = list.get(i).getUsername();
				Log.d("description : ", description);
				String message = list.get(i).getType();
				LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
			}


			else if (list.get(i).getLatitude() != null && !list.get(i).getLatitude().equals("") &&
					list.get(i).getLongitude() != null && !list.get(i).getLongitude().equals("") && list.get(i).getType().equalsIgnoreCase("police")) {

				String description = list.get(i).getUsername();
				Log.d("description : ", description);
				String message = list.get(i).getType();
				LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
			}
		}
	}
	/**
	 * Clearing runs in this order: map, cluster items, then the stored markers. A null map or
	 * cluster manager is skipped.
	 */
	public void removeMarker() {
		if (mMap != null) {
			mMap.clear();
		}
		if (cm != null) {
			cm.clearItems();
		}
		int size;
		System.gc();
		size = markers.size();
		for (int i = 0; i < size; i++) {
			markers.get(i).remove();
		}
		size = placeMarkers.size();
		for (int i = 0; i < size; i++) {
			placeMarkers.get(i).remove();
		}

	}

	/**
	 * For example, ["atm","hospital"] becomes "atm|hospital|", with a trailing separator. A null
	 * or empty list runs no query and hides the progress dialog directly.
	 */
	public void getPlacesData(ArrayList<String> placesApiData) {
		if (placesApiData != null && placesApiData.size() > 0) {
			// Place types joined with "|" for the places query
			StringBuffer placeKey = new StringBuffer();
			for (int i = 0; i < placesApiData.size(); i++) {
				placeKey.append(placesApiData.get(i)+"|");
			}
			String allPlace = placeKey.toString();
			new GetPlaces(allPlace).execute();

		} else {
			((MapsActivity) mContext).hideProgressDialog();
		}
	}

	/**
	 * onPreExecute shows the dialog on the UI thread, and doInBackground queries off it.
	 * onPostExecute then hides the dialog and forwards the results. currentLocation and mContext
	 * are read from the outer instance when these run, not when the task is built.
	 */
	private class GetPlaces extends AsyncTask<Void, Void, ArrayList<Place>> {
		private String places;

		public GetPlaces(String places) {
			this.places=places;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			((MapsActivity)mContext).showProgressDialog("Loading data......");
		}

		@Override
		protected ArrayList<Place> doInBackground(Void... params) {
			PlacesService service = new PlacesService(
					"YOUR_API_KEY");

			// The service result may be null. It is returned unchanged, and setDataInMaps checks
			// it.
			ArrayList<Place> findPlaces = service.findPlaces(currentLocation.getLatitude(),
					currentLocation.getLongitude(), places);
			if (findPlaces != null) {
				for (int i = 0; i < findPlaces.size(); i++) {
					Place placeDetail = findPlaces.get(i);
					Log.e("PlaceApi", placeDetail + placeDetail.getName());
				}
			}
			return findPlaces;
		}

		@Override
		protected void onPostExecute(ArrayList<Place> result) {
			super.onPostExecute(result);
			((MapsActivity) mContext).hideProgressDialog();
			setDataInMaps(result);
		}
	}

	/**
	 * Each place's type string is split on commas into a list, so "atm,bank" gives [atm, bank].
	 * That list is then tested against a set of place types.
	 */
	public void setDataInMaps(ArrayList<Place> result) {
		if (result!=null) {
			for (int i = 0; i < result.size(); i++) {
				String type = result.get(i).getType();
				result.get(i).getVicinity();
				String name = result.get(i).getName();
				String[] typeString = type.split(",");
				ArrayList<String> typeArrayList= new ArrayList<>();
				for (String s : typeString) {
					typeArrayList.add(s);
				}
				Log.d(TAG, "Type List : " + typeArrayList);
				if (typeArrayList.contains("parking") || typeArrayList.contains("shopping_mall") || typeArrayList.contains("police") ||
						typeArrayList.contains("restaurant") || typeArrayList.contains("hindu_temple") || typeArrayList.contains("hospital") ||
						typeArrayList.contains("atm")||!typeArrayList.contains("bus_station")){
				}
			}
		}

	}
}
