/*
 * Swaps in a new request configuration, built from -1, -1, no third value and an empty test-device
 * list, while holding the lock on instance.e. The new value is passed to the client in f only when
 * a client exists and the previous configuration had either tag other than -1. A RemoteException
 * is logged and the swap is kept.
 */
package app.ui;

import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;

import f4.i2_2;
import f4.u2_2;

import java.util.ArrayList;

public final class AdConfigUpdater {

    public static void updateRequestConfiguration() {
        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, testDeviceIds);
        i2_2 instance = i2_2.c();
        synchronized (instance.e) {
            RequestConfiguration requestConfiguration2 = instance.g;
            instance.g = configuration;
            f4.b1_2 client = instance.f;
            if (client != null && (requestConfiguration2.tagForChildDirectedTreatment != -1 || requestConfiguration2.tagForUnderAgeOfConsent != -1)) {
                try {
                    client.V0(new u2_2(configuration));
                } catch (RemoteException e) {
                    h4.g0_2.h("Unable to set request configuration parcel.", e);
                }
            }
        }
    }
}
