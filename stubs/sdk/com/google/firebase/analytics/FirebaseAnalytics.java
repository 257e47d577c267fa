// Stand-in for Firebase Analytics: keeps the logged events in memory (LOGGED_EVENTS) instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";

        private Param() {
        }
    }

    // Each logged event: its name and a copy of its parameters.
    public static final List<Pair<String, Bundle>> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<Pair<String, Bundle>>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        LOGGED_EVENTS.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }
}
