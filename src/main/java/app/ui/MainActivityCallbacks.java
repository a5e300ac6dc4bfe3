/*
 * One callback object for MainActivity that implements several listener interfaces, with mode
 * deciding which activity field a result lands in. Native-ad loads store the ad in one of five
 * slots and rebuild the sound grid. Lists delivered through j copy the first entry's u and E into
 * a user or device string. Ad-close events open ExitPage, and activity results refresh the coin
 * label. Every method reads the same mode, so an instance built for one purpose takes the default
 * branch in the others.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui2.AdCloseCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.fn;

import in.lorlara.airhorns.ExitPage;
import in.lorlara.airhorns.MainActivity;

import java.util.List;

public final class MainActivityCallbacks implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, l2.i_2, AdCloseCallback {
    public final int mode;
    public final MainActivity activity;
    public MainActivityCallbacks(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Only RESULT_OK triggers a refresh; the label is re-read from the "money" preference, so
     * coins credited elsewhere appear.
     */
    @Override
    public final void onActivityResult(Object result) {
        // Check the resultCode against Activity.RESULT_OK and handle the result.
        if (((ActivityResult) result).resultCode == Activity.RESULT_OK ) {
            // Refresh the shown coin count
            activity.coinCountText.setText("" + AppUtils.getIntPref("money"));
        }
    }
    @Override
    public final void onNativeAdLoaded(fn nativeAd) {
        // Mode 0 fills slot 5, modes 10 to 12 fill slots 1 to 3, and every other mode fills slot
        // 4. The grid is rebuilt after each arrival so the new ad is placed at once.
        switch (mode) {
                case 0:
            activity.nativeAdSlot5 = nativeAd;
            activity.buildSoundGrid();

            break;
                case 10:
            activity.nativeAdSlot1 = nativeAd;
            activity.buildSoundGrid();

            break;
                case 11:
            activity.nativeAdSlot2 = nativeAd;
            activity.buildSoundGrid();

            break;
                case 12:
            activity.nativeAdSlot3 = nativeAd;
            activity.buildSoundGrid();

            break;
                default:
            activity.nativeAdSlot4 = nativeAd;
            activity.buildSoundGrid();

            break;
        }
    }
    /**
     * Each branch ignores a null or empty list and otherwise joins the first entry's u and E with
     * a space. For u "A" and E "B" the field becomes "A B". Mode 3 writes userName, mode 4
     * deviceId, any other mode notificationDeviceId.
     */
    @Override
    public final void j(List list) {
        switch (mode) {
                case 3:
            if (list != null && !list.isEmpty()) {
                Object firstProduct = list.get(0);
                activity.userName = ((l2.m_2) firstProduct).u
                        + " "
                        + ((l2.m_2) firstProduct).E;
            }
            break;
                case 4:
            if (list != null && !list.isEmpty()) {
                Object firstDetails = list.get(0);
                activity.deviceId = ((l2.m_2) firstDetails).u
                        + " "
                        + ((l2.m_2) firstDetails).E;
            }
            break;
                default:
            if (list != null && !list.isEmpty()) {
                Object firstEntry = list.get(0);
                activity.notificationDeviceId = ((l2.m_2) firstEntry).u
                        + " "
                        + ((l2.m_2) firstEntry).E;
            }
            break;
        }
    }
    /**
     * Both branches open ExitPage, so closing the ad leads to the exit screen whatever the mode.
     */
    @Override
    public final void onClosed() {
        switch (mode) {
                case 6:
            activity.startActivity(new Intent(activity, ExitPage.class));
            break;
                default:
            activity.startActivity(new Intent(activity, ExitPage.class));
            break;
        }
    }
    @Override
    public final void onMessage(String message) {
    }
}
