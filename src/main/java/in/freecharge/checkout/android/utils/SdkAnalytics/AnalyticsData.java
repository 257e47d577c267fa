package in.freecharge.checkout.android.utils.SdkAnalytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.freecharge.checkout.android.utils.FreechargeSdkLogs;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this handles the database interaction for Analytics
 */
public class AnalyticsData extends SQLiteOpenHelper implements AnalyticsDataContract {
    private static long lastTime;

    public AnalyticsData(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops every queued event.
        super(context, "ANALYTICS_DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The TIMESTAMP default is never used by insertData, which always supplies its own string.
        db.execSQL("CREATE TABLE ANALYTICS ( DATA BLOB, TIMESTAMP DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS ANALYTICS");
        onCreate(db);
    }

    /**
     * inserts analytics data into db
     * returns return value of db.insert
     *
     * @param analyticsParams analytics params
     * @return rowid
     * @throws Exception
     */
    public long insertData(Map<String, Object> analyticsParams) throws Exception {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues insertValues = new ContentValues();
        // Params are stored as JSON bytes in the platform default charset; getData decodes them
        // with that same default.
        insertValues.put("DATA", (new JSONObject(analyticsParams)).toString().getBytes());

        // Milliseconds, sortable as text and unique in the process, so that ORDER BY TIMESTAMP is the
        // order of insertion and deleteData removes only the event that was sent.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        String timeStamp = String.format(Locale.US, "%tF %<tT.%<tL", lastTime);
        insertValues.put("TIMESTAMP", timeStamp);

        // insert returns -1 on failure instead of throwing.
        return db.insert("ANALYTICS", null, insertValues);
    }

    /**
     * returns top most first in first out record data from db
     *
     * @return analytics params
     * @throws Exception
     */
    public String getData() throws Exception {
        String requestString = null;
        SQLiteDatabase db = getReadableDatabase();
        String[] projection = {"DATA", "TIMESTAMP"};
        String sortOrder = "TIMESTAMP ASC";

        // Limit "1" reads a single record; null is returned when the table is empty or the stored
        // JSON does not parse.
        Cursor cursor = db.query("ANALYTICS", projection, null, null, null, null, sortOrder, "1");
        if (cursor != null && cursor.moveToFirst()) {
            byte[] rawRequestData = cursor.getBlob(cursor.getColumnIndex("DATA"));
            String timeStamp = cursor.getString(cursor.getColumnIndex("TIMESTAMP"));
            try {
                String requestParam = new String(rawRequestData);
                JSONObject requestJson = new JSONObject(requestParam);
                // The stored TIMESTAMP goes into the payload so it can be passed back to
                // deleteData once this record is delivered.
                requestJson.put("TIMESTAMP", timeStamp);
                requestString = requestJson.toString();
            } catch (JSONException e) {
                FreechargeSdkLogs.e(e.getMessage());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return requestString;
    }

    /**
     * deletes data from db on the basis of given timestamp
     * return number of rows deleted
     *
     * @param timeStamp timestamp
     * @return number of rows deleted
     * @throws Exception
     */
    public int deleteData(String timeStamp) throws Exception {
        SQLiteDatabase db = getWritableDatabase();

        String selection = "TIMESTAMP = ?";
        String[] selectionArgs = {timeStamp};
        // Every row with an equal TIMESTAMP string is removed, not just one; the result is the
        // count, 0 when nothing matched.
        return db.delete("ANALYTICS", selection, selectionArgs);
    }
}
