/*
 * Shows the user's own point count and starts LeaderboardFetchTask with "getTopUser" on the thread
 * pool, with the no-data and progress layouts hidden at first. As in SoundPlayScore, onCreate sets
 * showInterstitial for non-members when AppUtils.getSecondsSinceShow() is at least 30.
 * onBackPressed hands that flag to showAdThenRun. onDestroy destroys adView when it exists.
 */
package in.lorlara.airhorns;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.BackClickListener;
import app.ui.LeaderboardFetchTask;

import app.ui2.BannerAdActivity;

import app.ui.LeaveScreenAction;

public class TopUser extends BannerAdActivity {
    public RecyclerView referralList;
    public RelativeLayout noDataLayout;
    public RelativeLayout progressContainer;
    public TextView myNameText, myCountText;
    public boolean showInterstitial = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both collapsibleBanner and the content view are set before super.onCreate, so the base
        // class's onCreate runs with them in place.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("TopReferral");
        setContentView(R.layout.activity_top_user);
        super.onCreate(savedInstanceState);

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }

            noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
            progressContainer = (RelativeLayout) findViewById(R.id.progress_container);
            noDataLayout.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);
            referralList = (RecyclerView) findViewById(R.id.rvRefferal);
            myNameText = (TextView) findViewById(R.id.tvmyname);
            myCountText = (TextView) findViewById(R.id.tvmycount);

            String os = getResources().getString(R.string.your_point);
            myNameText.setText(os);
            // The count is the "PointAchivment" integer preference, 0 when unset, shown as text.
            myCountText.setText(String.valueOf(AppUtils.getIntPrefWithDefault("PointAchivment", 0)));
            LeaderboardFetchTask leaderboardFetchTask = new LeaderboardFetchTask(this);
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queuing
            // on the serial default executor.
            leaderboardFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getTopUser");
            findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(2, this));
            // The flag is decided once here; time spent on the screen afterwards does not change
            // it.
            if (!AppUtils.isMember(this)) {
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    showInterstitial = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDestroy() {
        try {
            // Skipped when no banner view exists; an exception from destroy is dropped, and
            // super.onDestroy still runs.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        try {
            boolean isMembersShip = AppUtils.isMember(this);
            if (!isMembersShip) {
                try {
                    // For non-members the default back handling is skipped after this call; if
                    // showAdThenRun throws, control falls through to super.onBackPressed.
                    showAdThenRun(new LeaveScreenAction(7, this), showInterstitial, true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            super.onBackPressed();

        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }
}
