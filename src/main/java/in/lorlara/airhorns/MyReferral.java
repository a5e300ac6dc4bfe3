/*
 * Lists referrals in a RecyclerView on top of the banner-ad activity base. onCreate hides the
 * progress and no-data views, then starts a LeaderboardFetchTask with the getMyreferal action and
 * this device's ID, handing it this activity, whose views are public fields. The back and share
 * buttons go to ReferralClickListener modes 0 and 1. onBackPressed uses the same member check and
 * fallback as the leaderboard screen, but passes LeaveScreenAction code 5.
 */
package in.lorlara.airhorns;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.LeaveScreenAction;

import app.ui.AppUtils;
import app.ui.LeaderboardFetchTask;
import app.ui.ReferralClickListener;

import app.ui2.BannerAdActivity;

public class MyReferral extends BannerAdActivity {

    public RecyclerView recyclerView;
    public boolean showAd = false;
    /**
     * Both start hidden; this class never shows them again.
     */
    public RelativeLayout progressContainer, noDataView;
    @Override
    public final void onBackPressed() {
        try {
            if (!AppUtils.isMember(MyReferral.this)) {
                try {
                    showAdThenRun(new LeaveScreenAction(5, this), showAd, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's onCreate sees the banner mode and the
        // inflated layout.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("MyReferrals");
        setContentView(R.layout.activity_my_referral);
        super.onCreate(savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }

            noDataView = findViewById(R.id.no_data);
            progressContainer = findViewById(R.id.progress_container);
            noDataView.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);

            recyclerView = (RecyclerView) findViewById(R.id.rvRefferal);
            String deviceId = AppUtils.getDeviceId();
            // This fetch starts without any connectivity check.
            LeaderboardFetchTask task = new LeaderboardFetchTask(this);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getMyreferal", "ReferalDeviceID", deviceId);
            findViewById(R.id.btn_back).setOnClickListener(new ReferralClickListener(this, 0));
            findViewById(R.id.btn_share).setOnClickListener(new ReferralClickListener(this, 1));
            // This check comes after the fetch and the listeners, so an exception earlier in
            // onCreate leaves showAd false and leaving then shows no ad.
            if (!AppUtils.isMember(MyReferral.this)) {
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    showAd = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The null check covers a banner that was never created; it is released before
            // super.onDestroy.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }
}
