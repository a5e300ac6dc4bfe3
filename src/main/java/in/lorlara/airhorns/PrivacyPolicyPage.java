package in.lorlara.airhorns;

import f.n_2;

/**
 * The privacy policy screen; back closes it.
 */
public class PrivacyPolicyPage extends n_2 {

    @Override
    public final void onBackPressed() {
        finish();
    }
}
