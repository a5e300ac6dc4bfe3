/*
 * Downloads a language-specific JSON list in the background and applies it on the main thread.
 * doInBackground builds the URL from the device locale's language code, retries once with "en"
 * when the server answers 404, and appends each line of the body to the response field.
 * onPostExecute then parses that same field, passes a non-empty "S" array to the activity's sound
 * list merge, and saves a non-empty "A" array as the "json_ads" preference string.
 */
package app.ui;

import android.os.AsyncTask;

import in.lorlara.airhorns.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

public final class AdConfigTask extends AsyncTask<String, String, Object> {
    /**
     * Accumulates the body across readLine calls, joining lines with no separator; onPostExecute
     * parses this field rather than the value passed to it.
     */
    public String response = "";
    public final MainActivity activity;
    public String languageCode = "";

    public AdConfigTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(String... data) {
        try {
                // For a French locale this yields "fr", so the request goes to fr.json, and a 404
                // there switches to en.json below.
                languageCode = Locale.getDefault().getLanguage();
            URL url = new URL("https://sounds.example/airhorn/"+languageCode+".json");
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            BufferedReader streamReader = null;
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                streamReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()), 8192);
                String inputStr;
                while ((inputStr = streamReader.readLine()) != null)
                    response += inputStr;
                streamReader.close();
            } else if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                // Fall back to the English list
                languageCode = "en";

                url = new URL("https://sounds.example/airhorn/"+languageCode+".json");
                httpURLConnection = (HttpURLConnection) url.openConnection();

                // If the English list is also unavailable, or the first request returned any
                // status other than 200 or 404, the task returns an empty string.
                if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    streamReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()), 8192);
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        response += inputStr;
                    streamReader.close();
                } else
                    return "";
            } else
                return "";
        } catch (Exception e) {
            // Malformed URLs and connection or read failures end here with an empty result.
            e.printStackTrace();
            return "";
        }

        return response;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((String) result);

        try {
            if (response != "") {
                JSONObject resObj = new JSONObject(response);
                // The "A" check sits inside the "S" check, so ad data is stored only when an "S"
                // key exists; for example {"S":[],"A":[{}]} merges nothing but still saves
                // "json_ads".
                if (resObj.has("S")) {
                    if (resObj.getJSONArray("S").length() > 0) {
                        activity.mergeSoundList(resObj.getJSONArray("S"));
                    }
                    if (resObj.has("A")) {
                        if (resObj.getJSONArray("A").length() > 0) {
                            AppUtils.setDefaultPrefString( "json_ads", resObj.getJSONArray("A").toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Invalid JSON or a non-array "S" or "A" value is logged, and any keys not yet applied
            // are skipped.
            e.printStackTrace();
        }
    }
}
