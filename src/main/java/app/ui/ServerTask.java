/*
 * Runs one of several server calls off the main thread, chosen by the type passed to the
 * constructor, and applies the reply on the main thread. runTask makes the call, rejects error or
 * network-failure replies, parses the body into the result field and returns whether that worked;
 * handleResult then reads that field. Type 0 records install state and restores points and
 * username, type 1 awards coins for new referrals, type 2 caches leaderboard arrays, and type 3 or
 * any other value makes a call whose reply is not applied.
 */
package app.ui;

import android.os.AsyncTask;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import nativead.NativeAdBinder;
import in.lorlara.airhorns.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerTask extends AsyncTask<String,String,Boolean> {
    /**
     * Written on the worker thread by runTask and read on the main thread by handleResult;
     * AsyncTask runs doInBackground before onPostExecute, so the two never overlap.
     */
    public JSONObject result = new JSONObject();
    public final MainActivity activity;
    /**
     * Selects both the request made in runTask and the handling in handleResult; in both methods,
     * values other than 0 to 3 behave like 3.
     */
    public final int type;

    /**
     * Every branch assigns activity, and all but type 1 replace result with a fresh empty object,
     * which type 1 already has from the field initializer.
     */
    public ServerTask(MainActivity activity, int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.activity = activity;
                result = new JSONObject();
                break;
            case 2:
                this.activity = activity;
                result = new JSONObject();
                break;
            case 1:
                this.activity = activity;
                break;
            case 0:
                this.activity = activity;
                result = new JSONObject();
                break;

            default:
                this.activity = activity;
                result = new JSONObject();
                break;
        }
    }

    @Override
    public final Boolean doInBackground(String... data) {
        // Each type goes through runTask, which does its own switch on type.
        switch (type) {
            case 3:
            default:
                return runTask(data);
            case 2:
                return runTask(data);
            case 1:
                return runTask(data);
            case 0:
                return runTask(data);
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {
        switch (type) {
            case 3:
                handleResult(result);
                break;
            case 2:
                handleResult(result);

                break;
            case 1:
                handleResult(result);
                break;
            case 0:
                handleResult(result);
                break;
            default:
                handleResult(result);
                break;
        }
    }

    @Override
    public final void onCancelled() {

        // Types 0, 1 and 3 skip the superclass call; type 2 and any other value reach it.
        switch (type) {
            case 3:
                break;
            case 1:
                break;
            case 0:
                break;

            default:
                super.onCancelled();
        }
    }

    /**
     * Returns true only when a reply was received and parsed into result; false makes handleResult
     * do nothing for that type.
     */
    public final Boolean runTask(String... data) {
        String response = "";
        switch (type) {
            case 3:
            default:

                try {
                    response = AppUtils.callWebService(data);
                    // Matching either failure reply returns false before parsing, so result keeps
                    // its previous content.
                    if ((response != null && response.contains("[{'Error':'Error'}]")) || (response != null && response.equals("NetworkException")))
                        return false;
                    this.result = new JSONObject(response);
                    this.result.toString();
                    // A reply without a "Message" key makes getString throw, so this type succeeds
                    // only for JSON objects carrying that key.
                    this.result.getString("Message").toLowerCase();
                    "Result Success!".toLowerCase();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = e.getMessage();
                    return false;
                }

            case 2:
                try {
                    AdvertisingIdClient.Info adId = null;
                    String deviceId = "";
                    try {
                        // Without an advertising ID the leaderboard request is never sent and the
                        // task reports failure.
                        adId = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                        deviceId = adId.id;
                        adId.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    // The ID is saved before the call, so it is kept even if the request then
                    // fails.
                    AppUtils.setDefaultPrefString( "DeviceId", deviceId);
                    response = AppUtils.callWebServiceWithErrors(
                            "getLeaderBoard",
                            "ReferalDeviceID",
                            deviceId);

                    if ((response != null && response.contains("[{'Error':'Error'}]")) || (response != null && response.equals("NetworkException"))) {
                        return false;
                    }
                    this.result = new JSONObject(response);
                    this.result.toString();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when an exception escapes after the ID lookup, for example on
                // invalid JSON; control then falls to the final return false.
                break;

            case 1:
                try {
                    // Unlike type 2, a failed ID lookup here goes to the outer catch and ends the
                    // task with false before any referrer work.
                    AdvertisingIdClient.Info adId = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                    adId.toString();
                    AppUtils.setDefaultPrefString( "DeviceId", adId.id);
                    AppUtils.getPrefBoolean("on_install", false);

                    // Until the install is recorded, start the referrer client and give it time to answer
                    if (AppUtils.getPrefBoolean("on_install", false) == false) {
                        try {

                            if (activity == null)
                                throw new IllegalArgumentException("Please provide a valid Context.");
                            final InstallReferrerClient mReferrerClient = new InstallReferrerClient(activity);

                            mReferrerClient.startConnection(new NativeAdBinder(this,mReferrerClient,10));

                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }

                    // The flag is checked a second time, so the five-second wait is skipped if
                    // on_install was set in the meantime.
                    if (!AppUtils.getPrefBoolean("on_install", false))
                        Thread.sleep(5000);

                    // An empty or "0" device ID ends the task with false before the request is
                    // made.
                    if (AppUtils.getDeviceId().equalsIgnoreCase("") ||
                            AppUtils.getDeviceId().equalsIgnoreCase("0"))
                        return false;
                    // Sends the locally stored achievement counters alongside the device ID, with
                    // 0 passed as each counter's default.
                    response = AppUtils.callWebServiceWithErrors(
                            "getReferalcount",
                            "DeviceID",
                            AppUtils.getDeviceId(),
                            "NotificationDeviceID",
                            "",
                            "DailyAchievement",
                            String.valueOf(AppUtils.getIntPrefWithDefault("DailyAchivment", 0)),
                            "PointAchievement",
                            String.valueOf(AppUtils.getIntPrefWithDefault("PointAchivment", 0)),
                            "ReferalAchievement",
                            String.valueOf(AppUtils.getIntPrefWithDefault("ReferralAchivment", 0)),
                            "UnlockAchievement",
                            String.valueOf(AppUtils.getIntPrefWithDefault("UnlockAchivment", 0)));

                    if ((response != null && response.contains("[{'Error':'Error'}]")) || (response != null && response.equals("NetworkException")))
                        return false;
                    this.result = new JSONObject(response);
                    this.result.toString();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

            case 0:
                try {
                    response = AppUtils.callWebServiceWithErrors(data);

                    // Unlike the other types there is no null check here, so a null reply throws
                    // NullPointerException and is caught as false.
                    if (response.contains("[{'Error':'Error'}]") ||
                            response.equals("NetworkException"))
                        return false;
                    this.result = new JSONObject(response);
                    this.result.toString();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

        }
        // Only type 2 reaches this line, after its catch block breaks out of the switch.
        return false;
    }

    /**
     * Runs on the main thread with runTask's outcome; types 0 to 2 act only when it is true and
     * the reply's "Message" is an accepted value, while type 3 and unknown types do nothing.
     */
    public final void handleResult(Boolean result) {
        switch (type) {
            case 3:
                break;
            case 2:
                try {
                    if (result) {
                        if (this.result != null &&
                                this.result.getString("Message").equalsIgnoreCase("Result Success!")) {
                            // An empty array clears the cached string instead of leaving the
                            // previous period's data in place.
                            if (!(this.result.getJSONArray("WeeklyData").length() > 0)) {
                                AppUtils.setDefaultPrefString( "Weekly", "");
                            } else {
                                AppUtils.setDefaultPrefString( "Weekly", this.result.getJSONArray("WeeklyData").toString());
                            }
                            if (!(this.result.getJSONArray("MonthlyData").length() > 0)) {
                                AppUtils.setDefaultPrefString( "Monthly", "");
                            } else {
                                AppUtils.setDefaultPrefString( "Monthly", this.result.getJSONArray("MonthlyData").toString());
                            }
                            if (!(this.result.getJSONArray("LifeTimeData").length() > 0)) {
                                AppUtils.setDefaultPrefString( "Lifetime", "");
                            } else {
                                AppUtils.setDefaultPrefString( "Lifetime", this.result.getJSONArray("LifeTimeData").toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (result) {
                        if (this.result != null &&
                                this.result.getString("Message")
                                        .equalsIgnoreCase("Result Success!")) {
                            int count =
                                    Integer.parseInt(this.result.getString("Count"));
                            // Only the increase since the last stored count is rewarded: a server
                            // Count of 5 with 3 stored gives 2, adding 2000 to money and
                            // PointAchivment and storing 5.
                            int farAchvt = count - AppUtils.getIntPrefWithDefault("ReferralAchivment", 0);
                            if (farAchvt > 0) {
                                AppUtils.setPrefInt( "ReferralAchivment", count);
                                AppUtils.setPrefInt( "money",
                                        AppUtils.getIntPref( "money") + (farAchvt * 1000));
                                AppUtils.setPrefInt( "PointAchivment", AppUtils.getIntPrefWithDefault("PointAchivment", 0) + (farAchvt * 1000));
                                // Coins are credited even while the activity is finishing; only
                                // the label update and the dialogs are skipped then.
                                if (!activity.isFinishing()) {
                                    activity.coinCountText.setText(AppUtils.getIntPref("money") + "");
                                    activity.showReferralDialog(farAchvt);
                                    // A non-zero value from getLevelIndex is passed on as the
                                    // image resource for the level dialog, and 0 shows no dialog.
                                    int imgResId = AppUtils.getLevelIndex(
                                            "refer", AppUtils.getIntPrefWithDefault("ReferralAchivment", 0));
                                    if (imgResId != 0) {
                                        try {
                                            AppUtils.showLevelDialog(activity, imgResId, "refer");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    if (result) {

                        // Either an accepted registration or an existing device marks the install
                        // as recorded, which also stops type 1 from starting the referrer client
                        // and waiting again.
                        if (this.result != null &&
                                (this.result.getString("Message").equalsIgnoreCase("Result Success!"))
                                || (this.result.getString("Message").trim().
                                equalsIgnoreCase("DeviceID Already Exist!"))) {

                            AppUtils.setDefaultPrefBoolean( "on_install", true);
                            if (this.result.getString("Message").trim().
                                    equalsIgnoreCase("DeviceID Already Exist!")) {
                                if (this.result.has("Data")) {
                                    if (this.result.getJSONArray("Data").length() > 0) {
                                        JSONArray dataArr =
                                                this.result.getJSONArray("Data");
                                        // Only the first element of Data is read, and a
                                        // non-numeric PointAchievement throws here, before the
                                        // username is saved.
                                        int userPoints = Integer.parseInt(dataArr.
                                                        getJSONObject(0).
                                                        getString("PointAchievement"));
                                        AppUtils.setDefaultPrefString("Username",
                                                dataArr.getJSONObject(0).getString("Name"));
                                        // -1 is passed as the default, so points, money and
                                        // referral count are restored from the server only when
                                        // getIntPrefWithDefault yields -1, which a stored 0 would
                                        // not.
                                        if (AppUtils.getIntPrefWithDefault("PointAchivment", -1) == -1) {
                                            AppUtils.setPrefInt( "money",
                                                    userPoints);
                                            AppUtils.setPrefInt( "PointAchivment", userPoints);
                                            activity.coinCountText.setText(AppUtils.getIntPref("money") + "");
                                            AppUtils.setPrefInt( "ReferralAchivment", Integer.parseInt
                                                    (dataArr.getJSONObject(0).getString("ReferalAchievement")));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
