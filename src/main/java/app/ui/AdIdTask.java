/*
 * Fetches the Play services advertising ID on a background thread and returns it, or an empty
 * string when the lookup fails; onPostExecute does nothing with it.
 */
package app.ui;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import in.lorlara.airhorns.MyApplication;

import java.io.IOException;

public final class AdIdTask extends AsyncTask<Void, Void, String> {

    public final MyApplication application;

    public AdIdTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final String doInBackground(Void... voids) {
        // Returned unchanged if the lookup throws one of the two caught exceptions.
        String adId = "";

            try {
                AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(application.getApplicationContext());
                adId = idInfo.getId();

            } catch (IOException e) {
                String msg = e.toString();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }

        return adId;
    }
    @Override
    public final void onPostExecute(String deviceId) {

    }
}
