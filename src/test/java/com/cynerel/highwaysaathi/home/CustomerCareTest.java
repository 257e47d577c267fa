package com.cynerel.highwaysaathi.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.RoutesHome;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerCareTest extends HomeTestBase {

    private static Activity customerCare() throws Exception {
        EventsLogActivity home = home();
        home.findViewById(R.id.contactus).performClick();
        return open(home);
    }

    @Test
    public void showsHelplineAndSupportContactsToCallOrMail() throws Exception {
        prefs().edit().putString("Phoneno1", "18005550999").putString("Emailid", "help@roads.example").commit();
        Activity care = customerCare();
        ViewGroup contacts = care.findViewById(R.id.contacts);
        assertTrue(frames(() -> contacts.getChildCount() == 3));
        List<String> texts = visibleTexts(care);
        assertTrue(texts.toString(), texts.contains("18005550999") && texts.contains("Toll and FASTag help") && texts.contains("refunds@helpdesk.example"));
        contacts.getChildAt(1).findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(care).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18005550111", call.getDataString());
        contacts.getChildAt(0).findViewById(R.id.btn_mail).performClick();
        assertEquals("mailto:help@roads.example", shadowOf(care).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutServerContactsOnlyTheHelplineIsShown() throws Exception {
        Standin.state().part(RoutesHome.HomeState.class, RoutesHome.HomeState::load).support.clear();
        Activity care = customerCare();
        assertTrue(frames(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(1, ((ViewGroup) care.findViewById(R.id.contacts)).getChildCount());
    }
}
