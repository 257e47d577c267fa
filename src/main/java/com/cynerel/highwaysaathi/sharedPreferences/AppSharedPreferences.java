/*
 * Stores the app's settings and user data as typed key-value pairs in one private
 * SharedPreferences file named MyPrefs, through static methods only. Each setter opens the file,
 * puts one or a few keys into a single Editor and commits on the calling thread. Each getter
 * reopens the file and reads one key, returning a hard-coded default when the key is absent. The
 * class keeps no fields, so the file is the only shared state: a value written by one method is
 * seen by every getter of the same key, and several setters write the same key. A key must be
 * written and read with the same type or the read throws ClassCastException, which only getAppInfo
 * and getServiceChrages catch; AppClear erases every key at once, after which each getter falls
 * back to its default.
 */
package com.cynerel.highwaysaathi.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;

import com.cynerel.highwaysaathi.utility.Logger;

/**
 * Holds no fields; every method takes a Context only to open MyPrefs, so any Context of the app
 * reaches the same data.
 */
public class AppSharedPreferences {

    /**
     * Writes a caller-chosen key as a String, so it shares one namespace with every fixed key in
     * this class; reusing one of those keys replaces its value, and if that key is read elsewhere
     * with getInt or getBoolean, that read then throws ClassCastException.
     */
    public static void setSharedPreferences(Context mContext, String Key, String Value) {
        Logger.e("AppSharedPreferences", "<-------------------- " + Key + "------------------------>" + Value);
        // MODE_PRIVATE with the fixed name MyPrefs is used in every method, so all keys live in
        // one file; the framework keeps one instance per name, so reopening it in each call does
        // not reread the file from disk each time.
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // A null Value makes putString behave like remove, so a later getSharedPreferences for
        // this Key returns null again.
        editor.putString(Key, Value);
        // commit writes to disk before returning and reports success as a boolean; that result is
        // dropped here, so the caller cannot tell whether the write reached storage.
        editor.commit();
    }

    /**
     * Unlike the fixed getters, this returns null, not a string default, when the key is absent,
     * so callers must null-check; a key holding a non-String value throws ClassCastException.
     */
    public static String getSharedPreferences(Context mContext, String Key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString(Key, null);
    }

    /**
     * Saves a registration id under the key UserId, which getDeviceRegId reads back.
     */
    public static boolean storeDeviceRegId(Context mContext, String devReg) {
        Logger.e("AppSharedPreferences", "<-------------------- storeDeviceId ------------------------>" + devReg);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // Empty strings and the literal text "null" are skipped along with null. Example:
        // storeDeviceRegId(ctx, "null") puts nothing, so getDeviceRegId keeps returning the
        // earlier id, or "0" if none was ever stored.
        if (devReg != null && !devReg.equals("") && !devReg.equals("null")) {
            editor.putString("UserId", devReg);
        }
        // commit still runs when nothing was put; an empty edit leaves the stored values
        // unchanged.
        editor.commit();
        // Every store and set method in this class returns false whatever commit reports, so the
        // return value never signals success or failure.
        return false;
    }

    public static String getDeviceRegId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to the string "0", not null, so a missing id and one stored as "0" look the
        // same to callers.
        return sharedPreferences.getString("UserId", "0");
    }


    /**
     * The three values go into one Editor, so one commit applies them together as a batch; a null
     * argument removes its key, and the matching getter then returns "".
     */
    public static boolean storeUserStatus(Context mContext, String userStatus, String vehicleNumber, String utype) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("User_Login_Status", userStatus);
        editor.putString("VehicleNumber", vehicleNumber);
        editor.putString("VehicleUserType", utype);
        editor.commit();
        return false;
    }


    /**
     * getUserStatus, getUserVehicleNumber and getUserType read the keys that storeUserStatus
     * writes together, each returning "" when its key is missing.
     */
    public static String getUserStatus(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("User_Login_Status", "");
    }

    public static String getUserVehicleNumber(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("VehicleNumber", "");
    }

    public static String getUserType(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("VehicleUserType", "");
    }

    /**
     * Only ever sets otpverify to true; no method here writes false, so the flag stays set until
     * AppClear erases the whole file, after which isOtpVerify returns false.
     */
    public static boolean storeOtpVerify(Context mContext) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("otpverify", true);
        editor.commit();
        return false;
    }

    /**
     * A one-way flag like otpverify: firstform becomes true here and goes back to false only when
     * AppClear empties the file.
     */
    public static boolean storeFirstForm(Context mContext) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("firstform", true);
        editor.commit();
        return false;
    }

    /**
     * secondform follows the same rule as firstform: set true here, reset only by AppClear.
     */
    public static boolean storeSecondForm(Context mContext) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("secondform", true);
        editor.commit();
        return false;
    }


    /**
     * false is returned both on a fresh install and after AppClear, since the key is then absent.
     */
    public static boolean isOtpVerify(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("otpverify", false);
    }

    public static boolean isFirstFormFilled(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("firstform", false);
    }

    public static boolean isSecondFormfilled(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("secondform", false);
    }

    /**
     * The count is stored with putInt, so getFetchDataCount must read it with getInt; reading
     * FetchDataCount as another type would throw.
     */
    public static boolean storeFetchDataCount(Context mContext, int count) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("FetchDataCount", count);
        editor.commit();
        return false;
    }

    public static int getFetchDataCount(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The -1 default separates a count that was never stored from a stored 0: a fresh install
        // returns -1, and after storeFetchDataCount(ctx, 0) the same call returns 0.
        return sharedPreferences.getInt("FetchDataCount", -1);

    }

    /**
     * location must not be null, since getLatitude is called on it before anything is written.
     */
    public static boolean setCurrentLocation(Context mContext, Location location) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // SharedPreferences has no double type, so each coordinate is kept as its raw IEEE 754 bit
        // pattern in a long; longBitsToDouble turns it back into the same double, with no loss
        // that a float would bring. Example: a latitude of 12.5 is stored as
        // doubleToLongBits(12.5) and read back as exactly 12.5.
        editor.putLong("Latitude", Double.doubleToLongBits(location.getLatitude()));
        editor.putLong("Longitude", Double.doubleToLongBits(location.getLongitude()));
        editor.commit();
        return false;
    }


    public static double getCurrentLatitude(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The default long 0 has the bit pattern of 0.0, so with nothing stored this returns 0.0,
        // the same value as a stored latitude on the equator.
        return Double.longBitsToDouble(sharedPreferences.getLong("Latitude", 0));
    }


    public static double getCurrentLongitude(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Reads the Longitude bits committed in the same edit as Latitude; when absent, 0L also
        // becomes 0.0 here.
        return Double.longBitsToDouble(sharedPreferences.getLong("Longitude", 0));
    }

    /**
     * Writes user_tool_login, the same key storeTollLogin writes, so getTollLoggerin and
     * getTollLogin both return whichever of the two setters committed last.
     */
    public static boolean storeTollLoggerin(Context mContext, String userStatus) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("user_tool_login", userStatus);
        editor.commit();
        return false;
    }


    public static String getTollLoggerin(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_tool_login", "");
    }


    /**
     * db_version is a plain int; getDbVersion returns 0 until the first store, so any version
     * stored above 0 can be told apart from none.
     */
    public static boolean storeDbVersion(Context mContext, int db_version) {
        Logger.e("AppSharedPreferences", "<-------------------- dbVersion------------------------>" + db_version);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("db_version", db_version);
        editor.commit();
        return false;
    }


    public static int getDbVersion(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("db_version", 0);
    }

    /**
     * Writes the boolean key user_medical_info, which is separate from the five keys
     * storeMedicalInfo writes; getMedical reads it with default false.
     */
    public static boolean storeMedical(Context mContext, boolean medical) {
        Logger.e("AppSharedPreferences", "<-------------------- storeMedical ------------------------>" + medical);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("user_medical_info", medical);
        editor.commit();
        return false;
    }

    public static boolean getMedical(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("user_medical_info", false);
    }

    /**
     * Writes mobile_number, the same key storeBasicInfo writes, so getMobileNumber returns
     * whichever of the two committed last.
     */
    public static boolean storeMobileNumber(Context mContext, String contact) {
        Logger.e("AppSharedPreferences", "<-------------------- storeMedical ------------------------>" + contact);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("mobile_number", contact);
        editor.commit();
        return false;
    }

    /**
     * update_tracking holds a String that getUpdateTracking returns, or "" when it was never set
     * or the file was cleared.
     */
    public static boolean setUpdateTracking(Context mContext, String tracking) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUpdateTracking ------------------------>" + tracking);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("update_tracking", tracking);
        editor.commit();
        return false;
    }

    public static String getUpdateTracking(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("update_tracking", "");
    }

    /**
     * auto_voice is stored as an int and must be read with getInt, as getVoiceSubscribe does.
     */
    public static boolean storeVoiceSubscribe(Context mContext, int voice) {
        Logger.e("AppSharedPreferences", "<-------------------- storeMedical ------------------------>" + voice);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("auto_voice", voice);
        editor.commit();
        return false;
    }

    public static int getVoiceSubscribe(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to 1, not 0, so on a fresh or cleared store the setting reads as 1 until a
        // different value is stored.
        return sharedPreferences.getInt("auto_voice", 1);
    }


    /**
     * The two numbers and the email are committed in one edit; a null argument removes its key, so
     * the matching getter falls back to its fixed default.
     */
    public static boolean storePhoneEmails(Context mContext, String Phoneone, String Phonetwo, String Emailid) {
        Logger.e("AppSharedPreferences", "<--------------------  storeUserStatus ------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("Phoneno1", Phoneone);
        editor.putString("Phoneno2", Phonetwo);
        editor.putString("Emailid", Emailid);
        editor.commit();
        return false;
    }

    public static String getPhoneNumberOne(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // When Phoneno1 is absent this returns a hard-coded fallback number rather than "", so the
        // result is empty only if an empty string was stored.
        return sharedPreferences.getString("Phoneno1", "18005550100");
    }

    public static String getPhoneNumbertwo(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Phoneno2 falls back to the same hard-coded number as Phoneno1, so both getters agree on
        // a fresh install.
        return sharedPreferences.getString("Phoneno2", "18005550100");
    }

    public static String getemailId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Emailid falls back to a fixed address when absent, like the phone getters.
        return sharedPreferences.getString("Emailid", "support@helpdesk.example");
    }


    /**
     * Writes user_name and mobile_number, which storeFirstName and storeMobileNumber also write,
     * plus user_email; the last commit to each key wins. Example: storeBasicInfo(ctx, "A", "e",
     * "1") then storeFirstName(ctx, "B") leaves getUserName returning "B" and getMobileNumber
     * returning "1".
     */
    public static boolean storeBasicInfo(Context mContext, String userName, String userEmail, String userPhone) {
        Logger.e("AppSharedPreferences", "<--------------------  storeBasicInfo ------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("user_name", userName);
        editor.putString("user_email", userEmail);
        editor.putString("mobile_number", userPhone);
        editor.commit();
        return false;
    }

    /**
     * Writes only user_name, leaving the user_email and mobile_number values from storeBasicInfo
     * untouched.
     */
    public static boolean storeFirstName(Context mContext, String userName) {
        Logger.e("AppSharedPreferences", "<--------------------  storeLastName ------------------------>" + userName);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("user_name", userName);
        editor.commit();
        return false;
    }

    /**
     * user_lname is written only here and read by getUserLastName, which returns "" until then.
     */
    public static boolean storeLastName(Context mContext, String lastname) {
        Logger.e("AppSharedPreferences", "<--------------------  storeLastName ------------------------>" + lastname);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("user_lname", lastname);
        editor.commit();
        return false;
    }

    public static String getUserLastName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_lname", "");
    }


    public static String getUserName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_name", "");
    }

    public static String getUserEmail(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_email", "");
    }

    public static String getMobileNumber(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("mobile_number", "");
    }

    /**
     * The five medical fields are committed together; blood_group is the only int among them, so
     * getBloodGroup reads it with getInt while the other four getters use getString.
     */
    public static boolean storeMedicalInfo(Context mContext, String dob, String diabetes, String gender, int blood_group, String others) {
        Logger.e("AppSharedPreferences", "<--------------------  storeUserStatus ------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("user_dob", dob);
        editor.putString("user_diabetes", diabetes);
        editor.putString("user_gender", gender);
        editor.putInt("user_bloodgroup", blood_group);
        editor.putString("user_others", others);
        editor.commit();
        return false;
    }

    public static String getUserDob(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_dob", "");
    }

    public static String getUserDiabetes(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_diabetes", "");
    }

    public static String getUserGender(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_gender", "");
    }

    public static int getBloodGroup(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Returns 0 when no blood group was stored, which a caller cannot tell apart from a stored
        // 0.
        return sharedPreferences.getInt("user_bloodgroup", 0);
    }

    public static String getUserOthers(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_others", "");
    }

    /**
     * Stores the given name under account_name, read back by getPlazaAccountName with default "".
     */
    public static boolean storePlazaAccountName(Context mContext, String userName) {
        Logger.e("AppSharedPreferences", "<-------------------- storePlazaAccountName------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("account_name", userName);
        editor.commit();
        return false;
    }

    public static String getPlazaAccountName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("account_name", "");
    }

    /**
     * AppUpdate is a boxed Boolean; null throws NullPointerException when it is unboxed for
     * putBoolean, before anything is committed.
     */
    public static boolean storeAppUpdate(Context mContext, Boolean AppUpdate) {
        Logger.e("AppSharedPreferences", "<-------------------- storeAppUpdate------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("app_update", AppUpdate);
        editor.commit();
        return false;
    }

    public static boolean getAppUpdate(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh or cleared store reports app_update as true until
        // storeAppUpdate(ctx, false) is committed.
        return sharedPreferences.getBoolean("app_update", true);
    }

    /**
     * plaza_version is kept as a String, unlike the int versions below, so it must be compared as
     * text or parsed first.
     */
    public static boolean setplazaversion(Context mContext, String Version) {
        Logger.e("AppSharedPreferences", "<-------------------- plazavesrion------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("plaza_version", Version);
        editor.commit();
        return false;
    }

    public static String getplazaversion(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The default is the string "0", so an unset plaza version reads as "0", not "".
        return sharedPreferences.getString("plaza_version", "0");
    }

    /**
     * Writes the int key local_api_version; with server_api_version and server_min_apk_version
     * these are three independent keys, and nothing in this class compares them.
     */
    public static boolean setlocalappversion(Context mContext, int Version) {
        Logger.e("AppSharedPreferences", "<-------------------- plazavesrion------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("local_api_version", Version);
        editor.commit();
        return false;
    }

    public static int getlocalappversion(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("local_api_version", 0);
    }

    /**
     * The message text arrives in the parameter named Version and is stored under update_message.
     */
    public static boolean setUpdateMessage(Context mContext, String Version) {
        Logger.e("AppSharedPreferences", "<-------------------- setUpdateMessage------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("update_message", Version);
        editor.commit();
        return false;
    }

    public static String getUpdateMessage(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The fallback text contains a newline escape, so it spans two lines wherever it is shown
        // as is.
        return sharedPreferences.getString("update_message", "Some New Update are required. \n Please Update your App");
    }


    /**
     * Writes server_api_version; getserverappversion returns 0 until it is set.
     */
    public static boolean setserverappversion(Context mContext, int Version) {
        Logger.e("AppSharedPreferences", "<-------------------- plazavesrion------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("server_api_version", Version);
        editor.commit();
        return false;
    }

    public static int getserverappversion(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("server_api_version", 0);
    }

    /**
     * Writes server_min_apk_version; getAppMinVersion returns 0 until the first store, and again
     * after AppClear.
     */
    public static boolean setAppMinVersion(Context mContext, int Version) {
        Logger.e("AppSharedPreferences", "<-------------------- setAppMinVersion------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("server_min_apk_version", Version);
        editor.commit();
        return false;
    }

    public static int getAppMinVersion(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("server_min_apk_version", 0);
    }

    /**
     * The id is stored as a String under plaza_id, carried in the parameter named Version.
     */
    public static boolean setPlazaId(Context mContext, String Version) {
        Logger.e("AppSharedPreferences", "<-------------------- setPlazaId------------------------>" + Version);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("plaza_id", Version);
        editor.commit();
        return false;
    }

    public static String getPlazaId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // plaza_id, plaza_name, plaza and plaza_amount all default to the string "0", not "", so
        // an unset value reads as the text "0" and a check for empty will not detect it.
        return sharedPreferences.getString("plaza_id", "0");
    }

    public static boolean setPlazaName(Context mContext, String Version) {
        Logger.e("AppSharedPreferences", "<-------------------- setPlazaName------------------------>" + Version);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("plaza_name", Version);
        editor.commit();
        return false;
    }

    public static String getPlazaName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("plaza_name", "0");
    }

    /**
     * plaza is a String key of its own, separate from plaza_id and plaza_name.
     */
    public static boolean setPlaza(Context mContext, String plaza) {
        Logger.e("AppSharedPreferences", "<-------------------- setPlaza------------------------>" + plaza);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("plaza", plaza);
        editor.commit();
        return false;
    }

    public static String getPlaza(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("plaza", "0");
    }

    /**
     * The wallet string and the status flag are committed together; getQuickWallet returns
     * "nodata" and getQuickStatus false when nothing was stored.
     */
    public static boolean storeQuickPayment(Context mContext, boolean status, String wallet) {
        Logger.e("AppSharedPreferences", "<--------------------  storeUserStatus ------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("quick_wallet", wallet);
        editor.putBoolean("quick_status", status);
        editor.commit();
        return false;
    }

    public static String getQuickWallet(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("quick_wallet", "nodata");
    }

    public static boolean getQuickStatus(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("quick_status", false);
    }

    /**
     * call is a boxed Boolean, so null fails when it is unboxed for putBoolean.
     */
    public static boolean setcallDialog(Context mContext, Boolean call) {
        Logger.e("AppSharedPreferences", "<-------------------- setcallDialog------------------------>" + call);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("calldialog", call);
        editor.commit();
        return false;
    }

    public static Boolean getcallDialog(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The primitive read is boxed on return, so the result is never null; a missing key gives
        // false.
        return sharedPreferences.getBoolean("calldialog", false);
    }

    /**
     * plazaAmount is kept as a String; getPlazaAmount returns "0" until it is set.
     */
    public static boolean setPlazaAmount(Context mContext, String plazaAmount) {
        Logger.e("AppSharedPreferences", "<-------------------- setPlazaAmount------------------------>" + plazaAmount);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("plaza_amount", plazaAmount);
        editor.commit();
        return false;
    }

    public static String getPlazaAmount(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("plaza_amount", "0");
    }

    /**
     * Removes every key in MyPrefs, including one-way flags such as otpverify and clear_app_new;
     * afterwards each getter returns its own default, for example getFetchDataCount -1,
     * getVoiceSubscribe 1, getAppUpdate true, fetchRechargeTypeId 2 and getDeviceRegId "0".
     */
    public static void AppClear(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // clear() is applied before any puts in the same edit, and this edit has none, so commit
        // leaves the file empty.
        pref.edit().clear().commit();
    }

    /**
     * Writes app_info as an int; getAppInfo also calls this with 0 to replace a value of another
     * type.
     */
    public static boolean setAppInfo(Context mContext, int info) {
        Logger.e("setAppInfo", "<-------------------- setAppInfo------------------------>" + info);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("app_info", info);
        editor.commit();
        return false;
    }

    public static int getAppInfo(Context mContext) {
        // Reads app_info as an int. If something other than an int is stored there, getInt throws
        // ClassCastException; the catch rewrites the key as int 0, and this call returns 0.
        int appInfo = 0;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        try {
            appInfo = sharedPreferences.getInt("app_info", 0);
        } catch (Exception e) {
            // Replacing the value with an int here makes the next getAppInfo succeed.
            AppSharedPreferences.setAppInfo(mContext, 0);
        }
        return appInfo;
    }


    /**
     * Stores the charges text under service_charges as a String.
     */
    public static boolean setServiceChrages(Context mContext, String serviceChrages) {
        Logger.e("setServiceChrages", "<-------------------- setServiceChrages------------------------>" + serviceChrages);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("service_charges", serviceChrages);
        editor.commit();
        return false;
    }

    public static String getServiceChrages(Context mContext) {
        // Reads service_charges as a String, a key of its own, so setAppInfo's int in app_info
        // leaves it alone. The catch stores int 0 in app_info and the method returns "0".
        String appInfo = "0";
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        try {
            // The catch does not rewrite service_charges, so if that key holds a non-String, each
            // later call reads the same value, throws again and returns "0".
            appInfo = sharedPreferences.getString("service_charges", "0");
        } catch (Exception e) {
            AppSharedPreferences.setAppInfo(mContext, 0);
        }
        return appInfo;
    }

    /**
     * oxigen_number holds a String that getOxigenNumber returns, with the string "0" as default.
     */
    public static boolean setOxigenNumber(Context mContext, String contact) {
        Logger.e("AppSharedPreferences", "<-------------------- setOxigenNumber------------------------>" + contact);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("oxigen_number", contact);
        editor.commit();
        return false;
    }

    public static String getOxigenNumber(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("oxigen_number", "0");
    }


    /**
     * pg_id is an int; getPGID returns 0 when it was never set.
     */
    public static boolean setPGId(Context mContext, int pgId) {
        Logger.e("AppSharedPreferences", "<-------------------- setPGId------------------------>" + pgId);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("pg_id", pgId);
        editor.commit();
        return false;
    }

    public static int getPGID(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("pg_id", 0);
    }

    public static boolean getAllSharedPrefClear_new(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to false; AppClear erases this flag along with everything else, so after a
        // clear it reads false until setAllSharedPrefClear_new stores true again.
        return sharedPreferences.getBoolean("clear_app_new", false);
    }

    public static boolean setAllSharedPrefClear_new(Context mContext, boolean data) {
        Logger.e("AppSharedPreferences", "<-------------------- setAllSharedPrefClear mew------------------------>" + data);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("clear_app_new", data);
        editor.commit();
        return false;
    }


    /**
     * Writes the same user_tool_login key as storeTollLoggerin, so either setter replaces the
     * other's value.
     */
    public static boolean storeTollLogin(Context mContext, String userStatus) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("user_tool_login", userStatus);
        editor.commit();
        return false;
    }


    public static String getTollLogin(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("user_tool_login", "");
    }


    /**
     * languageset holds a String that getLanguage returns, or "" when unset.
     */
    public static boolean storeLanguage(Context mContext, String userStatus) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("languageset", userStatus);
        editor.commit();
        return false;
    }


    /**
     * Writes overspeeding; storeOverSpeed writes a different key, overspeed, so a value stored
     * through one pair is not visible through the other.
     */
    public static boolean storeOverSpeeding(Context mContext, String userStatus) {
        Logger.e("AppSharedPreferences", "<-------------------- storeUserStatus------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("overspeeding", userStatus);
        editor.commit();
        return false;
    }


    /**
     * Uses the same filter as storeDeviceRegId: null, "" and "null" leave any earlier gcmKey in
     * place, and the empty edit is still committed.
     */
    public static boolean storeGcmKey(Context mContext, String gcmKey) {
        Logger.e("AppSharedPreferences", "<-------------------- storGcmKey ------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        if (gcmKey != null && !gcmKey.equals("") && !gcmKey.equals("null")) {
            editor.putString("gcmKey", gcmKey);
        }
        editor.commit();
        return false;
    }


    public static String getGcmKeyId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Returns "0" when no key has passed the filter or after AppClear.
        return sharedPreferences.getString("gcmKey", "0");

    }


    /**
     * Unlike most setters this does not log; a null Boolean fails when it is unboxed for
     * putBoolean.
     */
    public static boolean storeisUpdatedOnServer(Context mContext, Boolean isUpdatedOnServer) {
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("isUpdatedOnServer", isUpdatedOnServer);
        editor.commit();
        return false;
    }

    public static String getLanguage(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("languageset", "");
    }

    public static String getOverSpeeding(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("overspeeding", "");
    }


    public static Boolean getisUpdatedOnServer(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Returns false when the key is absent; the primitive is boxed, so the result is never
        // null.
        return sharedPreferences.getBoolean("isUpdatedOnServer", false);
    }

    /**
     * isNameUpdatedV1 is a boolean key that getNameUpdate reads with default false; a null
     * argument fails on unboxing.
     */
    public static boolean storeNameUpdate(Context mContext, Boolean isNameUpdatedV1) {
        Logger.e("AppSharedPreferences", "<-------------------- storeNameUpdate ------------------------>" + isNameUpdatedV1);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("isNameUpdatedV1", isNameUpdatedV1);
        editor.commit();
        return false;
    }

    public static boolean getNameUpdate(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isNameUpdatedV1", false);
    }

    /**
     * fastagloginstatus is a boolean key; getFasTagLoginSession reads false on a fresh or cleared
     * store, and a null argument fails on unboxing.
     */
    public static boolean storeFasTagLoginSession(Context mContext, Boolean fastagloginstatus) {
        Logger.e("AppSharedPreferences", "<-------------------- storeFasTagLoginSession ------------------------>" + fastagloginstatus);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("fastagloginstatus", fastagloginstatus);
        editor.commit();
        return false;
    }

    public static boolean getFasTagLoginSession(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("fastagloginstatus", false);
    }


    /**
     * tracking_serial_number holds a String that getTrackingSerialNumber returns, or "" when
     * unset.
     */
    public static boolean setTrackingSerialNumber(Context mContext, String serialNum) {
        Logger.e("AppSharedPreferences", "<-------------------- storeTrackingSerialNumber ------------------------>" + serialNum);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("tracking_serial_number", serialNum);
        editor.commit();
        return false;
    }

    public static String getTrackingSerialNumber(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("tracking_serial_number", "");
    }

    /**
     * Writes fastagclientId; storeFasTagAPIClientId writes the separate key fastagappclientid, so
     * the two ids never overwrite each other.
     */
    public static boolean storeFasTagClientId(Context mContext, String fastagClientId) {
        Logger.e("AppSharedPreferences", "<-------------------- storeFasTagLoginSession ------------------------>" + fastagClientId);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("fastagclientId", fastagClientId);
        editor.commit();
        return false;
    }

    public static String getFasTagClientId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("fastagclientId", "");
    }

    public static boolean storeFasTagAPIClientId(Context mContext, String fastagClientId) {
        Logger.e("AppSharedPreferences", "<-------------------- storeFasTagLoginSession ------------------------>" + fastagClientId);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("fastagappclientid", fastagClientId);
        editor.commit();
        return false;
    }

    public static String getFasTagAPIClientId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("fastagappclientid", "");
    }


    /**
     * overspeed is read back by getOverSpeed with default "", separately from the overspeeding
     * key.
     */
    public static boolean storeOverSpeed(Context mContext, String fastagClientId) {
        Logger.e("AppSharedPreferences", "<-------------------- storeFasTagLoginSession ------------------------>" + fastagClientId);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("overspeed", fastagClientId);
        editor.commit();
        return false;
    }

    public static String getOverSpeed(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("overspeed", "");
    }

    /**
     * Commits the value under fastagapikey; unlike most neighbouring setters, the value is not
     * added to the log message.
     */
    public static boolean storeFasTagAPIKey(Context mContext, String fastagapikey) {
        Logger.e("AppSharedPreferences", "<-------------------- storeFasTagLoginSession ------------------------>");
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("fastagapikey", fastagapikey);
        editor.commit();
        return false;
    }

    public static String getFasTagAPIKey(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("fastagapikey", "");
    }


    /**
     * targetdevicebssid holds a String that getTargetDeviceBssid returns, or "" when unset.
     */
    public static boolean setTargetDeviceBssid(Context mContext, String bssid) {
        Logger.e("AppSharedPreferences", "<-------------------- setTargetDeviceBssid ------------------------>" + bssid);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("targetdevicebssid", bssid);
        editor.commit();
        return false;
    }

    public static String getTargetDeviceBssid(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("targetdevicebssid", "");
    }


    /**
     * The id is stored as an int and the name as a String in one commit, read back by
     * fetchRechargeTypeId and fetchRechargeTypeName.
     */
    public static boolean storeRechargeType(Context mContext, int rechargeTypeId, String rechargeTypeName) {
        Logger.e("AppSharedPreferences", "<-------------------- storerecharge rechargeTypeId  rechargeTypeName ------------------------>" + rechargeTypeId + rechargeTypeName);
        SharedPreferences pref = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putInt("passtagrechargetypeid", rechargeTypeId);
        editor.putString("passtagrechargetypename", rechargeTypeName);
        editor.commit();
        return false;
    }

    public static int fetchRechargeTypeId(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to 2, not 0, while the name defaults to "", so on a fresh or cleared store a
        // caller reading both gets 2 and "" until storeRechargeType runs.
        return sharedPreferences.getInt("passtagrechargetypeid", 2);
    }

    public static String fetchRechargeTypeName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("passtagrechargetypename", "");
    }
}
