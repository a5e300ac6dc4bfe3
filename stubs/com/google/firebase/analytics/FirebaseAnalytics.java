// Stand-in for Firebase Analytics: logging does nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;

public class FirebaseAnalytics {
    static final FirebaseAnalytics instance = new FirebaseAnalytics();

    /** The measurement client. */
    public final f1_2 a = new f1_2();

    /**
     * The context is ignored here, whereas the Firebase library uses it to set up its shared
     * instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
    }
}
