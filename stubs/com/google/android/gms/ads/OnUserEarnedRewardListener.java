// Stand-in for AdMob OnUserEarnedRewardListener (its RewardItem argument dropped).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
