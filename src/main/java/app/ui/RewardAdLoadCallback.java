/*
 * Receives the result of the rewarded ad load started from the daily reward claim and hands the ad
 * to the MainActivity reached through rewardAd.claim.activity. Either outcome hides the progress
 * view shown while loading; on success the ad is kept in rewardedAd and an AdLifecycleCallback
 * with id 2 is attached.
 */
package app.ui;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.rp;

import data.DailyReward;

import in.lorlara.airhorns.MainActivity;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.LoadAdError;
import helpers.AdLog;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {

    public final DailyReward rewardAd;

    public RewardAdLoadCallback(DailyReward rewardAd) {
        super();
        this.rewardAd = rewardAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ((MainActivity) rewardAd.claim.activity).progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rwa = (RewardedAd) obj;
        MainActivity loadedActivity = (MainActivity) rewardAd.claim.activity;
        loadedActivity.rewardedAd = rwa;
        loadedActivity.progressView.setVisibility(View.GONE);
        MainActivity mainActivity = (MainActivity) rewardAd.claim.activity;
        RewardedAd rewardedAd = mainActivity.rewardedAd;
        AdLifecycleCallback lifecycleCallback = new AdLifecycleCallback(2, this);
        // The lifecycle callback and the activity are written into the object read from
        // rewardedAd.c, which is then passed, along with the activity wrapped in an ObjectWrapper,
        // to the two calls on rewardedAd.a; a RemoteException from them is only logged.
        fq fullScreenCallback = rewardedAd.c;
        fullScreenCallback.q = lifecycleCallback;
        fullScreenCallback.r = mainActivity;
        rp adImpl = rewardedAd.a;
        if (adImpl != null) {
            try {
                adImpl.V2(fullScreenCallback);
                adImpl.h0(new ObjectWrapper(mainActivity));
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }
}
