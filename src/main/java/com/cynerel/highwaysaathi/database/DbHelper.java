/*
 * Keeps a prebuilt SQLite file from the app assets as the local store and reads and writes its
 * event, setting and location tables. createDb copies the asset into the databases folder when no
 * readable file is there or the app's version name has changed since the last run. A DbHelper must
 * be constructed first, because its constructor sets the static DB_PATH that every open uses. One
 * static SQLiteDatabase handle is shared by all methods: each reader calls openDataBase, which
 * reopens the handle if it is null or closed, and most methods close it again before returning.
 * Failures are printed or logged and become default results rather than exceptions.
 */
package com.cynerel.highwaysaathi.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.cynerel.highwaysaathi.dto.AllEventDataBean;
import com.cynerel.highwaysaathi.dto.GetUserSetting;
import com.cynerel.highwaysaathi.dto.SpeechRecognitionBeen;
import com.cynerel.highwaysaathi.model.eventData.Datum;
import com.cynerel.highwaysaathi.model.mapMarker.EventList;
import com.cynerel.highwaysaathi.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    Context context;
    /**
     * Directory of the database file, with a trailing slash; it is static so the static readers
     * can build the path, and it is set only once a DbHelper has been constructed.
     */
    private static String DB_PATH;
    private final String TAG = this.getClass().getSimpleName();


    private static final String DB_NAME = "highwaysaathi.sqlite";
    /**
     * Passed to SQLiteOpenHelper; because onUpgrade only logs, new data between app versions
     * arrives through createDb copying the asset again.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * A single handle shared by every instance and static method; any method may close or replace
     * it, so each method reopens it through openDataBase or getWritableDatabase before use.
     */
    static SQLiteDatabase db;
    private String DB_FULL_PATH = "";


    /**
     * Uses getDatabasePath only to find the app's databases directory. Setting the static DB_PATH
     * here is what lets the static methods find the file.
     */
    public DbHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
        DB_PATH = this.context.getDatabasePath(DB_NAME).getParent() + "/";
        DB_FULL_PATH = DB_PATH + DB_NAME;
        Log.v("DB PATH", DB_FULL_PATH);
    }

    /**
     * Left empty because the tables come with the copied asset file, plus the ones
     * manuallyCreateTable adds.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.i("Test", "Update version");
        }
    }

    /**
     * Calls checkversion before checkDb, and checkversion stores the current version name as it
     * runs, so a version change causes one copy. Example: stored "1.0" and installed "1.1" copy
     * even though the file exists; on the next start "1.1" is stored and the file is present, so
     * nothing is copied.
     */
    public void createDb(boolean versionChange) {
        boolean chkverres = checkversion();
        boolean dbexist = checkDb();
        if (!dbexist || chkverres) {
            copyDataBase();
        }
    }

    /**
     * Adds three tables; IF NOT EXISTS makes repeat calls harmless and keeps existing rows. The
     * shared handle is left open afterwards.
     */
    public void manuallyCreateTable() {
        db = openDataBase();
        String plaza_list = "create table IF NOT EXISTS  plaza_version(id INTEGER PRIMARY KEY AUTOINCREMENT , plaza_id VARCHAR, plaza_description VARCHAR, plaza_ip_address VARCHAR," +
                " plaza_latitude VARCHAR, plaza_longitude VARCHAR, plaza_address VARCHAR, plaza_phone VARCHAR, shortDescription VARCHAR)";


        // p_name is UNIQUE, so a second row with the same name is rejected under SQLite's default
        // conflict rule.
        String query = "create table IF NOT EXISTS  payment_charges(id  INTEGER PRIMARY KEY AUTOINCREMENT , p_name VARCHAR NOT NULL  UNIQUE , service_charge VARCHAR)";

        String query_app_info = "create table IF NOT EXISTS  app_info(id  INTEGER PRIMARY KEY AUTOINCREMENT , skip VARCHAR , update_message VARCHAR , button_text VARCHAR , title VARCHAR)";
        db.execSQL(query);
        db.execSQL(query_app_info);
        db.execSQL(plaza_list);

    }

    /**
     * Closes the shared static handle, so it also ends a handle that a static method opened.
     */
    @Override
    public void close() {
        if (db != null) {
            db.close();
        }
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    private void copyDataBase() {

        // Streams the asset in 1024-byte chunks until read returns -1 or 0: a 3000-byte asset is
        // written as 1024, 1024 and 952 bytes. FileOutputStream truncates the target, so any
        // existing database file is replaced.
        byte[] arrByte = new byte[1024];
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getAssets().open(DB_NAME);
            File dbFolder = new File(DB_PATH);
            // Creates the databases directory when it does not exist yet; mkdir creates only the
            // last level of the path.
            if (!dbFolder.exists())
                dbFolder.mkdir();

            os = new FileOutputStream(DB_PATH + DB_NAME);
            while (true) {
                int length = in.read(arrByte);
                if (length <= 0)
                    break;
                os.write(arrByte, 0, length);
            }
            os.flush();
            in.close();
            os.close();

        } catch (IOException e) {
            // An IOException is printed and swallowed, so createDb never sees it. The stored
            // version is dropped, so the next start copies again.
            e.printStackTrace();
            context.getSharedPreferences("MiscPrefsFile", Context.MODE_PRIVATE).edit().remove("Current Version").commit();
        } finally {
            // Closes the streams when the try block failed before reaching its own close calls;
            // exceptions from closing are ignored.
            try {
                if (in != null)
                    in.close();
            } catch (IOException ignored) {
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copping the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDb() {
        // Opens without CREATE_IF_NECESSARY, so a missing or unreadable file throws and leaves db
        // null. A successful open is closed at once, leaving db non-null but closed, and
        // openDataBase later reopens it.
        db = null;
        try {
            db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null)
            db.close();
        return db != null ? true : false;
    }

    /**
     * @return check version
     */
    private boolean checkversion() {
        // Writes the installed version name before comparing, so the result is true only on the
        // first call after an install or update; a missing stored value on the first run also
        // counts as different. If the package lookup throws, nothing is stored and false is
        // returned.
        boolean bVersionDiffer = false;
        String currentversion = null;
        String MISC_PREFS = "MiscPrefsFile";
        PackageManager manager = context.getPackageManager();
        PackageInfo info;

        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            String Versionname = info.versionName;

            SharedPreferences miscPrefs = context.getSharedPreferences(
                    MISC_PREFS, Context.MODE_PRIVATE);

            currentversion = miscPrefs.getString("Current Version", null);
            Log.v("getting version name", "getAppVersionToPrefs: got " + currentversion);

            miscPrefs.edit().putString("Current Version", Versionname)
                    .commit();

            Log.v("settinf version name", "setAppVersionToPrefs: set app version to prefs" + Versionname);

            if (!Versionname.equals(currentversion)) {
                bVersionDiffer = true;
            }

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return bVersionDiffer;

    }

    /**
     * Open The Current Db
     *
     * @return SQLiteDatabase
     * @throws SQLException
     */
    public static SQLiteDatabase openDataBase() throws SQLException {

        // Reopens only when the handle is null or closed, so consecutive callers share one open
        // connection. CREATE_IF_NECESSARY makes an absent file into a new empty database instead
        // of an error. On failure the trace is printed and db is returned unchanged, which may be
        // null or a closed handle.
        try {
            if (db == null) {
                db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                        SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            } else if (!db.isOpen()) {
                db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                        SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return db;
    }


    /**
     * Decode base64
     *
     * @param result
     * @return String
     */
    public static String decodebase64(String result) {
        // If decoding or charset conversion throws, the initial empty response is returned. After
        // decoding, each backslash-quote pair becomes a plain quote, so decoded text a\"b yields
        // a"b.
        String response = "";
        try {
            byte[] data = Base64.decode(result, Base64.DEFAULT);
            response = new String(data, "UTF-8");
            String replacestring = "\\\"";
            // Unescape escaped double quotes
            response = response.replace(replacestring, "\"");


        } catch (Exception e) {
            e.toString();
        }
        return response;
    }


    /**
     * Insertion of data
     *
     * @param data
     */
    public boolean insertData(List<Datum> data) {
        // Closes the static handle and switches to the helper's writable database, which
        // insertevents then uses through the same field. The events table is cleared even when the
        // list is empty, so an empty list empties it. Errors from delete or insert are logged, not
        // returned.
        db = openDataBase();
        if (db != null)
            db.close();
        db = this.getWritableDatabase();
        try {
            db.delete("events", null, null);
            insertevents(data);
        } catch (Exception e) {
            Logger.e(TAG, "Insert Data base delete ->> Exception" + e.getMessage());
        }
        db.close();
        return true;
    }

    /**
     * added values of events
     *
     * @param listData
     */
    public void insertevents(List<Datum> listData) {
        // Precondition: db is open and writable, as insertData arranges; this method neither opens
        // nor closes it. Rows whose id is null are skipped, and lane and voice_message get the
        // fixed values "0" and "non". Insert results are not checked: db.insert returns -1 on
        // error and the loop goes on.
        Iterator<Datum> itr = listData.iterator();
        if (listData.size() > 0) {
            try {
                db.delete("events", null, null);
            } catch (Exception e) {
                Logger.e(TAG, "Insert Data base delete ->> Exception" + e.getMessage());
            }
        }
        while (itr.hasNext()) {
            Datum data_iterate = itr.next();
            if (data_iterate.getId() != null) {
                ContentValues content = new ContentValues();
                content.put("id", data_iterate.getId());
                content.put("name", data_iterate.getEventName());
                content.put("Item_category", data_iterate.getGroupName());
                content.put("latitute", data_iterate.getOrigLat());
                content.put("longitude", data_iterate.getOrigLong());
                content.put("description", data_iterate.getDescription());
                content.put("lane", "0");
                content.put("voice_message", "non");
                db.insert("events", null, content);
            }
        }

    }

    /**
     * @return from database iterage values
     */
    public static ArrayList<AllEventDataBean> getVoiceData() {
        // Coordinates are read as text and parsed with Double.parseDouble. A null or non-numeric
        // value throws, which ends the loop and returns the rows read so far. The shared handle is
        // closed in finally.
        db = openDataBase();
        ArrayList<AllEventDataBean> dataBean = new ArrayList<>();
        String query = "Select * from events";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                AllEventDataBean bean = new AllEventDataBean();
                Double lat = Double.parseDouble(cursor.getString(cursor.getColumnIndex("latitute")));
                Double lon = Double.parseDouble(cursor.getString(cursor.getColumnIndex("longitude")));
                bean.setLatLng(new LatLng(lat, lon));
                bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                bean.setEventCategory(cursor.getString(cursor.getColumnIndex("Item_category")));
                bean.setEventName(cursor.getString(cursor.getColumnIndex("name")));

                dataBean.add(bean);

                Log.d("DB Helper", "<--------ItemCategory---------->" + cursor.getString(cursor.getColumnIndex("name")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataBean;


    }


    /**
     * @return new Array of Voice toggle button Setting
     */
    public static ArrayList<EventList> getSetting(String type) {
        // type is joined into the SQL as the table name. The code calls moveToFirst and then runs
        // a do-while, so on an empty table the first read throws; the catch prints it and an empty
        // list is returned.
        db = openDataBase();
        ArrayList<EventList> jsonArray = new ArrayList<>();
        String query = "Select * from " + type;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            cursor.moveToFirst();

            do {
                EventList list = new EventList();
                list.setEventName(cursor.getString(cursor.getColumnIndex("eventName")));
                list.setDisplayName(cursor.getString(cursor.getColumnIndex("displayName")));
                list.setType(cursor.getString(cursor.getColumnIndex("eventType")));
                jsonArray.add(list);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return jsonArray;


    }


    /**
     * @param data
     * @param tbl
     * @return current value of the setting, or -1
     */
    public static int getSetting(String data, String tbl) {
        // Returns the value column of the first row whose eventName equals data. When no row
        // matches, reading value from the empty cursor throws and the catch leaves status at -1; a
        // missing table also gives -1. Example: a row with eventName X and value 1, queried with
        // X, returns 1.
        db = openDataBase();

        int status = -1;
        String query = "Select value from '" + tbl + "' where eventName=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, new String[]{data});
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex("value"));
            } else
                status = cursor.getInt(cursor.getColumnIndex("value"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null)
            db.close();
        if (cursor != null)
            cursor.close();
        return status;
    }


    /**
     * Returns the number of rows updated: 0 when no row has that eventName, and more than 1 if the
     * name repeats. db.update is outside any try, so an error here reaches the caller.
     */
    public static int setSetting(String data, int value, String tbl) {
        db = openDataBase();
        ContentValues args = new ContentValues();
        args.put("value", value);
        int responce = db.update(tbl, args, "eventName =?", new String[]{data});
        if (db != null)
            db.close(); // Closing database connection
        return responce;

    }

    /**
     * @return userSetting
     */

    public static ArrayList<GetUserSetting> getUserSetting() {

        // A two-level lookup: each userSetting row with value 1 names a category, and every events
        // row in that category becomes one entry, so the result is flat across categories. The
        // previous inner cursor is closed before mCursor is reused. Coordinates are read with
        // getDouble here, not parsed from text.
        ArrayList<GetUserSetting> getUserSettings = new ArrayList<>();
        db = openDataBase();
        String query = "Select * from userSetting where value=1";
        Cursor cursor = null;
        Cursor mCursor = null;
        try {
            cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {

                String eventName = cursor.getString(cursor.getColumnIndex("eventName"));

                String main_query = "select * from events where Item_category= '" + eventName + "'";
                if (mCursor != null)
                    mCursor.close();
                mCursor = db.rawQuery(main_query, null);
                while (mCursor.moveToNext()) {
                    GetUserSetting setting = new GetUserSetting();
                    setting.setEventName(mCursor.getString(mCursor.getColumnIndex("name")));
                    setting.setDescription(mCursor.getString(mCursor.getColumnIndex("description")));
                    setting.setItem_category(mCursor.getString(mCursor.getColumnIndex("Item_category")));
                    setting.setLatitute(mCursor.getDouble(mCursor.getColumnIndex("latitute")));
                    setting.setLongitude(mCursor.getDouble(mCursor.getColumnIndex("longitude")));
                    getUserSettings.add(setting);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null)
            db.close();
        if (cursor != null)
            cursor.close();
        if (mCursor != null)
            mCursor.close();

        return getUserSettings;
    }


    /**
     * @return Place Api Array
     */

    public static ArrayList<String> getPlacesApi() {

        ArrayList<String> getUserSettings = new ArrayList<>();
        db = openDataBase();
        // Returns, in table order, the eventName of every userSetting row with value 1 and
        // eventType 'E'.
        String query = "Select * from userSetting where value=1 and eventType='E' ";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {

                getUserSettings.add(cursor.getString(cursor.getColumnIndex("eventName")));
                Log.d("getuserSettings ", getUserSettings.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return getUserSettings;

    }

    /**
     * @param eventType
     * @return emergency entries of the given category
     */

    public static ArrayList<SpeechRecognitionBeen> getVoiceList(String eventType) {

        // Every entry gets sno "1". As in getSetting(String), an empty result makes the first read
        // throw, so the list comes back empty. The handle is closed before the cursor.
        ArrayList<SpeechRecognitionBeen> getUserSettings = new ArrayList<>();
        db = openDataBase();
        String query = "Select * from emergency where Item_category=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, new String[]{eventType});
            cursor.moveToFirst();
            do {
                SpeechRecognitionBeen setting = new SpeechRecognitionBeen();
                setting.setSno("1");
                setting.setLatLng(new LatLng(cursor.getDouble(cursor.getColumnIndex("latitute")),
                        cursor.getDouble(cursor.getColumnIndex("longitude"))));
                setting.setLatLng(new LatLng(cursor.getDouble(cursor.getColumnIndex("latitute")),
                        cursor.getDouble(cursor.getColumnIndex("longitude"))));
                setting.setEventName(cursor.getString(cursor.getColumnIndex("name")));
                setting.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                setting.setEventCategory(cursor.getString(cursor.getColumnIndex("Item_category")));
                setting.setVoice_message(cursor.getString(cursor.getColumnIndex("voice_message")));
                getUserSettings.add(setting);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        if (cursor != null) {
            cursor.close();
        }
        return getUserSettings;
    }

    /**
     * @return names of the 'events' settings, except SharpTurn
     *
     */
    public static ArrayList getEventLog() {
        // Returns an untyped list of the eventName strings of 'events'-type settings other than
        // SharpTurn. No matching rows gives an empty list through the caught exception.
        ArrayList eventItem = new ArrayList<>();
        db = openDataBase();
        String query = "Select * from userSetting where eventType='events' and eventName !='SharpTurn' ";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            do {
                eventItem.add(cursor.getString(cursor.getColumnIndex("eventName")));
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        if (cursor != null) {
            cursor.close();
        }
        return eventItem;
    }


    /**
     * set latest locations
     *
     * @param location
     */
    public static void insertLocation(final Location location) {

        // Null locations are ignored. The delete keeps only the 10 newest ids before the insert,
        // so the table holds at most 11 rows afterwards: with ids 1 to 12, ids 1 and 2 are
        // removed, 3 to 12 are kept and the new row is added.
        if(location!=null) {
            db = openDataBase();
            String deleteQuery = "DELETE FROM latest_location where id NOT IN(SELECT id from latest_location order by id desc LIMIT 10)";
            try {
                db.execSQL(deleteQuery);
                ContentValues contentValues = new ContentValues();
                contentValues.put("lat", location.getLatitude());
                contentValues.put("lng", location.getLongitude());
                db.insert("latest_location", null, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * @return Latest Location
     */
    public static ArrayList<LatLng> getLatestLocation() {
        // Reads newest first and stops after 10 rows: once the counter i reaches 10 the loop
        // condition is false, so the 11th row that insertLocation may leave is not returned.
        // Because moveToFirst is checked, an empty table gives an empty list.
        ArrayList<LatLng> arrayList = new ArrayList<>();
        db = openDataBase();
        //Retrieve the values
        String sqlQuery = "SELECT * FROM latest_location order by id desc";
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(sqlQuery, null);
            int i = 0;
            if (mCursor.moveToFirst()) {
                do {
                    i = i + 1;
                    Double lat = mCursor.getDouble(mCursor.getColumnIndexOrThrow("lat"));
                    Double lng = mCursor.getDouble(mCursor.getColumnIndexOrThrow("lng"));
                    arrayList.add(new LatLng(lat, lng));
                } while (i == 10 ? false : mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }

        }
        return arrayList;
    }


    /**
     * @return Voice Setting
     */
    public static ArrayList<String> getVoiceSetting() {
        // Returns the eventName of every voiceSetting row whose value is 0, or an empty list when
        // there are none; the moveToFirst check avoids the exception path that the do-while
        // readers above take.
        ArrayList<String> filterList = new ArrayList<>();
        db = openDataBase();
        //Retrieve the values
        String sqlQuery = "SELECT eventName FROM voiceSetting where value=0";
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(sqlQuery, null);
            if (mCursor.moveToFirst()) {
                do {
                    filterList.add(mCursor.getString(mCursor.getColumnIndex("eventName")));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }

        }
        return filterList;
    }


}
