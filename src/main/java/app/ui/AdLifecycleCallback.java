/*
 * Full-screen ad callback whose behaviour depends on an integer kind, with target holding whatever
 * object that kind needs. Kinds 0 and 1 expect an AdLoadCallback as target and reach through its
 * own target to a BuyActivity or GetMoreCoin. Kind 3 works only on static MyApplication fields,
 * and any other kind except 2 expects an AppOpenManager. On dismissal, the screen kinds restore
 * volume and either reopen the buy dialog or close the screen. The app-open kinds drop the spent
 * ad and request a new one, since a full-screen ad object is shown only once.
 */
package app.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

import in.lorlara.airhorns.BuyActivity;
import in.lorlara.airhorns.GetMoreCoin;
import in.lorlara.airhorns.MyApplication;
import in.lorlara.airhorns.util.AppOpenManager;

public final class AdLifecycleCallback extends FullScreenContentCallback {
    /**
     * Branch selector shared by all three callbacks: 0 buy screen, 1 get-more-coin screen, 2 no
     * action, 3 application-level app-open ad, anything else AppOpenManager.
     */
    public final int kind;
    /**
     * Untyped, so each kind casts it differently; a kind paired with the wrong target fails with
     * ClassCastException, which only kinds 0 and 1 catch.
     */
    public final Object target;
    public AdLifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
                case 0:
            try {
                // Volume goes back to normal before the buy dialog reappears; AdLoadCallback
                // lowered it with "down" just before showing the ad.
                AppUtils.adjustVolume("reset", (BuyActivity) ((AdLoadCallback)target).target);

                ((BuyActivity) ((AdLoadCallback)target).target).showBuyDialog(((BuyActivity) ((AdLoadCallback)target).target).itemName, ((BuyActivity) ((AdLoadCallback)target).target).price);
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();

            }
            break;
                case 1:
            try {
               AppUtils.adjustVolume("reset", ((GetMoreCoin) ((AdLoadCallback)target).target));

                ((GetMoreCoin) ((AdLoadCallback)target).target).finish();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();

            }
            break;
                case 2:
            break;
            case 3:
            // The interstitial's close hook runs before the app-open reference is released and a
            // replacement is requested.
            MyApplication.interstitialAd.onClosed();
            MyApplication.appOpenAd = null;
            MyApplication.loadAdIfEnabled();
            break;
                default:
            // Resets the static isShowingAd flag set in onAdShowedFullScreenContent, then drops
            // the used ad and loads a replacement on the same manager.
            AppOpenManager adSelf = (AppOpenManager) target;
            adSelf.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            adSelf.loadAd();
            break;
        }
    }
    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // Only kind 3 reacts to a failed show, by dropping its ad and loading another;
        // AppOpenManager kinds need nothing here because isShowingAd is only set once an ad is
        // actually shown.
        switch (kind) {
                case 3:
            MyApplication.appOpenAd = null;
            MyApplication.loadAdIfEnabled();
            break;
                default:
            break;
        }
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
                case 0:
            break;
                case 1:
            break;
                case 2:
            break;
                case 3:
            // Kind 3 releases its reference as soon as the ad is on screen rather than waiting for
            // dismissal.
            MyApplication.appOpenAd = null;
            break;
                default:
            // Raised for the whole time the ad is visible and lowered again only in
            // onAdDismissedFullScreenContent.
            AppOpenManager.isShowingAd = true;
            break;
        }
    }
}
