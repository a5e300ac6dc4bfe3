// Stand-in for the Play Install Referrer state listener.
package k2;

public interface ReferrerStateListener {
    /** 0 = OK. */
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
