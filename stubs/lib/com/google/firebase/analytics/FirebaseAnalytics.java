/*
 * Stand-in for Firebase Analytics, a hosted service that can't be reached here: it takes the
 * events and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Drops the event, where Firebase would log and upload it.
     */
    public void logEvent(String name, Bundle params) {
    }

    public static class Event {
        public static final String SELECT_ITEM = "select_item";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
    }
}
