/*
 * Receives the outcome of a rewarded-ad load started from the buy screen (mode 0) or the
 * get-more-coin screen (any other mode), with target being that activity. On success it stores the
 * ad in the screen's static adHandle and attaches an AdLifecycleCallback that points back to this
 * object. It then lowers the volume, shows the ad and credits coins from the reward listener. On
 * failure it clears adHandle, hides the progress overlay, may show a toast and finishes the
 * activity. The volume lowered here is restored by AdLifecycleCallback when the ad is dismissed.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import in.lorlara.airhorns.BuyActivity;
import in.lorlara.airhorns.GetMoreCoin;
import in.lorlara.airhorns.R;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    /**
     * 0 means target is a BuyActivity and any other value means GetMoreCoin; a mismatched pairing
     * throws ClassCastException, which the surrounding try blocks print.
     */
    public final int mode;
    public final AppCompatActivity target;
    public AdLoadCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }
    @Override
    public final void onAdLoaded(Object arg) {
        switch (mode) {
                case 0:
            onAdReady((RewardedAd) arg);
            break;
                default:
            onAdReady((RewardedAd) arg);
            break;
        }
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
                case 0:
            // Cleared first so the buy screen holds no stale ad even if the steps below throw.
            BuyActivity.adHandle = null;
            try {
                // Online, the failure is reported with a retry toast; offline, the overlay is just
                // hidden with no message. The screen finishes in both cases.
                if (AppUtils.isNetworkConnected(((BuyActivity)target))) {
                    ((BuyActivity)target).progressContainer.setVisibility(View.GONE);
                    Toast.makeText((BuyActivity)target, ((BuyActivity)target).getResources().getString(R.string.tryagian),Toast.LENGTH_LONG).show();
                } else {
                    ((BuyActivity)target).progressContainer.setVisibility(View.GONE);
                }
                ((BuyActivity)target).finish();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            break;
                default:
            GetMoreCoin.adHandle = null;
            try {
                Toast toastError;
                // Unlike the buy branch, this one always shows a toast: a retry message when
                // connected, a check-internet message when not.
                if (AppUtils.isNetworkConnected(((GetMoreCoin)target))) {
                    ((GetMoreCoin)target).progressContainer.setVisibility(View.GONE);
                    toastError = Toast.makeText((GetMoreCoin)target, ((GetMoreCoin)target).getResources().getString(R.string.tryagian),Toast.LENGTH_LONG);
                } else {
                    ((GetMoreCoin)target).progressContainer.setVisibility(View.GONE);
                    toastError = Toast.makeText((GetMoreCoin)target, ((GetMoreCoin)target).getResources().getString(R.string.checkinternet),Toast.LENGTH_LONG);
                }
                toastError.show();
                ((GetMoreCoin)target).finish();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            break;
        }
    }
    public final void onAdReady(RewardedAd ad) {
        switch (mode) {
                case 0:
            try {
                // The lifecycle callback receives this object rather than the activity, so its
                // kind 0 branch reaches the BuyActivity through target.
                BuyActivity.adHandle = ad;
                AdLifecycleCallback callback = new AdLifecycleCallback(0, this);
                BuyActivity.adHandle.c.q = callback;
                AppUtils.adjustVolume("down", ((BuyActivity)target));

                BuyActivity.adHandle.show(((BuyActivity)target), rewardItem -> {
                    // The buy flow credits a fixed 50 coins whatever the reward item carries, then
                    // reopens the buy dialog for the same item and price.
                    int rewardAmount = 50;
                    ((BuyActivity)target).addCoin(rewardAmount);
                    ((BuyActivity)target).showBuyDialog(((BuyActivity)target).itemName, ((BuyActivity)target).price);
                });

                ((BuyActivity) target).progressContainer.setVisibility(View.GONE);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            break;
                default:
            // These assignments sit outside the try, so only the volume change, the show call and
            // hiding the overlay are guarded.
            GetMoreCoin.adHandle = ad;
            AdLifecycleCallback fullScreenContentCallback = new AdLifecycleCallback(1, this);
            GetMoreCoin.adHandle.c.q = fullScreenContentCallback;
            try {


                AppUtils.adjustVolume("down", ((GetMoreCoin)target));
                GetMoreCoin.adHandle.show(((GetMoreCoin) target), rewardItem -> {
                    // The credited amount is whatever rewardItem.a() returns, not a constant as in
                    // mode 0.
                    int rewardAmount = rewardItem.a();
                    ((GetMoreCoin)target).addCoin(rewardAmount);
                });
                ((GetMoreCoin) target).progressContainer.setVisibility(View.GONE);

            } catch (Exception e) {
                // The overlay is hidden here as well, so it does not stay up after a failed show.
                e.printStackTrace();
                e.getMessage();
                ((GetMoreCoin) target).progressContainer.setVisibility(View.GONE);

            }
            break;
        }
    }
}
