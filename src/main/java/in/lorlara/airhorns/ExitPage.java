/*
 * Exit screen that loads one native ad into the template view for non-members and offers two
 * buttons. The rate button only finishes this activity. The later button logs an analytics event,
 * then closes this activity together with the activities below it in the task that share its
 * affinity. Errors in either path are printed and swallowed.
 */
package in.lorlara.airhorns;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import ui.AdEventListener;
import app.ui.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import f4.e0_2;

import h4.g0_2;

import nativead.NativeAdBinder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class ExitPage extends AppCompatActivity implements View.OnClickListener {

    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);
        try {
            TemplateView template = findViewById(R.id.my_template);
            // analytics is kept in a field because onClick uses it later to log the closing event.
            analytics = FirebaseAnalytics.getInstance(this);
            // Members skip the whole ad setup, so the template stays as the layout defines it.
            if (!AppUtils.isMember(this)) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
                e0_2 loaderClient = adLoaderBuilder.b;
                // The binder is built with this activity and the template view before it is
                // registered on the loader client below.
                NativeAdBinder nativeAdBinder = new NativeAdBinder(this, template, 8);
                try {
                    // keeps the RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from registering the binder is logged with a message, and
                    // setup carries on, so the ad is still requested.
                    loaderClient.t0(new gi(1, nativeAdBinder));
                } catch (RemoteException e) {
                    g0_2.k("Failed to add google native ad listener", e);
                }
                adLoaderBuilder.withAdListener(new AdEventListener(0));
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    loaderClient.S3(new og(4, false, -1, false, 1, null, false, 0, 0, false));
                } catch (RemoteException e) {
                    g0_2.k("Failed to specify native ad options", e);
                }
                // The loader is built and an ad is requested with a default AdRequest only at the
                // end, after the binder, listener and options are attached to the builder.
                AdLoader adLoader = adLoaderBuilder.build();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adLoader.loadAd(new AdRequest(adRequestBuilder));
            }
            ((TextView) findViewById(R.id.rl_rateus)).setOnClickListener(this);
            ((TextView) findViewById(R.id.rl_later)).setOnClickListener(this);

        } catch (Exception e) {
            // Any exception above, including one from ad setup, skips the remaining listener
            // wiring, so the two buttons would then not respond.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // rl_rateus finishes only this activity, returning to whatever is below it.
            if (id == R.id.rl_rateus) {
                finish();
            } else if (id == R.id.rl_later) {
                Bundle bundle4 = new Bundle();
                // The item id and item name both carry the app name followed by " AppClosed", and
                // the bundle is sent under the ADD_TO_CART event name.
                bundle4.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.app_name) + " AppClosed");
                bundle4.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.app_name) + " AppClosed");
                bundle4.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                f1_2 measurement = analytics.a;
                measurement.b(new a1_2(measurement, null, FirebaseAnalytics.Event.ADD_TO_CART, bundle4, false));

                // finish() closes this screen, and finishAffinity() also finishes the activities
                // below it in the current task that share its affinity.
                finish();
                finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
