/*
 * A single-method callback that showAdThenRun in BannerAdActivity runs directly whenever it
 * decides not to show an ad.
 */
package app.ui2;

public interface AdCloseCallback {
    void onClosed();
}
