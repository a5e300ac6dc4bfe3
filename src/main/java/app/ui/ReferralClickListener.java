/*
 * Click handler for the referral screen: index 0 goes back through MyReferral.onBackPressed, and
 * any other index shares the app from that activity.
 */
package app.ui;

import android.view.View;

import in.lorlara.airhorns.MyReferral;

public final class ReferralClickListener implements View.OnClickListener {
    public final int index;
    public final MyReferral referral;

    public ReferralClickListener(MyReferral referral, int i) {
        this.index = i;
        this.referral = referral;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            default:
                AppUtils.shareApp(referral);
                break;

            case 0:
                referral.onBackPressed();
                break;
        }
    }
}
