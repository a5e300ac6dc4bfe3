package in.lorlara.airhorns;

import app.ui.AppUtils;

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
}
