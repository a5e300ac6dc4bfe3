// Stand-in for the Play Install Referrer client: connects at once and gives the referrer set by the
// system property airhorns.referrer (e.g. "utm_source=share&utm_content=<id>"), empty by default.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    public InstallReferrerClient(Context context) {
    }

    /** Starts the connection: the listener hears OK (0) on the main thread. */
    public void startConnection(InstallReferrerStateListener listener) {
        // This always reports OK (0), while the Play client can also report failures such as
        // SERVICE_UNAVAILABLE.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(0));
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(System.getProperty("airhorns.referrer", ""));
    }

    public void endConnection() {
    }
}
