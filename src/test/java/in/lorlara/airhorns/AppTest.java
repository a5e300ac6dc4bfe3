/*
 * Clears the app's static fields before each test and waits for pooled background work after it,
 * so state cannot leak from one test to the next. StandInServer.startForApp runs once, when the
 * class is first loaded.
 */
package in.lorlara.airhorns;

import android.os.AsyncTask;

import app.ui.AppUtils;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Base of the app's Robolectric tests. The app keeps some state in static fields, which outlive one
 * test's application; it is cleared before each test. Every test runs against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        StandInServer.startForApp();
    }

    @Before
    public void clearStaticState() {
        AppUtils.defaultPrefs = null;
        MyApplication.appOpenAd = null;
        MyApplication.interstitialAd = null;
        MyApplication.adsEnabled = true;
        in.lorlara.airhorns.customeView.AirHornView.playing = false;
    }

    /** Lets the background work a test started end, so that it cannot write into the next test's prefs. */
    @After
    public void awaitBackgroundWork() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The wait is capped at 200 rounds of 50 ms, 10 s in all, and ends early once the pool is
        // idle and its queue empty.
        for (int i = 0; i < 200 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(50);
        }
    }
}
