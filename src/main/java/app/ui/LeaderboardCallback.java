package app.ui;

import app.callbacks.ScoreCallback;

import in.lorlara.airhorns.Leaderboard;

/**
 * Score callback for the leaderboard. Errors and progress are ignored.
 */
public final class LeaderboardCallback implements ScoreCallback {
    public final Leaderboard leaderboard;

    public LeaderboardCallback(Leaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    @Override
    public final void onError(int i) {
    }

    /**
     * When the score is ready, flags an ad as due if more than 30 seconds have passed since the
     * last show. A failure is only logged.
     */
    @Override
    public final void onReady(int i) {
        this.leaderboard.getClass();
        try {
            long secondsSinceShow = AppUtils.getSecondsSinceShow();
            if (secondsSinceShow != 0 && secondsSinceShow > 30) {
                this.leaderboard.showAd = true;
            }
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
        }
    }

    @Override
    public final void onProgress(float f, int i) {
    }
}
