// Stand-in for the in-app billing processor: nothing is owned and no product details arrive. Only a
// test's call to recordPurchase(sku) makes a product owned, kept in the app's preferences.
package l2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class j_2 {
    /** Merchant cut-off date of the real library. */
    public static final Date A = new Date(0);
    /** The processor made last; recordPurchase reports to its handler. */
    static j_2 last;

    /** The store connection; never opened here. */
    public final Client s = new Client();
    final Context context;
    final g_2 handler;
    boolean ready;

    public j_2(Context context, g_2 handler) {
        this.context = context;
        this.handler = handler;
        last = this;
    }

    /** Initialises: ready at once, the handler hears q() on the main thread. */
    public void s() {
        ready = true;
        new Handler(Looper.getMainLooper()).post(handler::q);
    }

    /** Whether the store connection is open. */
    public boolean t() {
        return false;
    }

    /** Whether it is initialised. */
    public boolean u() {
        return ready;
    }

    /** Whether the product is owned. */
    public boolean v(String productId) {
        return owned().contains(productId);
    }

    /** The owned products. */
    public List<String> w() {
        return new ArrayList<>(owned().getAll().keySet());
    }

    /** Asks for product details; the store is not reached, so the listener hears nothing. */
    public void o(i_2 listener, String productId) {
    }

    /**
     * Purchase flow: no store opens. A product that a test recorded is reported as purchased again,
     * as the real library does for one already owned.
     */
    public boolean z(Activity activity, String productId) {
        if (!v(productId)) {
            return false;
        }
        handler.w(productId, details(productId));
        return true;
    }

    /**
     * Test hook: marks the product owned and reports its purchase to the handler of the processor made
     * last, as the real library does when a purchase completes. Call it on the main thread.
     */
    public static void recordPurchase(String productId) {
        last.owned().edit().putBoolean(productId, true).commit();
        last.handler.w(productId, last.details(productId));
    }

    SharedPreferences owned() {
        return context.getSharedPreferences("billing_owned", Context.MODE_PRIVATE);
    }

    l_2 details(String productId) {
        // Order id and token come from the product id, so they are the same for every purchase of
        // a product; store ones differ per purchase.
        k_2 data = new k_2("order." + productId, "token." + productId, context.getPackageName(), productId);
        String json = "{\"orderId\":\"" + data.q + "\",\"packageName\":\"" + data.r_3 + "\",\"productId\":\""
                + productId + "\",\"purchaseToken\":\"" + data.w + "\"}";
        // Signature and developer payload are empty here, whereas a store purchase carries Google
        // Play's signature of the JSON.
        return new l_2(json, "", "", data);
    }

    public static class Client {
        /** Ends the connection. */
        public void b() {
        }
    }
}
