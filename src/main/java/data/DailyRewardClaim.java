/*
 * A plain holder built by DailyRewardTask from the activity and the date it was given; both fields
 * are Object and set once.
 */
package data;

/**
 * What the daily reward claim needs back: the main screen and the date ("dd-MM-yyyy") that the
 * claim stores as rewarddate.
 */
public class DailyRewardClaim {
    public final Object activity;
    public final Object value;

    public DailyRewardClaim(Object activity, Object value) {
        this.activity = activity;
        this.value = value;
    }
}
