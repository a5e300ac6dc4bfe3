/*
 * Shows a three-tab leaderboard screen on top of the banner-ad activity base. onCreate colours the
 * status bar and decides whether leaving may show an ad. It then copies three stored labels into
 * static fields, binds a ViewPager to a TabLayout through TabPagerAdapter and, when online, starts
 * a LeaderboardFetchTask that is handed this activity. For non-members, back presses go through
 * showAdThenRun with a LeaveScreenAction, and any exception falls back to the normal back
 * behaviour. Most of the setup runs inside one try block, so a failure part way skips the
 * remaining steps without crashing.
 */
package in.lorlara.airhorns;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.LeaveScreenAction;

import app.ui.AppUtils;
import app.ui.LeaderboardCallback;
import app.ui.LeaderboardClickListener;
import app.ui.LeaderboardFetchTask;
import app.ui.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.ui2.BannerAdActivity;

public class Leaderboard extends BannerAdActivity {
    /**
     * Filled from string preferences on each onCreate; being static, the values outlive this
     * activity until the next onCreate replaces them.
     */
    public static String weeklyLabel = "";
    public static String monthlyLabel = "";
    public static String lifetimeLabel = "";
    /**
     * Hidden in onCreate; this class never shows it again.
     */
    public RelativeLayout noDataView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Stays false for members and whenever onCreate fails before the check below; only
     * onBackPressed reads it.
     */
    public boolean showAd = false;
    @Override
    public final void onBackPressed() {
        try {
            if (!AppUtils.isMember(Leaderboard.this)) {
                try {
                    showAdThenRun(new LeaveScreenAction(4, this), showAd, true);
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
        // collapsibleBanner and the layout are set before super.onCreate, so the base class's
        // onCreate already sees both.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("Leaderboard");
        setContentView(R.layout.activity_leaderboard);
        super.onCreate(savedInstanceState);
        try {
            // Status bar colouring needs API 21; older devices keep their default bar.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            findViewById(R.id.btn_back).setOnClickListener(new LeaderboardClickListener(this, 0));
            if (!AppUtils.isMember(Leaderboard.this)) {
                // Example: a value of 45 turns showAd on, while 29 leaves it false.
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    showAd = true;
                }
            }
            weeklyLabel = AppUtils.getStringPref("Weekly", "");
            monthlyLabel = AppUtils.getStringPref("Monthly", "");
            lifetimeLabel = AppUtils.getStringPref("Lifetime", "");
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);

            RelativeLayout progressContainer = findViewById(R.id.progress_container);
            progressContainer.setVisibility(View.GONE);
            noDataView = findViewById(R.id.no_data);
            noDataView.setVisibility(View.GONE);

            String deviceId = AppUtils.getDeviceId();
            // Both branches run the same steps, so the stored labels do not change the tabs built
            // here.
            if (weeklyLabel == null || weeklyLabel == "" || monthlyLabel == null || monthlyLabel == "" || lifetimeLabel == null || lifetimeLabel == "")
            {
                // Page titles come from the tab_names array, and setupWithViewPager then builds
                // the tabs from the adapter's pages.
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                        getResources().getStringArray(R.array.tab_names));
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.f(0).a(getResources().getString(R.string.weekly));
                tabLayout.f(1).a(getResources().getString(R.string.monthly));
                tabLayout.f(2).a(getResources().getString(R.string.lifetime));
                tabLayout.k(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            }
            else {
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                        getResources().getStringArray(R.array.tab_names));
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.f(0).a(getResources().getString(R.string.weekly));
                tabLayout.f(1).a(getResources().getString(R.string.monthly));
                tabLayout.f(2).a(getResources().getString(R.string.lifetime));
                tabLayout.k(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            }

            // Without a connection no fetch starts; THREAD_POOL_EXECUTOR lets the task run
            // alongside other AsyncTasks instead of queueing on the serial executor.
            if (AppUtils.isNetworkConnected(this)) {
                LeaderboardFetchTask task = new LeaderboardFetchTask(this);
                // Varargs hold the action name, then a key and its value, here the device ID.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getLeaderBoard", "ReferalDeviceID", deviceId);
            }

            viewPager.setOnPageChangeListener(new LeaderboardCallback(this));
            findViewById(R.id.btn_share).setOnClickListener(new LeaderboardClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
    @Override
    public final void onDestroy() {
        try {
            // destroy releases the banner before super.onDestroy; the null check covers a banner
            // that was never created.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }
}
