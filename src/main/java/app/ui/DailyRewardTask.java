/*
 * Runnable posted to the main activity that opens the daily reward popup, unless the activity is
 * already finishing. It records the day's launch, stores the pending points on the activity, and
 * opens the reward dialog carrying a DailyReward with its claim.
 */
package app.ui;

import data.DailyReward;
import data.DailyRewardClaim;

import in.lorlara.airhorns.MainActivity;

/**
 * Kind 21: the daily reward popup, posted by MainActivity.showDailyReward when today's date
 * (value, "dd-MM-yyyy") is not the stored rewarddate. The first popup of a date counts a daily
 * launch (DailyAchivment). The reward is held in pendingReward until the rewarded video pays it
 * out (MainActivity.onUserEarnedReward); the claim button stores the date.
 */
public final class DailyRewardTask implements Runnable {
    /**
     * Points for one day's reward, used both for pendingReward and for the dialog's display.
     */
    public static final int DAILY_POINTS = 50;

    public final Object host;
    public final int kind;
    public final Object value;

    public DailyRewardTask(Object host, int kind, Object value) {
        this.host = host;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) host;
        // Skipped while finishing so no dialog is attached to a closing window.
        if (activity.isFinishing()) {
            return;
        }
        try {
            // Comparing with dailydate limits the count to one per date: a second popup on the
            // same date, e.g. after a restart, leaves DailyAchivment unchanged.
            if (!AppUtils.getStringPref("dailydate", "").equals(value)) {
                AppUtils.setDefaultPrefString("dailydate", (String) value);
                AppUtils.setPrefInt("DailyAchivment", AppUtils.getIntPrefWithDefault("DailyAchivment", 0) + 1);
            }
            activity.pendingReward = DAILY_POINTS;
            DailyReward reward = new DailyReward(DAILY_POINTS, new DailyRewardClaim(activity, value));
            DailyRewardDialog dialog = new DailyRewardDialog(activity);
            dialog.rewardAd = reward;
            // showReward needs the views that show() binds.
            dialog.show();
            dialog.showReward(DAILY_POINTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
