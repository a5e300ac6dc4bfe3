/*
 * Runs the main screen of a sound board: a list of sounds grouped into sections, a coin counter, a
 * menu, purchase handling, native ads, sound downloads and a reminder alarm. The sound catalogue
 * is one JSON string kept in preferences under "json_data". mergeSoundList, downloadSounds and
 * buildSoundGrid each parse it, falling back to the same built-in fifty-entry default, and
 * buildSoundGrid copies it into the static pagedSounds list behind the adapter. onCreate reads
 * stored membership, creates billingHelper, wires the views and starts the server, config and
 * update-check tasks. onResume re-checks purchases and starts the next missing download, which
 * onPause cancels. Every purchase path ends by setting isPremium and writing the IsMember flag
 * through setMemberPref.
 */
package in.lorlara.airhorns;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuPopup;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.app.AlarmManagerCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ExitDialog;
import app.ui.AdConfigTask;
import app.ui.AppUtils;
import app.ui.DailyRewardTask;
import app.ui.GridSpanSizeLookup;
import app.ui.MainActivityCallbacks;
import app.ui.MainAdClearCallback;
import app.ui.MainClickListener;
import app.ui.MainDialogClickListener;
import app.ui.RateDeclineListener;
import app.ui.RateDialogListener;
import app.ui.ServerTask;
import app.ui.SoundDownloadTask;
import app.ui.SoundGridAdapter;
import app.ui.UpdateCheckListener;

import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui2.BannerAdActivity;

import f4.e0_2;
import f4.m2_2;
import f4.n2_2;
import f4.y2_2;

import h4.g0_2;

import in.lorlara.airhorns.util.AlarmReceiver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l2.g_2;
import l2.j_2;
import l2.l_2;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.MainThreadExecutor;
import com.google.android.play.core.tasks.SuccessListenerEntry;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * The b, c, q and w overrides below all recompute premium state from billingHelper. The activity
 * itself is passed twice to the j_2 constructor in onCreate.
 */
public class MainActivity extends BannerAdActivity implements g_2, OnUserEarnedRewardListener {
    /**
     * Replaced by a new SoundGridAdapter on every buildSoundGrid call. onActivityResult notifies
     * it for request codes 900 and 500, so it may be null before the first grid build succeeds.
     */
    public SoundGridAdapter soundGridAdapter;
    /**
     * Final, so it has to be registered in the constructor, before the activity reaches the
     * started state.
     */
    public final ActivityResultLauncher activityLauncher;
    public RecyclerView soundList;
    /**
     * The product id "remove_ads". It is the only one whose purchase is reported to the server and
     * saved in the PurchaseInfo preferences by w, and the only one also looked up in
     * billingHelper.w() by b, c and q.
     */
    public final String bearSKU;
    /**
     * Static, so it outlives any single activity instance and is shared by every instance. Each
     * buildSoundGrid discards the old array and refills it, including blank separator objects
     * between sections.
     */
    public static JSONArray pagedSounds = new JSONArray();
    /**
     * Shows the "money" preference. It is refreshed in onCreate, onResume, buildSoundGrid,
     * onUserEarnedReward and on request code 1000.
     */
    public TextView coinCountText;
    /**
     * Hidden by b, c and q, and shown by w just before the activity restarts itself.
     */
    public RelativeLayout progressView;
    public j_2 billingHelper;
    /**
     * showFirstMenu picks setas_menu (true) or setas_menu_second (false) in Popup. Once isPremium
     * turns true, no code here sets it back to false.
     */
    public boolean showFirstMenu = true, isPremium = false;
    public ImageView likeButton, menuButton;
    /**
     * Holds at most one running download. It is set to null when downloadSounds finds nothing left
     * to fetch, and cancelled, but not cleared, in onPause.
     */
    public SoundDownloadTask soundDownloadTask;
    public AppUpdateManager appUpdateManager;
    public String userName;
    public String deviceId;
    public String notificationDeviceId;
    /**
     * Added to both "money" and "PointAchivment" each time onUserEarnedReward fires. It starts at
     * 0, so a reward that arrives with no amount set adds nothing, and it is never reset here.
     */
    public int pendingReward;
    /**
     * Cleared when request code 100 returns.
     */
    public boolean unlockPending = false;
    /**
     * loadNativeAds requests an ad only for slots that are still null. Nothing in this class
     * assigns them.
     */
    public NativeAd nativeAdSlot1;
    public NativeAd nativeAdSlot2;
    public NativeAd nativeAdSlot3;
    public NativeAd nativeAdSlot4;
    public NativeAd nativeAdSlot5;
    public RewardedAd rewardedAd;
    /**
     * The other two product ids. Like bearSKU, owning either one makes the user premium, and each
     * one mirrors its own preference flag.
     */
    public final String beerSKU;
    public final String beerPintSKU;

    public MainActivity() {
        super();
        bearSKU = "remove_ads";
        beerSKU = "beer";
        beerPintSKU = "beer_pint";
        userName = "";
        deviceId = "";
        notificationDeviceId = "";
        pendingReward = 0;
        // Registers the launcher for activity results
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The integer passed to MainActivityCallbacks, MainClickListener and the other helpers
        // throughout this class differs at each use site, so one helper class serves several
        // roles.
        MainActivityCallbacks resultCallback = new MainActivityCallbacks(this, 2);
        // The shared counter makes each registry key unique, so two registrations never collide.
        String s = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        activityLauncher = activityResultRegistry.register(s, this, contract, resultCallback);
    }

    /**
     * Returns the text after the separator in the first param that contains key anywhere. The
     * match is on substrings, so key "id" also matches "deviceid=7". "=" is preferred; only when a
     * param has no "=" is the URL-encoded form "%3D" used. Example: key "ref" with params
     * ["utm=a", "ref%3D123"] skips "utm=a" and returns "123". No match returns "". A matching
     * param with no separator makes index 1 out of range, which is caught and also returns "".
     */
    public static String getParamValue(MainActivity activity, String key, String[] params) {
        try {
            String separator = "=";
            for (String param : params) {
                if (param.contains(key)) {
                    return param.split(!param.contains("=") ? "%3D" : separator)[1];
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return "";
    }

    public static long daysBetween(SimpleDateFormat format, String start, String end) {
        try {
            // The millisecond difference is converted to whole days, truncated toward zero. Two
            // instants 36 hours apart give 1, and an end before the start gives a negative count.
            // A parse failure or a null argument is caught and returns 0.
            return TimeUnit.DAYS.convert(format.parse(end).getTime() - format.parse(start).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0L;
        }
    }

    public final void registerReferral(MainActivity activity, String referralCode, String remarks) {
        try {
            // Nothing is stored or sent when there is no network.
            if (AppUtils.isNetworkConnected(activity)) {
                String deviceId = AppUtils.getDeviceId();
                // The referral code is saved before the device id is checked, so it is kept even
                // when no request is sent.
                AppUtils.setDefaultPrefString("REFERRAL", referralCode);
                AppUtils.setDefaultPrefString("Username", AppUtils.getStringPref("Username", "User"));
                if (deviceId != null) {
                    try {
                        // An empty or "0" device id suppresses the request, since the server row
                        // is keyed by DeviceID.
                        if (!deviceId.equalsIgnoreCase("") && !deviceId.equalsIgnoreCase("0")) {
                            // ServerTask receives the action name first, then alternating field
                            // name and value pairs. The achievement counters are read from
                            // preference keys spelled exactly as the rest of this class writes
                            // them, and each defaults to 0.
                            new ServerTask(this, 0)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "UserInsert", "DeviceID", deviceId, "Name", AppUtils.getStringPref("Username", "User"), "NotificationDeviceID", "", "DailyAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("DailyAchivment", 0)), "PointAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("PointAchivment", 0)), "ReferalAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("ReferralAchivment", 0)), "UnlockAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("UnlockAchivment", 0)), "ReferalDeviceID", referralCode, "Remarks", remarks);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    // Merges the given sound list into the stored one; a stored price of 0 is kept
    public final void mergeSoundList(JSONArray array) {
        try {
            String json = "[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]";
            // The stored catalogue is used when present; otherwise the built-in default above is
            // used.
            JSONArray array1 = new JSONArray(AppUtils.getStringPref("json_data", json));
            // When the incoming list is longer, its extra tail entries are appended to the stored
            // copy. Example: 50 stored and 52 incoming gives count 2, so array[50] and array[51]
            // are appended, and both lists then have 52 entries.
            if (array.length() > array1.length()) {
                try {
                    int count = array.length() - array1.length();
                    int length = array1.length();
                    for (int i = 1; i <= count; i++) {
                        array1.put(array.getJSONObject(length));
                        length++;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // This is reached with unequal lengths only when the stored list is longer than the
            // incoming one, or when appending failed part way. The method then returns without
            // saving or rebuilding.
            if (array1.length() != array.length()) {
                return;
            }
            JSONArray arrayMerged = new JSONArray();
            // Name, file, section and "a" always come from the incoming entry. getString turns
            // numbers into text, so "a": -1 is saved as "-1" and "p" as a string.
            for (int i = 0; i < array.length(); i++) {
                JSONObject soundObj = new JSONObject();
                soundObj.put("n", array.getJSONObject(i).getString("n"));
                soundObj.put("f", array.getJSONObject(i).getString("f"));
                soundObj.put("s", array.getJSONObject(i).getString("s"));
                soundObj.put("a", array.getJSONObject(i).getString("a"));
                // The price follows the existing rule: a stored "0" stays 0, otherwise the
                // incoming price wins. Example: stored "300" and incoming "200" saves "200".
                // Appended entries are compared with themselves, so their incoming price is kept.
                soundObj.put("p", (array1.getJSONObject(i).getString("p").equalsIgnoreCase("0") ? array1.getJSONObject(i) : array.getJSONObject(i)).getString("p"));
                arrayMerged.put(soundObj);
            }
            // The merged list is saved first so that buildSoundGrid, which reads the preference
            // again, sees it.
            AppUtils.setDefaultPrefString("json_data", arrayMerged.toString());
            buildSoundGrid();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // Starts downloading the first missing sound file after the built-in ones
    public final void downloadSounds() {
        try {
            String json = "[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]";
            // Reads the same catalogue that buildSoundGrid displays, falling back to the identical
            // default.
            JSONArray arr = new JSONArray(AppUtils.getStringPref("json_data", json));
            String fileName = "";
            // Index 8 skips the first eight entries, which in the default list are the ones with
            // section "fix" and price 0. Every later entry is expected as a file on disk.
            for (int i = 8; i < arr.length(); i++) {
                fileName = arr.getJSONObject(i).getString("f");
                // The directory lives under the app's internal files dir and is created on demand.
                // The check repeats on every iteration but only the first creation has any effect.
                String dirPath = getFilesDir().getAbsolutePath() + "/AirHornSound";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File soundFile = new File(dir, fileName + ".mp3");
                // The file name comes from the stored JSON. An entry whose name would resolve
                // outside AirHornSound, for example one containing "../", is skipped and never
                // downloaded or checked.
                if (!isInsideDir(dir, soundFile)) {
                    fileName = "";
                    continue;
                }
                // Only the first missing file starts a task, and the loop stops there. The next
                // file is fetched when downloadSounds runs again, for example on the next
                // onResume.
                if (!soundFile.exists()) {
                    soundDownloadTask = new SoundDownloadTask(this);
                    // The download URL and the target name are both built from the same fileName
                    // plus ".mp3", so the finished file matches the existence check above.
                    soundDownloadTask.execute("http://sounds.example/airhorn/" + fileName + ".mp3", fileName + ".mp3");
                    break;
                }
                fileName = "";
            }
            // fileName is still non-empty only when a download was just started. An empty name
            // means every file exists, or the list had eight or fewer entries, so the task field
            // is cleared.
            if (fileName.equals("")) {
                soundDownloadTask = null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator stops a sibling folder such as "AirHornSoundX" from passing the
        // prefix test. getCanonicalPath resolves ".." and symbolic links before comparing. An
        // IOException from it ends the whole scan in downloadSounds' catch.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public final void showDailyReward() {
        try {
            Date currentDate = new Date();
            // Compares today's date in dd-MM-yyyy form with the "rewarddate" preference, so the
            // check changes once per calendar day in the device's time zone.
            String dateStr = new SimpleDateFormat("dd-MM-yyyy").format(currentDate);
            if (!AppUtils.getStringPref("rewarddate", "").equals(dateStr)) {
                // The task runs 2000 ms later on the calling thread's looper and receives today's
                // string. This method never writes "rewarddate" itself, so the reward is queued on
                // every call until something else stores today's value.
                new Handler().postDelayed(new DailyRewardTask(this, 21, dateStr), 2000L);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    public final void loadNativeAds() {
        try {
            // Without a network no slot is requested. The slots stay null, so a later call tries
            // again.
            if (AppUtils.isNetworkConnected(this)) {
                // Each of the five blocks below builds its own loader for one slot. They differ
                // only in the MainActivityCallbacks and MainAdClearCallback integers: 10 and 1, 11
                // and 2, 12 and 3, 13 and 4, and 0 and 0 for slot five.
                if (nativeAdSlot1 == null) {
                    android.support.v4.media.b_2 clientApi = f4.o_2.f.b;
                    gl adapterCreator = new gl();
                    e0_2 nativeAd = (e0_2) new f4.j_2(clientApi, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
                    try {
                        if (!false) {
                            // Each listener registration catches its own RemoteException and only
                            // logs it, so the loader is still built and loaded.
                            nativeAd.t0(new gi(1, new MainActivityCallbacks(this, 10)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to add google native ad listener", e1);
                    }
                    try {
                        if (!false) {
                            nativeAd.F3(new y2_2(new MainAdClearCallback(this, 1)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to set AdListener.", e1);
                    }
                    AdLoader adLoader;
                    try {
                        if (!false) {
                            adLoader = new AdLoader(this, nativeAd.b());
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        // If the loader cannot be built from nativeAd, an AdLoader over a fresh
                        // m2_2/n2_2 pair is used instead, so loadAd below always has an object to
                        // call.
                        g0_2.h("Failed to build AdLoader.", e1);
                        n2_2 emptyBuilder = new n2_2();
                        adLoader = new AdLoader(this, new m2_2(emptyBuilder));
                    }
                    // Every slot uses the shared request built by BannerAdActivity.buildAdRequest.
                    adLoader.loadAd(BannerAdActivity.buildAdRequest());
                }
                // Because the slots are filled only outside this method, calling loadNativeAds
                // twice before an ad arrives sends a second request for the same slot.
                if (nativeAdSlot2 == null) {
                    android.support.v4.media.b_2 clientApi = f4.o_2.f.b;
                    gl adapterCreator = new gl();
                    e0_2 nativeAd = (e0_2) new f4.j_2(clientApi, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
                    try {
                        if (!false) {
                            nativeAd.t0(new gi(1, new MainActivityCallbacks(this, 11)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to add google native ad listener", e1);
                    }
                    try {
                        if (!false) {
                            nativeAd.F3(new y2_2(new MainAdClearCallback(this, 2)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to set AdListener.", e1);
                    }
                    AdLoader adLoader;
                    try {
                        if (!false) {
                            adLoader = new AdLoader(this, nativeAd.b());
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.h("Failed to build AdLoader.", e1);
                        n2_2 emptyBuilder = new n2_2();
                        adLoader = new AdLoader(this, new m2_2(emptyBuilder));
                    }
                    adLoader.loadAd(BannerAdActivity.buildAdRequest());
                }
                if (nativeAdSlot3 == null) {
                    android.support.v4.media.b_2 clientApi = f4.o_2.f.b;
                    gl adapterCreator = new gl();
                    e0_2 nativeAd = (e0_2) new f4.j_2(clientApi, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
                    try {
                        if (!false) {
                            nativeAd.t0(new gi(1, new MainActivityCallbacks(this, 12)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to add google native ad listener", e1);
                    }
                    try {
                        if (!false) {
                            nativeAd.F3(new y2_2(new MainAdClearCallback(this, 3)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to set AdListener.", e1);
                    }
                    AdLoader adLoader;
                    try {
                        if (!false) {
                            adLoader = new AdLoader(this, nativeAd.b());
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.h("Failed to build AdLoader.", e1);
                        n2_2 emptyBuilder = new n2_2();
                        adLoader = new AdLoader(this, new m2_2(emptyBuilder));
                    }
                    adLoader.loadAd(BannerAdActivity.buildAdRequest());
                }
                if (nativeAdSlot4 == null) {
                    android.support.v4.media.b_2 clientApi = f4.o_2.f.b;
                    gl adapterCreator = new gl();
                    e0_2 nativeAd = (e0_2) new f4.j_2(clientApi, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
                    try {
                        if (!false) {
                            nativeAd.t0(new gi(1, new MainActivityCallbacks(this, 13)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to add google native ad listener", e1);
                    }
                    try {
                        if (!false) {
                            nativeAd.F3(new y2_2(new MainAdClearCallback(this, 4)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to set AdListener.", e1);
                    }
                    AdLoader adLoader;
                    try {
                        if (!false) {
                            adLoader = new AdLoader(this, nativeAd.b());
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.h("Failed to build AdLoader.", e1);
                        n2_2 emptyBuilder = new n2_2();
                        adLoader = new AdLoader(this, new m2_2(emptyBuilder));
                    }
                    adLoader.loadAd(BannerAdActivity.buildAdRequest());
                }
                if (nativeAdSlot5 == null) {
                    android.support.v4.media.b_2 clientApi = f4.o_2.f.b;
                    gl adapterCreator = new gl();
                    e0_2 nativeAd = (e0_2) new f4.j_2(clientApi, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
                    try {
                        if (!false) {
                            nativeAd.t0(new gi(1, new MainActivityCallbacks(this, 0)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to add google native ad listener", e1);
                    }
                    try {
                        if (!false) {
                            nativeAd.F3(new y2_2(new MainAdClearCallback(this, 0)));
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.k("Failed to set AdListener.", e1);
                    }
                    AdLoader adLoader;
                    try {
                        if (!false) {
                            adLoader = new AdLoader(this, nativeAd.b());
                        } else {
                            throw (RemoteException) null;
                        }
                    } catch (RemoteException e1) {
                        g0_2.h("Failed to build AdLoader.", e1);
                        n2_2 emptyBuilder = new n2_2();
                        adLoader = new AdLoader(this, new m2_2(emptyBuilder));
                    }
                    adLoader.loadAd(BannerAdActivity.buildAdRequest());
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void showRateDialog(Boolean isLike) {
        try {
            // The dialog is assembled by writing the builder's P fields directly rather than
            // through setter calls. builder.create() then reads them.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.j();
            String msg = getResources().getString(R.string.rate_app_message);
            builder.P.message = msg;
            builder.P.iconId = R.mipmap.ic_launcher_2;
            String noThanks = getResources().getString(R.string.no_thanks);
            // The decline button gets isLike, the flag onBackPressed reads from "isLike", so that
            // listener knows which path opened the dialog.
            RateDeclineListener listener = new RateDeclineListener(this, isLike, 3);
            builder.P.negativeButtonText = noThanks;
            builder.P.negativeButtonListener = listener;
            String hate = getResources().getString(R.string.i_hate_it);
            // The neutral and positive buttons share RateDialogListener and differ only by its
            // integer: 1 for the "hate" answer and 0 for five stars.
            RateDialogListener listener2 = new RateDialogListener(this, 1);
            builder.P.neutralButtonText = hate;
            builder.P.neutralButtonListener = listener2;
            String fiveStar = getResources().getString(R.string._5_star);
            RateDialogListener listener3 = new RateDialogListener(this, 0);
            builder.P.positiveButtonText = fiveStar;
            builder.P.positiveButtonListener = listener3;
            // Any failure while building or showing is logged, and the back press then has no
            // visible effect.
            builder.create().show();
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    // Groups the sounds for the list, with an empty entry between groups
    public final void buildSoundGrid() {
        try {
            String json2 = "[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]";
            // The catalogue must hold at least 41 entries, because the fixed ranges below index it
            // directly. A shorter list throws part way, leaving pagedSounds half built and the old
            // adapter in place.
            JSONArray arr = new JSONArray(AppUtils.getStringPref("json_data", json2));
            // A new array replaces the static one before filling, so nothing from an earlier build
            // is carried over.
            pagedSounds = new JSONArray();
            int i;
            // The sections are index ranges [0,2), [2,12), [12,22), [22,31), [31,41) and [41,end),
            // holding 2, 10, 10, 9 and 10 entries plus the rest. The default fifty-entry list
            // gives 9 in the last section and 55 items in total with the five separators.
            for (i = 0; i < 2; i++) {
                JSONObject soundObj = arr.getJSONObject(i);
                // ActualPosition records the catalogue index as a string, because separators shift
                // list positions. For example, catalogue entry 2 lands at pagedSounds index 3 and
                // entry 12 at index 14.
                soundObj.put("ActualPosition", String.valueOf(i));
                pagedSounds.put(soundObj);
            }
            // Each blank JSONObject marks a section boundary in the adapter's data.
            pagedSounds.put(new JSONObject());
            i = 2;
            while (i < 12) {
                JSONObject soundObj2 = arr.getJSONObject(i);
                soundObj2.put("ActualPosition", String.valueOf(i));
                pagedSounds.put(soundObj2);
                i++;
            }
            pagedSounds.put(new JSONObject());
            i = 12;
            while (i < 22) {
                JSONObject soundObj3 = arr.getJSONObject(i);
                soundObj3.put("ActualPosition", String.valueOf(i));
                pagedSounds.put(soundObj3);
                i++;
            }
            pagedSounds.put(new JSONObject());
            i = 22;
            while (i < 31) {
                JSONObject soundObj4 = arr.getJSONObject(i);
                soundObj4.put("ActualPosition", String.valueOf(i));
                pagedSounds.put(soundObj4);
                i++;
            }
            pagedSounds.put(new JSONObject());
            i = 31;
            while (i < 41) {
                JSONObject soundObj5 = arr.getJSONObject(i);
                soundObj5.put("ActualPosition", String.valueOf(i));
                pagedSounds.put(soundObj5);
                i++;
            }
            pagedSounds.put(new JSONObject());
            // The last section takes every remaining entry, so sounds added later by
            // mergeSoundList appear here.
            for (i = 41; i < arr.length(); i++) {
                JSONObject soundObj6 = arr.getJSONObject(i);
                soundObj6.put("ActualPosition", String.valueOf(i));
                pagedSounds.put(soundObj6);
            }
            // A fresh adapter is attached after pagedSounds is complete, so the list never binds
            // to a half-filled array.
            soundGridAdapter = new SoundGridAdapter(this, this, 1);
            soundList.setAdapter(soundGridAdapter);
            // The coin count is refreshed here too, because mergeSoundList and request code 100
            // reach this method after coins may have changed.
            coinCountText.setText("" + AppUtils.getIntPref("money"));
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    public final void checkPurchases() {
        try {
            // Nothing changes until billingHelper exists and u() returns true.
            if (billingHelper == null || !billingHelper.u()) {
                return;
            }
            // Any one of the three products is enough. The member flag is written only when one is
            // found, and premium is never revoked here.
            boolean isRemoveAds = billingHelper.v(bearSKU);
            boolean isBeer = billingHelper.v(beerSKU);
            boolean isBeerPint = billingHelper.v(beerPintSKU);
            if (isRemoveAds || isBeerPint || isBeer) {
                isPremium = true;
                setMemberPref();
                showFirstMenu = false;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @SuppressLint("RestrictedApi")
    public void Popup(View view) {
        try {
            // Popup repeats the product checks from checkPurchases but does not call
            // setMemberPref, so it only changes the in-memory state.
            PopupMenu popupMenu = new PopupMenu(this, view);
            boolean anchored = true;
            if (billingHelper != null && billingHelper.u()) {
                boolean isRemoveAds = billingHelper.v(bearSKU);
                boolean isBeer = billingHelper.v(beerSKU);
                boolean isBeerPint = billingHelper.v(beerPintSKU);
                if (isRemoveAds || isBeerPint || isBeer) {
                    isPremium = true;
                    showFirstMenu = false;
                }
            }
            // showFirstMenu, possibly just cleared above, chooses which menu resource is inflated.
            if (showFirstMenu) {
                new MenuInflater(popupMenu.context).inflate(R.menu.setas_menu, popupMenu.menu);
            } else {
                new MenuInflater(popupMenu.context).inflate(R.menu.setas_menu_second, popupMenu.menu);
            }
            popupMenu.menuItemClickListener = new MainActivityCallbacks(this, 1);
            // Shows the menu through a popup helper anchored to the view
            MenuPopupHelper menuHelper = new MenuPopupHelper(R.attr.popupMenuStyle, 0, this, view, popupMenu.menu, false);
            // forceShowIcon is set both on the helper and on any popup it already holds, so the
            // menu items show their icons.
            menuHelper.forceShowIcon = true;
            MenuPopup popup = menuHelper.popup;
            if (popup != null) {
                popup.setForceShowIcon(true);
            }
            // showPopup(0, 0, ...) places the menu at the anchor view with no offset. It is
            // skipped when the helper is already showing.
            if (!menuHelper.isShowing()) {
                if (menuHelper.anchorView == null) {
                    anchored = false;
                } else {
                    menuHelper.showPopup(0, 0, false, false);
                }
            }
            // With no anchor view the IllegalStateException is thrown and then caught below, so
            // the menu is simply not shown.
            if (!anchored) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    public final void scheduleReminder() {
        try {
            // Any alarm already scheduled under the stored id is removed first, so that at most
            // one reminder is pending.
            AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
            try {
                // An id of -1 means no reminder has been stored yet, so there is nothing to
                // cancel.
                if (AppUtils.getIntPrefWithDefault("pendingintent", -1) != -1) {
                    Intent cancelIntent = new Intent(this, AlarmReceiver.class);
                    // 67108864 is PendingIntent.FLAG_IMMUTABLE. The request code and intent must
                    // match the ones used when scheduling, or no existing PendingIntent is found.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, AppUtils.getIntPrefWithDefault("pendingintent", -1), cancelIntent, 67108864);
                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                        pendingIntent.cancel();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The new id is the stored one plus 1, or 1 on the first run. Example: a stored 4
            // cancels id 4 and schedules id 5. Scheduling still happens when the cancellation
            // above fails.
            int pendingIntentId = AppUtils.getIntPrefWithDefault("pendingintent", 0) + 1;
            int PENDING_MODE = 67108864;
            Calendar calendar = Calendar.getInstance();
            Date dateOfReminder = calendar.getTime();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar field 6 is DAY_OF_YEAR. Adding 30 moves into the next year when needed, so
            // the alarm is thirty days from now.
            calendar.add(6, 30);
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, and setting them to their own values
            // leaves the time of day unchanged.
            calendar.set(11, calendar.get(11));
            calendar.set(12, calendar.get(12));
            Date laterDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm");
            String dateReminder = sdf.format(dateOfReminder);
            String laterDateRem = sdf.format(laterDate);
            Intent intent2 = new Intent(this, AlarmReceiver.class);
            intent2.putExtra("thirty_day", "Hurry! get new sound.");
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, pendingIntentId, intent2, PENDING_MODE);
            // API 23 and later use the allow-while-idle variant so the alarm can fire during Doze.
            // Older versions use setExact with the same wake-up time.
            if (Build.VERSION.SDK_INT >= 23) {
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent2);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent2);
            }
            // Storing the id lets the next call cancel this alarm. Because onCreate calls this
            // every launch, the reminder always lands thirty days after the latest launch.
            AppUtils.setPrefInt("pendingintent", pendingIntentId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void setMemberPref() {
        try {
            // Mode 0 is MODE_PRIVATE. Only true is ever written here, so the IsMember flag, once
            // set, is never cleared by this class.
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AdsConfig", 0).edit();
            editor.putBoolean("IsMember", true);
            // commit writes synchronously, so AppUtils.isMember sees the flag as soon as this
            // returns.
            editor.commit();
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    public final void showReferralDialog(int referralCount) {
        try {
            Dialog dialog = new Dialog(this);
            // ColorDrawable(0) is fully transparent, so the window shows only the layout's own
            // background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.level_achive_dialoge);
            dialog.setCancelable(true);
            ImageView levelIcon = dialog.findViewById(R.id.ivlevel);
            TextView levelMessage = dialog.findViewById(R.id.tvlevel);
            TextView pointsText = dialog.findViewById(R.id.tvmessage);
            TextView closeBtn = dialog.findViewById(R.id.btncontinue);
            ImageView closeImg = dialog.findViewById(R.id.closeButton);
            closeImg.setOnClickListener(new MainDialogClickListener(this, dialog, 8));
            // INVISIBLE hides the title but keeps its space in the layout.
            dialog.findViewById(R.id.tvtitle).setVisibility(View.INVISIBLE);
            // Each referral is worth 1000 points. Example: 3 referrals shows the you_got text,
            // then "3000", then the _points text.
            pointsText.setText(getResources().getString(R.string.you_got) + referralCount * 1000 + getResources().getString(R.string._points));
            levelMessage.setText(getResources().getString(R.string.congratulations_have) + referralCount + getResources().getString(R.string.new_referral));
            levelIcon.setImageResource(R.drawable.referrals);
            levelIcon.setPadding(15, 15, 15, 15);
            pointsText.setTextColor(Color.parseColor("#000000"));
            pointsText.setTextSize(16.0f);
            levelMessage.setTextColor(Color.parseColor("#000000"));
            levelMessage.setTextSize(16.0f);
            levelMessage.setAllCaps(false);
            // The close image and the continue button both get MainDialogClickListener, with
            // integers 8 and 9.
            closeBtn.setOnClickListener(new MainDialogClickListener(this, dialog, 9));
            dialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void b() {
        try {
            // The progress overlay shown by w is hidden once this callback runs.
            if (progressView.getVisibility() == View.VISIBLE) {
                progressView.setVisibility(View.GONE);
            }
            boolean hasPremium = false;
            // Premium needs both conditions: bearSKU must appear among the strings from
            // billingHelper.w(), compared case-insensitively, and v(bearSKU) must return true.
            Iterator<String> it = billingHelper.w().iterator();
            while (it.hasNext()) {
                if (it.next().equalsIgnoreCase(bearSKU)) {
                    hasPremium = true;
                }
            }
            boolean isRemoveAds = billingHelper.v(bearSKU);
            if (hasPremium && isRemoveAds) {
                isPremium = true;
                setMemberPref();
            }
            // Here the menu choice always follows isPremium. The beer products are not examined in
            // b.
            showFirstMenu = !isPremium;
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void c() {
        try {
            if (progressView.getVisibility() == View.VISIBLE) {
                progressView.setVisibility(View.GONE);
            }
            // The same remove_ads check as b, except that null entries from billingHelper.w() are
            // skipped here.
            boolean hasPremium = false;
            Iterator<String> it = billingHelper.w().iterator();
            while (it.hasNext()) {
                String sku = it.next();
                if (sku != null && sku.equalsIgnoreCase(bearSKU)) {
                    hasPremium = true;
                }
            }
            boolean isRemoveAds = billingHelper.v(bearSKU);
            if (hasPremium && isRemoveAds) {
                isPremium = true;
                setMemberPref();
                showFirstMenu = false;
            }
            // Each beer flag preference is rewritten on every call to match v's current result.
            // isPremium is only ever raised by this, never lowered.
            if (billingHelper.v(beerSKU)) {
                AppUtils.setDefaultPrefBoolean("buymebear", true);
                isPremium = true;
                setMemberPref();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebear", false);
            }
            if (billingHelper.v(beerPintSKU)) {
                AppUtils.setDefaultPrefBoolean("buymebearpint", true);
                isPremium = true;
                setMemberPref();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebearpint", false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first so that results aimed at the registered launcher and fragments
        // are still delivered.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Code 100 rebuilds the grid and can show an "unlock" level dialog. The dialog is
            // skipped while finishing, since a dialog cannot attach to a closing window.
            if (requestCode == 100) {
                unlockPending = false;
                buildSoundGrid();
                // A level index of 0 means no dialog is shown. Any other value is passed straight
                // to showLevelDialog.
                int level = AppUtils.getLevelIndex("unlock", AppUtils.getIntPrefWithDefault("UnlockAchivment", 0));
                if (level != 0) {
                    try {
                        if (!isFinishing()) {
                            AppUtils.showLevelDialog(this, level, "unlock");
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } else if (requestCode == 1000) {
                // Code 1000 only needs the coin count refreshed.
                coinCountText.setText("" + AppUtils.getIntPref("money"));
            } else if (requestCode == 900 || requestCode == 500) {
                // Notifies the list that its data changed
                RecyclerView.Adapter adapter = soundGridAdapter;
                // Codes 900 and 500 call notifyChanged on the adapter's observer list, which
                // redraws every row without rebuilding pagedSounds.
                if (adapter != null) {
                    adapter.observable.notifyChanged();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            int reviewCount = 0;
            try {
                // If reading the counter throws a NullPointerException, it is treated as 0, the
                // path for other counts.
                reviewCount = AppUtils.getPrefs().getInt("ReviewCounter", 0);
            } catch (NullPointerException e1) {
                e1.printStackTrace();
                e1.getMessage();
            }
            // Only a counter of exactly 5 offers the rate dialog. Any other value goes to the ad
            // or exit path.
            if (reviewCount == 5) {
                // The rate dialog opens when the "isLike" preference is true or missing. Otherwise
                // the code falls through to the same member and non-member split as below, but
                // with callback 6 instead of 8.
                if (AppUtils.getPrefBoolean("isLike", true)) {
                    showRateDialog(Boolean.TRUE);
                } else {
                    try {
                        if (!AppUtils.isMember(this)) {
                            // Non-members see an ad through showAdThenRun, with the callback run
                            // afterwards. Members get the ExitDialog directly. super.onBackPressed
                            // is never called, so the activity does not close from here.
                            MainActivityCallbacks dismissCallback = new MainActivityCallbacks(this, 6);
                            showAdThenRun(dismissCallback, false, false);
                        } else {
                            ExitDialog exitDialog = new ExitDialog(this);
                            exitDialog.show();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } else {
                try {
                    if (!AppUtils.isMember(this)) {
                        MainActivityCallbacks dismissCallback2 = new MainActivityCallbacks(this, 8);
                        showAdThenRun(dismissCallback2, false, false);
                    } else {
                        ExitDialog exitDialog2 = new ExitDialog(this);
                        exitDialog2.show();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // collapsibleBanner is set before super.onCreate, so BannerAdActivity sees it when its own
        // onCreate runs.
        collapsibleBanner = false;
        // The layout is set before super.onCreate, so the views already exist when the superclass
        // initialises.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS = 0x80000000
            window.addFlags(0x80000000);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        try {
            progressView = (RelativeLayout) findViewById(R.id.rlProgressview);
            // Stored membership is read first. It decides below whether ads and the daily reward
            // are set up.
            isPremium = AppUtils.isMember(this);
            try {
                // This service query runs only for non-members, but billingHelper below is created
                // for every user.
                if (!isPremium) {
                    Date date = j_2.A;
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    List<ResolveInfo> services = getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null) {
                        services.size();
                    }
                }
                // billingHelper is created and s() called inside this try, so a failure leaves it
                // null. The null checks in checkPurchases, Popup and onDestroy cover that case.
                billingHelper = new j_2(this, this);
                billingHelper.s();
            } catch (Exception e2) {
                e2.printStackTrace();
                e2.getMessage();
            }
            String deviceId = AppUtils.getDeviceId();
            likeButton = (ImageView) findViewById(R.id.img_like);
            // onCreate only hides the like button. onResume later shows or hides it both ways.
            if (!AppUtils.isLiked()) {
                likeButton.setVisibility(View.GONE);
            }
            likeButton.setOnClickListener(new MainClickListener(this, 0));
            coinCountText = (TextView) findViewById(R.id.txt_conincount);
            coinCountText.setText("" + AppUtils.getIntPref("money"));
            soundList = (RecyclerView) findViewById(R.id.rvSoundList);
            soundList.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager();
            gridLayoutManager.spanSizeLookup = new GridSpanSizeLookup();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            // Orientation 1 is VERTICAL. The list is laid out by this LinearLayoutManager.
            linearLayoutManager.setOrientation(1);
            soundList.setLayoutManager(linearLayoutManager);
            try {
                // The same three product checks as c, run right away, so isPremium can turn true
                // before ads are loaded below.
                if (billingHelper != null && billingHelper.u()) {
                    boolean isPremiumUser = billingHelper.v(bearSKU);
                    if (isPremiumUser) {
                        isPremium = true;
                        setMemberPref();
                    }
                    boolean isBearPremium = billingHelper.v(beerSKU);
                    if (isBearPremium) {
                        AppUtils.setDefaultPrefBoolean("buymebear", true);
                        isPremium = true;
                        setMemberPref();
                    } else {
                        AppUtils.setDefaultPrefBoolean("buymebear", false);
                    }
                    boolean isBearPintPremium = billingHelper.v(beerPintSKU);
                    if (isBearPintPremium) {
                        AppUtils.setDefaultPrefBoolean("buymebearpint", true);
                        isPremium = true;
                        setMemberPref();
                    } else {
                        AppUtils.setDefaultPrefBoolean("buymebearpint", false);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                // Native ads and the daily reward are set up only for users who are not premium at
                // this point.
                if (!isPremium) {
                    loadNativeAds();
                    showDailyReward();
                }
                // The grid is built after the premium checks and before the buttons are wired, so
                // the first frame already shows the sound list.
                buildSoundGrid();
                menuButton = (ImageView) findViewById(R.id.btnMenu);
                menuButton.setOnClickListener(new MainClickListener(this, 1));
                ((ImageView) findViewById(R.id.btnReffreral)).setOnClickListener(new MainClickListener(this, 2));
                ((LinearLayout) findViewById(R.id.llcoins)).setOnClickListener(new MainClickListener(this, 3));
                new AdConfigTask(this).execute(new String[0]);
                // getReferalcount and getLeaderBoard are sent with the device id read above, on
                // the shared thread pool, so they can run in parallel with each other and with
                // AdConfigTask.
                new ServerTask(this, 1)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getReferalcount", "DeviceID", deviceId, "NotificationDeviceID", "", "DailyAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("DailyAchivment", 0)), "PointAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("PointAchivment", 0)), "ReferalAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("ReferralAchivment", 0)), "UnlockAchievement", String.valueOf(AppUtils.getIntPrefWithDefault("UnlockAchivment", 0)));
                new ServerTask(this, 2)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getLeaderBoard", "ReferalDeviceID", deviceId);
                try {
                    appUpdateManager = AppUpdateManagerFactory.create(this);
                    // The listener is queued on the task's main-thread executor, and
                    // notifyListeners then delivers to it if the task has already completed.
                    Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                    UpdateCheckListener completeListener = new UpdateCheckListener(54, this);
                    MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
                    appUpdateInfoTask.listenerQueue.add(new SuccessListenerEntry(mainExecutor, completeListener));
                    appUpdateInfoTask.notifyListeners();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Rescheduling on every create keeps a single reminder, moved to thirty days from
                // this launch.
                scheduleReminder();
            } catch (Exception e1) {
                e1.printStackTrace();
                e1.getMessage();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The banner from BannerAdActivity is destroyed before the billing connection is
            // closed.
            AdView bannerView = adView;
            if (bannerView != null) {
                bannerView.destroy();
            }
            // When billingHelper.t() returns true, b() is called on its s field after the log
            // line.
            if (billingHelper != null && billingHelper.t()) {
                Log.d("iabv3", "BillingClient can only be used once -- closing connection");
                billingHelper.s.b();
            }
        } catch (Exception e1) {
            // Failures are swallowed so that super.onDestroy below always runs.
            e1.getMessage();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The null check covers an onCreate that failed before coinCountText was assigned.
            if (coinCountText != null) {
                coinCountText.setText("" + AppUtils.getIntPref("money"));
            }
            // Purchase state is re-checked on every resume, so purchases completed elsewhere
            // switch the menu here.
            checkPurchases();
            try {
                // This restarts the download chain that onPause cancelled. A partly fetched file
                // is checked again here by the existence test.
                downloadSounds();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (!AppUtils.isLiked()) {
                likeButton.setVisibility(View.GONE);
            } else {
                likeButton.setVisibility(View.VISIBLE);
            }
            // The update check runs again on each resume, this time with listener code 11 instead
            // of 54.
            if (appUpdateManager != null) {
                try {
                    Task appUpdateInfoTask2 = appUpdateManager.getAppUpdateInfo();
                    UpdateCheckListener completeListener = new UpdateCheckListener(11, this);
                    MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
                    appUpdateInfoTask2.listenerQueue.add(new SuccessListenerEntry(mainExecutor, completeListener));
                    appUpdateInfoTask2.notifyListeners();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // A non-zero "point" level index shows its dialog on every resume while getLevelIndex
            // keeps returning it.
            int pointLevel = AppUtils.getLevelIndex("point", AppUtils.getIntPrefWithDefault("PointAchivment", 0));
            if (pointLevel != 0) {
                try {
                    AppUtils.showLevelDialog(this, pointLevel, "point");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void onUserEarnedReward() {
        // Both the spendable coins and the lifetime point total grow by pendingReward. Example:
        // 120 coins and a pendingReward of 50 give 170.
        AppUtils.setPrefInt("money", AppUtils.getIntPref("money") + pendingReward);
        AppUtils.setPrefInt("PointAchivment", AppUtils.getIntPref("PointAchivment") + pendingReward);
        coinCountText.setText("" + AppUtils.getIntPref("money"));
        // After a reward the "daily" achievement is checked, not the point one that was just
        // raised.
        int dailyLevel = AppUtils.getLevelIndex("daily", AppUtils.getIntPrefWithDefault("DailyAchivment", 0));
        if (dailyLevel != 0) {
            try {
                AppUtils.showLevelDialog(this, dailyLevel, "daily");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void q() {
        try {
            // Unlike b and c, this checks progressView for null, so it can run before onCreate
            // assigns the view.
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            boolean hasPremium = false;
            // The same remove_ads test as b: an entry in billingHelper.w() plus v(bearSKU).
            Iterator<String> it = billingHelper.w().iterator();
            while (it.hasNext()) {
                if (it.next().equalsIgnoreCase(bearSKU)) {
                    hasPremium = true;
                }
            }
            boolean isRemoveAds = billingHelper.v(bearSKU);
            if (hasPremium && isRemoveAds) {
                isPremium = true;
                setMemberPref();
            }
            // showFirstMenu is set before the beer checks, so premium gained only through a beer
            // product leaves the value set here.
            showFirstMenu = !isPremium;
            if (billingHelper.v(beerSKU)) {
                AppUtils.setDefaultPrefBoolean("buymebear", true);
                isPremium = true;
                setMemberPref();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebear", false);
            }
            if (billingHelper.v(beerPintSKU)) {
                AppUtils.setDefaultPrefBoolean("buymebearpint", true);
                isPremium = true;
                setMemberPref();
            } else {
                AppUtils.setDefaultPrefBoolean("buymebearpint", false);
            }
            // billingHelper.o is called once per product with its own callback, using integers 3,
            // 4 and 5 for beer, beer_pint and remove_ads.
            billingHelper.o(new MainActivityCallbacks(this, 3), beerSKU);
            billingHelper.o(new MainActivityCallbacks(this, 4), beerPintSKU);
            billingHelper.o(new MainActivityCallbacks(this, 5), bearSKU);
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void w(String productId, l_2 details) {
        try {
            // The overlay stays visible until the restart below replaces this activity.
            progressView.setVisibility(View.VISIBLE);
            // Only remove_ads is reported to the server with the order id, token, signature and
            // raw JSON, using the action name and field-pair layout that ServerTask expects.
            if (productId != null && productId.equalsIgnoreCase(bearSKU)) {
                ServerTask fallbackTask = new ServerTask(this, 3);
                Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                String jsonData = details.q;
                String signature = details.r_3;
                l2.k_2 detailInfo = details.t;
                fallbackTask.executeOnExecutor(executor, "InsertUpdateAppPurchase", "InAppPurchaseId", "0", "Appname", "Air Horn - Siren Sounds Prank", "BundleID", "com.example.airhorns", "OrderID", detailInfo.q, "AccountIdentifier", "", "PurchaseToken", detailInfo.w, "Signature", signature, "Json", jsonData);
                setMemberPref();
                isPremium = true;
                // The purchase fields are also kept in the private "PurchaseInfo" preferences. The
                // key names, colons and spelling included, are what any reader must use.
                SharedPreferences.Editor editor = getSharedPreferences("PurchaseInfo", 0).edit();
                editor.putString("Order ID:", detailInfo.q);
                editor.putString("AccountIdentifier:", "");
                editor.putString("DeveloperPayLoad:", details.s);
                editor.putString("PurchaseToken:", detailInfo.w);
                editor.putString("Joson:", jsonData);
                editor.putString("Pkg name:", detailInfo.r_3);
                editor.putString("Signature:", signature);
                editor.putString("Sku", detailInfo.s);
                editor.commit();
            } else if (productId != null && productId.equalsIgnoreCase(beerSKU)) {
                setMemberPref();
                isPremium = true;
                AppUtils.setDefaultPrefBoolean("buymebear", true);
            } else if (productId != null && productId.equalsIgnoreCase(beerPintSKU)) {
                setMemberPref();
                isPremium = true;
                AppUtils.setDefaultPrefBoolean("buymebearpint", true);
            }
            // Every product id reaches this restart, even an unknown or null one. The new
            // MainActivity instance rereads IsMember in onCreate and skips ads.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }

    @Override
    public final void onPause() {
        try {
            // The banner is paused first, matching BannerAdActivity's adView.
            AdView bannerView = adView;
            if (bannerView != null) {
                bannerView.pause();
            }
            // cancel(true) allows the running download thread to be interrupted. The field is not
            // cleared, and downloadSounds replaces it on the next resume.
            if (soundDownloadTask != null) {
                try {
                    soundDownloadTask.cancel(true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
        // super.onPause runs last, after the ad and the download have been stopped.
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // For request code 101 with at least one result, the permission names are joined into
            // msg with newlines whenever the first grant result is -1 (PERMISSION_DENIED). The
            // string stays local to this method.
            if (requestCode == 101) {
                if (grantResults.length > 0) {
                    String msg = "";
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[0] == -1) {
                            msg = msg + "\n" + permissions[i];
                        }
                    }
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            e1.getMessage();
        }
    }
}
