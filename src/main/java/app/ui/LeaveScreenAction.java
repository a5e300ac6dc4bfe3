/*
 * An AdCloseCallback bound to one activity. When the ad closes, onClosed casts host to
 * AppCompatActivity, resets the music volume through AppUtils and finishes that activity.
 */
package app.ui;

import app.ui2.AdCloseCallback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Leaves a screen once the optional interstitial has closed: the music volume goes back to its
 * saved level and the screen finishes. kind names the screen: 0 AchievementBoard, 2
 * FavouriteItems, 4 Leaderboard, 5 MyReferral, 6 SoundPlayScore, 7 TopUser.
 */
public class LeaveScreenAction implements AdCloseCallback {
    public final int kind;
    public final Object host;

    public LeaveScreenAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClosed() {
        AppCompatActivity activity = (AppCompatActivity) host;
        // The volume is reset before finish, so the saved level is restored before the screen goes
        // away.
        AppUtils.adjustVolume("reset", activity);
        activity.finish();
    }
}
