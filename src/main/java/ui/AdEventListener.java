/*
 * Tags an AdMob listener with a kind number fixed at construction, so one class can serve every ad
 * slot.
 */
package ui;

import com.google.android.gms.ads.AdListener;

/**
 * The app's ad listener: kind 0 for the exit page's native ad, 1 for the banner, 2 for the item
 * screen's native ad. It keeps the empty callbacks of its base class.
 */
public class AdEventListener extends AdListener {
    public final int kind;

    public AdEventListener(int kind) {
        this.kind = kind;
    }
}
