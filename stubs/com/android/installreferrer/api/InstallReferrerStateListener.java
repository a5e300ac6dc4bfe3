// Stand-in for the Play Install Referrer state listener.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    /** 0 = OK. */
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
