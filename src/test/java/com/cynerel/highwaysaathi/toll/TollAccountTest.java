/*
 * Drives the toll-account screens through Robolectric. home() seeds shared preferences and the
 * location permission, starts the splash screen and follows it to the home screen, and
 * tapTollTile() returns whatever the toll tile started. Tests that begin logged in go through
 * account(), which seeds the vehicle prefs first so that the tile lands on the account screen.
 * tab() waits for that screen's four fragments before selecting one. Requests are checked
 * afterwards through Standin.last for a path, and screen state through visibleTexts, rows and the
 * shadow notification, dialog and toast.
 */
package com.cynerel.highwaysaathi.toll;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AdminUserInfoActivity;
import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PlazaListActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.SplashActivity;
import com.cynerel.highwaysaathi.VehicleAccountActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Toll account: vehicle login with the plaza list, the account tabs and the recharge alert, from the home tile. */
public class TollAccountTest extends AppTestBase {

    /**
     * Every wait in this class goes through here with a bound of 200. The result says whether the
     * condition became true, so callers wrap it in assertTrue.
     */
    private static boolean until(BooleanSupplier condition) {
        return idleUntil(condition, 200);
    }

    /** Starts the app as a returning user (optionally logged in with a vehicle) and returns the home screen. */
    public static Activity home(String vehicle, String userType) throws Exception {
        // These are committed before the splash screen starts so they are already stored when it
        // launches. commit() writes synchronously, unlike apply().
        prefs().edit().putBoolean("clear_app_new", true).putBoolean("otpverify", true).putBoolean("firstform", true)
                .putBoolean("secondform", true).putString("UserId", "1000").putString("user_name", "Asha").commit();
        // Only fine location is granted for these tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With a null vehicle no toll login is stored, and the tile opens VehicleLoginActivity as
        // in the first test. With a vehicle, the tile opens VehicleAccountActivity, which
        // account() asserts.
        if (vehicle != null) {
            prefs().edit().putString("user_tool_login", "Login").putString("VehicleNumber", vehicle).putString("VehicleUserType", userType)
                    .putString("plaza_id", "101").putString("plaza_name", "Kherki Daula").putString("plaza", "Kherki Daula").commit();
        }
        Activity splash = start(SplashActivity.class, new Intent(context(), SplashActivity.class));
        // The splash screen starts home later, so the looper is idled until an activity is queued.
        // peek leaves the intent in place for nextStarted to read.
        assertTrue(until(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return nextStarted(splash);
    }

    /**
     * This is also called at the end of the login test on the same home instance, to show that the
     * tile's target depends on the stored login.
     */
    public static Activity tapTollTile(Activity home) throws Exception {
        click(home.findViewById(R.id.toll_services));
        return nextStarted(home);
    }

    @Test
    public void vehicleLoginWithPlazaFromHomeTileOpensTheAccount() throws Exception {
        // Null arguments store no vehicle login, so the tile must open the login screen.
        Activity home = home(null, null);
        Activity login = tapTollTile(home);
        assertTrue(login instanceof VehicleLoginActivity);
        Spinner types = login.findViewById(R.id.recharge_type);
        // The recharge-type spinner is filled asynchronously. Its three entries must exist before
        // setSelection(1) further down.
        assertTrue(until(() -> types.getCount() == 3));

        login.findViewById(R.id.plaza).performClick();
        // Robolectric only records the picker's intent, so the test starts PlazaListActivity from
        // it by hand and later passes its result back.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        Activity plazas = start(PlazaListActivity.class, forResult.intent);
        ListView list = plazas.findViewById(R.id.plaza_list);
        // The row text joins the plaza name and its highway with a newline.
        assertTrue(until(() -> visibleTexts(plazas).contains("Manesar\nNH-48, Manesar")));
        // Tapping the first row must finish the picker with a result. receiveResult then hands
        // that result to the login screen together with the original request intent.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(plazas.isFinishing());
        shadowOf(login).receiveResult(forResult.intent, shadowOf(plazas).getResultCode(), shadowOf(plazas).getResultIntent());

        ((EditText) login.findViewById(R.id.vehicle_number)).setText("HR26DK8337");
        // Index 1 is sent as rechargeType "2" in the request asserted below.
        types.setSelection(1);
        login.findViewById(R.id.login).performClick();
        // The screen finishes only after the login reply arrives, so the test waits rather than
        // checking at once.
        assertTrue(until(login::isFinishing));

        Standin.Request sent = Standin.last("/api/VehicleLogin");
        assertEquals("HR26DK8337", sent.param("vehiclenumber"));
        assertEquals("101", sent.param("PlazaId"));
        assertEquals("2", sent.param("rechargeType"));
        // A successful login stores the same keys that home() seeds for a logged-in vehicle, plus
        // the pass name and the tracking flag.
        assertEquals("Login", prefs().getString("user_tool_login", ""));
        assertEquals("monthly_trip", prefs().getString("VehicleUserType", ""));
        assertEquals("Kherki Daula", prefs().getString("plaza_name", ""));
        assertEquals("Monthly Pass", prefs().getString("passtagrechargetypename", ""));
        assertEquals("true", prefs().getString("update_tracking", ""));

        // Login starts the account screen before finishing.
        Activity account = nextStarted(login);
        assertTrue(account instanceof VehicleAccountActivity);
        ((TabLayout) account.findViewById(R.id.tabs)).getTabAt(3).select();
        // The fourth tab's Paytm charge line appears only once its data has loaded.
        assertTrue(until(() -> visibleTexts(account).contains("Paytm: 1.5 %")));
        // With the login now stored, the same tile goes straight to the account screen.
        assertTrue(tapTollTile(home) instanceof VehicleAccountActivity);
    }

    /**
     * Fails at once if the tile opened anything other than the account screen.
     */
    private static Activity account(String vehicle, String userType) throws Exception {
        Activity account = tapTollTile(home(vehicle, userType));
        assertTrue(account instanceof VehicleAccountActivity);
        return account;
    }

    /** The view of the account tab at {@code position}, after selecting it. */
    public static View tab(Activity account, int position) {
        // The pager's fragments are attached asynchronously, so the test waits for all four.
        // get(position) then assumes that the fragment list follows the tab order.
        assertTrue(until(() -> ((FragmentActivity) account).getSupportFragmentManager().getFragments().size() == 4));
        ((TabLayout) account.findViewById(R.id.tabs)).getTabAt(position).select();
        return ((FragmentActivity) account).getSupportFragmentManager().getFragments().get(position).getView();
    }

    /** The dates (trips) or order ids (payments) of the rows of the tab's list {@code listId}. */
    private static List<String> rows(View tab, int listId) {
        // Only children currently laid out in the RecyclerView are read, so rows that are
        // off-screen are not listed.
        List<String> texts = new ArrayList<>();
        RecyclerView list = tab.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.txt_trip_date_time, R.id.txt_input_order_id}) {
                // A row carries only one of the two ids. The other one gives null and is skipped,
                // so each row adds one text.
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void loginAsksForTheVehicleAndThePlazaBeforeCallingTheServer() {
        // Started directly with the "login" extra and no vehicle prefs, so neither field is
        // filled.
        Activity login = start(VehicleLoginActivity.class, new Intent(context(), VehicleLoginActivity.class).putExtra("login", "EventsLogActivity"));
        EditText vehicle = login.findViewById(R.id.vehicle_number);
        // With an empty vehicle number, the field's error is set.
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter the vehicle number", vehicle.getError().toString());
        vehicle.setText("HR26DK8337");
        login.findViewById(R.id.login).performClick();
        // With a number but no plaza, a visible message appears instead.
        assertTrue(visibleTexts(login).contains("Select the toll plaza"));
        // Null here shows that neither tap sent a login request.
        assertEquals(null, Standin.last("/api/VehicleLogin"));
    }

    @Test
    public void accountShowsThePassAndItsRechargeAlertOpensPaymentInfo() throws Exception {
        Activity account = account("HR26DK8337", "monthly_trip");
        // The header values come from the PlazaUserApi reply, whose parameters come from the
        // seeded prefs.
        assertTrue(until(() -> visibleTexts(account).containsAll(List.of("Asha Verma", "KD-2041", "2", "2475", "31/12/2026"))));
        Standin.Request sent = Standin.last("/api/PlazaUserApi");
        assertEquals("HR26DK8337", sent.param("vehicle"));
        assertEquals("monthly_trip", sent.param("user_type"));
        assertEquals("101", sent.param("PlazaId"));

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The account screen posts the recharge alert under id 101. Its content intent is read
        // from the shadow PendingIntent and started as a new screen.
        Notification alert = shadowOf(manager).getNotification(101);
        assertEquals("Recharge Alert!!", alert.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(alert.contentIntent).getSavedIntent();
        Activity opened = start(VehicleAccountActivity.class, tap);
        // When opened from the alert, the pager starts on index 3 instead of the first tab.
        assertEquals(3, ((ViewPager) opened.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void tripsTabListsTheVehiclesTripsAtThePlaza() throws Exception {
        Activity account = account("HR26DK8337", "monthly_trip");
        View trips = tab(account, 1);
        // The trip rows are read through the txt_trip_date_time ids in rows(), in list order.
        assertTrue(until(() -> rows(trips, R.id.card_recycler_view).equals(List.of("15/12/2026 08:12", "15/12/2026 19:40"))));
        Standin.Request sent = Standin.last("/API/Tripinfo");
        assertEquals("HR26DK8337", sent.param("vehicleno"));
        assertEquals("101", sent.param("plazaid"));
    }

    @Test
    public void singleTripUserSeesTripsAndTransactionsAndGetsReceipts() throws Exception {
        // A single_trip user gets a different layout: tab 0 holds the rv_single_trip list instead
        // of the pass details.
        Activity account = account("DL3CAB1234", "single_trip");
        View info = tab(account, 0);
        assertTrue(until(() -> rows(info, R.id.rv_single_trip).equals(List.of("1765431000002"))));
        View history = tab(account, 2);
        assertTrue(until(() -> rows(history, R.id.card_recycler_view).equals(List.of("1765431000002", "1765517400003"))));
        // The transaction request sends the plaza name rather than its id.
        assertEquals("Kherki Daula", Standin.last("/api/TransactionApi").param("PlazaName"));

        RecyclerView list = history.findViewById(R.id.card_recycler_view);
        // The download button of the first row opens an ACTION_VIEW intent whose URL ends in that
        // row's order id.
        list.getChildAt(0).findViewById(R.id.download_recpit).performClick();
        assertTrue(until(() -> shadowOf(account).peekNextStartedActivity() != null));
        Intent view = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.tollservice.example/receipts/1765431000002.pdf", view.getDataString());

        // The mail button of the second row opens a dialog. Its confirm sends GetPDF with that
        // row's order id and the typed address.
        list.getChildAt(1).findViewById(R.id.mail_recpit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pdf_email)).setText("asha.verma@mail.example");
        dialog.findViewById(R.id.ld_btn_confirm).performClick();
        assertTrue(until(() -> "successfully mail send".equals(ShadowToast.getTextOfLatestToast())));
        Standin.Request sent = Standin.last("/api/GetPDF");
        assertEquals("1765517400003", sent.param("orderNo"));
        assertEquals("asha.verma@mail.example", sent.param("emailid"));
    }

    @Test
    public void transactionsButtonShowsTheAccountHolder() throws Exception {
        Activity account = account("HR26DK8337", "monthly_trip");
        // The floating button exists on tab 2, so tab() must have selected it first.
        tab(account, 2).findViewById(R.id.fab).performClick();
        Activity holder = nextStarted(account);
        assertTrue(holder instanceof AdminUserInfoActivity);
        ((EditText) holder.findViewById(R.id.account_id)).setText("KD-2041");
        holder.findViewById(R.id.show).performClick();
        // The holder's name and mobile number appear as one two-line text.
        assertTrue(until(() -> visibleTexts(holder).contains("Asha Verma\n9876500001")));
        assertEquals("101", Standin.last("/api/AccountInfo").param("PlazaId"));

        ((EditText) holder.findViewById(R.id.account_id)).setText("MN-0877");
        holder.findViewById(R.id.show).performClick();
        assertTrue(until(() -> visibleTexts(holder).contains("No account MN-0877 at this plaza")));
    }
}
