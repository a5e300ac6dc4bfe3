/*
 * A plain holder that is set on the reward dialog as rewardAd; both fields are fixed at
 * construction.
 */
package data;

/**
 * A daily reward waiting for its rewarded video: the points it pays and the claim that stores its
 * date.
 */
public class DailyReward {
    public final int points;
    public final DailyRewardClaim claim;

    public DailyReward(int points, DailyRewardClaim claim) {
        this.points = points;
        this.claim = claim;
    }
}
