/*
 * An activity whose back key ends it with finish.
 */
package in.lorlara.airhorns;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy screen; back closes it.
 */
public class PrivacyPolicyPage extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        finish();
    }
}
