/*
 * Opens the notification centre from drawer row 6 of the home screen. It checks that the centre
 * lists the signed-in user's notifications, or shows "No data found" for a user who has none.
 * notificationCentre() reaches home as user 1000, then swaps UserId in preferences before the tap,
 * so the centre's request uses the swapped id.
 */
package com.cynerel.highwaysaathi.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;

import org.junit.Test;

import java.util.List;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationCenterTest extends HomeTestBase {

    private static Activity notificationCentre(String userId) throws Exception {
        EventsLogActivity home = home();
        prefs().edit().putString("UserId", userId).commit();
        tapDrawerRow(home, 6);
        return open(home);
    }

    @Test
    public void listsTheUsersNotifications() throws Exception {
        Activity centre = notificationCentre("1000");
        RecyclerView list = centre.findViewById(R.id.notification_list);
        assertTrue(Standin.requests().toString(), frames(() -> list.getAdapter() != null));
        // Measures the list and lays it out at 600 by 2000 so that its rows are bound before their
        // texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        List<String> texts = visibleTexts(centre);
        assertTrue(texts.toString(), texts.contains("Recharge Successfully Done") && texts.contains("One lane closed near km 42"));
        // The request carries the UserId that was put in preferences after home loaded.
        assertEquals("1000", Standin.last("/api/Notification").param("UserID"));
    }

    @Test
    public void userWithoutNotificationsSeesNoDataFound() throws Exception {
        Activity centre = notificationCentre("1001");
        assertTrue(frames(() -> visibleTexts(centre).contains("No data found")));
    }
}
