/*
 * Click handler for Leaderboard controls: type 0 runs the leaderboard's back handling, and every
 * other type shares the app from the leaderboard.
 */
package app.ui;

import android.view.View;

import in.lorlara.airhorns.Leaderboard;

public final class LeaderboardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, and only 0 is special.
     */
    public final int type;
    public final Leaderboard leaderboard;

    public LeaderboardClickListener(Leaderboard leaderboard, int type) {
        this.type = type;
        this.leaderboard = leaderboard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.leaderboard.onBackPressed();
                break;
            default:
                AppUtils.shareApp(this.leaderboard);
                break;
        }
    }
}
