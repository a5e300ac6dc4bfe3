package in.lorlara.airhorns;

import app.ui.AppUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's Robolectric tests. The app keeps some state in static fields, which outlive one
 * test's application; it is cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void clearStaticState() {
        AppUtils.defaultPrefs = null;
    }
}
