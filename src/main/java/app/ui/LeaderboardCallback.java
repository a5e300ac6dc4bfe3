package app.ui;

import androidx.viewpager.widget.ViewPager;

import in.lorlara.airhorns.Leaderboard;

/**
 * Page change listener of the leaderboard's pager. Scroll states and scrolling are ignored.
 */
public final class LeaderboardCallback implements ViewPager.OnPageChangeListener {
    public final Leaderboard leaderboard;

    public LeaderboardCallback(Leaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * When a page is selected, flags an ad as due if more than 30 seconds have passed since the
     * last show. A failure is only logged.
     */
    @Override
    public final void onPageSelected(int i) {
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
    public final void onPageScrolled(float f, int i) {
    }
}
