// Stand-in for the Play Install Referrer details: the referrer string.
package com.android.installreferrer.api;

public class ReferrerDetails {
    public final String referrer;

    public ReferrerDetails(String referrer) {
        this.referrer = referrer;
    }

    public String getInstallReferrer() {
        return referrer;
    }
}
