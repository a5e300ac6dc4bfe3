/*
 * Clears the MainActivity native-ad slot matching mode when a native ad fails to load, so a later
 * grid build has no failed ad to place. Mode 0 clears slot 5, modes 1 to 3 clear slots 1 to 3, and
 * any other mode clears slot 4. That mapping differs from MainActivityCallbacks, which uses 10 to
 * 12 for slots 1 to 3.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import in.lorlara.airhorns.MainActivity;

import java.util.Objects;

public final class MainAdClearCallback extends AdListener {
    public final int mode;
    public final MainActivity activity;
    public MainAdClearCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
                case 0:
            Objects.toString(error);

            activity.nativeAdSlot5 = null;

            break;
                case 1:
            Objects.toString(error);

            activity.nativeAdSlot1 = null;

            break;
                case 2:
            Objects.toString(error);

            activity.nativeAdSlot2 = null;

            break;
                case 3:
            Objects.toString(error);

            activity.nativeAdSlot3 = null;

            break;
                default:
            Objects.toString(error);

            activity.nativeAdSlot4 = null;
            break;
        }
    }
}
