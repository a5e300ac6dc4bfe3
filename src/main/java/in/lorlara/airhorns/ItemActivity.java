/*
 * Runs the screen for one horn sound. onCreate reads the sound key and title from the launching
 * Intent, downloads that sound's mp3 into the app files directory when it is missing, and wires
 * the volume bar, loop and after switches, choice group, like icons and score views around the
 * shared AirHornView, which calls back through AirHornListener. The best time for each sound is
 * held in scoreTime, raised by updateScore from the timer text and written to preferences in
 * onBackPressed. Non-members see either a custom banner or a native ad, and leaving may first show
 * an ad when adsEligible was set by onCreate or checkAdEligibility.
 */
package in.lorlara.airhorns;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.AppUtils;
import app.ui.ItemClickListener;
import app.ui.ItemToggleListener;
import app.ui.SoundDownloadTask;
import app.ui.VolumeSeekBarListener;

import app.ui2.BannerAdActivity;
import app.ui2.RemoteImageView;

import nativead.NativeAdBinder;

import engine.AirHornListener;
import sound.VolumeLevelHolder;

import ui.AdEventListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.og;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.suke.widget.SwitchButton;

import f4.e0_2;

import h4.g0_2;

import in.lorlara.airhorns.customeView.AirHornView;
import in.lorlara.airhorns.customeView.MyTimerView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class ItemActivity extends BannerAdActivity implements AirHornListener {
    /**
     * Static, so code outside this instance can reach the horn view; a newer ItemActivity
     * overwrites it, which is why onDestroy compares it with its own view before clearing it.
     */
    public static AirHornView soundView;
    public SeekBar volumeSeekBar;
    public LinearLayout adBannerContainer;
    public ImageView volumeIcon;
    public LinearLayout expandableLayout;
    public SwitchButton afterSwitch, loopSwitch;
    public SingleSelectToggleGroup choiceGroup;
    /**
     * Created in onCreate; onBackPressed removes every pending callback and message on it before
     * leaving, so nothing queued runs after exit.
     */
    public Handler handler;
    public AppCompatTextView scoreText;
    public MyTimerView timerView;
    public ImageView likeImage;
    /**
     * Becomes true as the first step of onBackPressed and is never set back to false in this
     * class.
     */
    public boolean exiting = false;
    public AudioManager audioManager;
    public RelativeLayout progressContainer;
    /**
     * Holds the most recently started download, from either onCreate or downloadSounds, so
     * onBackPressed can cancel it; an earlier task is no longer reachable once this is replaced.
     */
    public SoundDownloadTask downloadTask;
    /**
     * Replaced in onCreate by the Intent's "file" extra; it names the mp3 file and also prefixes
     * the per-sound preference keys for score and like state.
     */
    public String soundFile = "s1";
    /**
     * Stays false for members; for others onCreate or checkAdEligibility sets it once enough
     * seconds have passed, and onBackPressed passes it to showAdThenRun.
     */
    public boolean adsEligible = false;

    public ImageView likeSoundIcon;

    public void onCreate(Bundle bundle) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs; setContentView also comes first, so the layout's views exist by then.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("ItemActivity");
        setContentView(R.layout.activity_item_new);
        super.onCreate(bundle);


        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // A failure at any step leaves every later view field unset for the rest of the activity,
        // which is why the other methods wrap their own work in try blocks.
        try {

            progressContainer = findViewById(R.id.progress_container);
            soundFile = getIntent().getStringExtra("file");

            // A sound that is not built in must exist as an mp3 under the AirHornSound folder; a
            // built-in one needs no file, so the spare moment is used to prefetch the catalog
            // instead.
            if (!AppUtils.isDefaultSound(soundFile)) {
                // mkdir creates only this one level, which is enough because getFilesDir already
                // exists.
                String path = getFilesDir().getAbsolutePath() + "/" + "AirHornSound";
                File direct = new File(path);
                if (!direct.exists()) {
                    direct.mkdir();
                }
                File file = new File(direct, soundFile + ".mp3");
                file.getPath();
                file.exists();
                if (!file.exists()) {
                    // The progress overlay stays visible while the selected sound downloads; when
                    // the file is already present it keeps its layout visibility.
                    progressContainer.setVisibility(View.VISIBLE);
                    downloadTask = new SoundDownloadTask(this);
                    downloadTask.execute("http://s1.sounds.example/airhorn/" + soundFile + ".mp3", soundFile + ".mp3");
                }
            } else {
                progressContainer.setVisibility(View.GONE);
                // downloadSounds fetches at most one missing catalog file per call, so opening a
                // built-in sound slowly fills the local cache.
                downloadSounds();
            }


            volumeSeekBar = findViewById(R.id.seekbar);
            soundView = (AirHornView) findViewById(R.id.soundView);
            soundView.setListner(this);
            expandableLayout = (LinearLayout) findViewById(R.id.expandable_layout);
            afterSwitch = findViewById(R.id.switch_button_after);
            loopSwitch = findViewById(R.id.switch_button_loop);
            choiceGroup = (SingleSelectToggleGroup) findViewById(R.id.group_choices);
            volumeIcon = findViewById(R.id.ivvoume);

            try {
                audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                // Progress is set while the bar still has its default maximum, then the real
                // stream maximum replaces it. For example, volume 7 of a maximum of 15 gives level
                // 7 * 5 / 15 = 35 / 15 = 2 by integer division, so the level always lies from 0 to
                // 5.
                volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                VolumeLevelHolder.volumeLevel = volumeSeekBar.getProgress() * 5 / volumeSeekBar.getMax();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (volumeSeekBar != null) {
                // Listening starts only after the initial progress is set, so the setup above does
                // not pass through VolumeSeekBarListener.
                volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
            }
            getSharedPreferences("AirHorn", MODE_PRIVATE);
            // The icon reflects the music stream volume as read at start; later changes come
            // through VolumeSeekBarListener.
            if (audioManager != null) {
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == -1) {
                    volumeIcon.setImageResource(R.drawable.ic_volume_down_black_24dp);
                } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 1 ||
                        (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0 &&
                                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != -100)) {
                    volumeIcon.setImageResource(R.drawable.ic_volume_up_black_24dp);
                } else {
                    volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
                }
            }

            handler = new Handler();
            final TextView textattop = (TextView) findViewById(R.id.txt_title);
            // A missing "title" extra shows empty text here, but the next line then throws and
            // ends the setup.
            textattop.setText(getIntent().getStringExtra("title"));
            getIntent().getStringExtra("title").getClass();
            getResources();
            findViewById(R.id.btn_back).setOnClickListener(new ItemClickListener(this, 0));

            // soundName is static on AirHornView, so the most recently opened screen's sound key
            // is the one it holds.
            AirHornView.soundName = soundFile;
            SingleSelectToggleGroup singleSelectToggleGroup = choiceGroup;
            // When the group has a selection, that view is unchecked and the group's checked id is
            // set back to -1, so each opening starts with no choice selected.
            int checkedId = singleSelectToggleGroup.checkedId;
            if (-1 != checkedId) {
                if (checkedId != -1) {
                    singleSelectToggleGroup.setCheckedStateForView(checkedId, false);
                }
                singleSelectToggleGroup.setCheckedStateForView(-1, true);
                singleSelectToggleGroup.setCheckedId(-1, false);
            }

            afterSwitch.setOnCheckedChangeListener(new ItemToggleListener(this, 1));
            loopSwitch.setOnCheckedChangeListener(new ItemToggleListener(this, 2));

            // The switch and the horn view are both read from the same "isloop" preference, so
            // their looping states agree at start.
            loopSwitch.setChecked(AppUtils.getPrefBoolean("isloop", false));
            soundView.setlooping(AppUtils.getPrefBoolean("isloop", false));
            choiceGroup.setOnCheckedChangeListener(new ItemToggleListener(this, 3));
            // Members skip every ad view and adsEligible stays false for them.
            if (!AppUtils.isMember(this)) {
                adBannerContainer = findViewById(R.id.custom_banner);
                // An absent "ads" extra reads as -1 and selects the native ad; any other value
                // picks a custom ad by that number, and a null view leaves the banner container
                // visible but empty.
                if (getIntent().getIntExtra("ads", -1) == -1) {
                    adBannerContainer.setVisibility(View.GONE);
                    loadNativeAd();
                } else {
                    try {
                        adBannerContainer.setVisibility(View.VISIBLE);
                        adBannerContainer.removeAllViews();
                        RemoteImageView adView = AppUtils.getCustomAd(this, getIntent().getIntExtra("ads", -1));
                        if (adView != null) {
                            adBannerContainer.addView(adView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // For example, 45 seconds since the last ad makes adsEligible true at once; 10
                // seconds leaves it to checkAdEligibility, which uses a strict greater-than-30
                // test.
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    adsEligible = true;
                }
            }
            ((ImageView) findViewById(R.id.btnGetmorecoin)).setOnClickListener(new ItemClickListener(this, 1));
            likeImage = findViewById(R.id.img_like);
            // The same check runs again in onResume, so the like image also appears after
            // returning from another screen.
            if (!AppUtils.isLiked()) {
                likeImage.setVisibility(View.GONE);
            }
            likeImage.setOnClickListener(new ItemClickListener(this, 2));
            ((ImageView) findViewById(R.id.btnReffreral)).setOnClickListener(new ItemClickListener(this, 3));
            scoreText = (AppCompatTextView) findViewById(R.id.scoretime);
            // The stored best time is read per sound; "00:00:0" is the starting value and also
            // fixes the three-field colon format that updateScore parses.
            scoreTime = AppUtils.getStringPref(soundFile + "_score", "00:00:0");
            scoreText.setText(scoreTime);
            timerView = (MyTimerView) findViewById(R.id.chronometer);


            likeSoundIcon = (ImageView) findViewById(R.id.ivLikesound);
            // A sound marked in preferences shows the filled icon tinted red; otherwise the
            // outline icon is tinted black.
            if (AppUtils.isPrefEnabled(soundFile)) {
                likeSoundIcon.setImageResource(R.drawable.favorite);
                likeSoundIcon.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.MULTIPLY);
            } else {
                likeSoundIcon.setImageResource(R.drawable.favoritenot);
                likeSoundIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            }
            likeSoundIcon.setOnClickListener(new ItemClickListener(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Starts downloading the first missing sound after the eight built-in ones
    public final void downloadSounds() {
        try {
            // The catalog comes from the "json_data" preference, with the embedded array used only
            // when that preference is absent; each entry's "f" value is the file key.
            JSONArray soundArray = new JSONArray(AppUtils.getStringPref("json_data","[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]"));
            // For example, if s7 and s8 are on disk and s9 is not, the loop starts the s9 download
            // and stops there.
            for (int i = 8; i < soundArray.length(); i++) {
                JSONObject soundObject = soundArray.getJSONObject(i);
                String soundName = soundObject.getString("f");
                String path = getFilesDir().getAbsolutePath() + "/" + "AirHornSound";
                File direct = new File(path);
                if (!direct.exists()) {
                    direct.mkdir();
                }
                File file = new File(direct, soundName + ".mp3");
                file.getPath();
                file.exists();
                if (!file.exists()) {
                    file.getPath();
                    file.exists();
                    downloadTask = new SoundDownloadTask(this);
                    downloadTask.execute("http://s1.sounds.example/airhorn/" + soundName + ".mp3", soundName + ".mp3");
                    // Only one download runs at a time, so downloadTask always refers to the task
                    // this call started.
                    break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String scoreTime = "";

    @Override
    public void onBackPressed() {

        try {
            exiting = true;
            // Passing null removes all callbacks and messages, not just one kind.
            handler.removeCallbacksAndMessages(null);
            // The best time is saved only on this path, so leaving by any other route keeps
            // whatever was stored earlier.
            AppUtils.setDefaultPrefString(soundFile + "_score", scoreTime);
            if (soundView != null) {
                soundView.stopSound();
            }
            // cancel(true) may interrupt a running download; a failure here is logged so the exit
            // steps below still run.
            if (downloadTask != null) {
                try {
                    downloadTask.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            boolean isMember = AppUtils.isMember(this);
            if (!isMember) {
                try {
                    // ItemToggleListener with code 0 is handed over to run after the ad step, and
                    // adsEligible decides whether an ad may be shown first.
                    showAdThenRun(new ItemToggleListener(this, 0), adsEligible, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the ad call throws, the screen closes at once and the back-press counter
                    // is passed its current stored value, which starts at 0.
                    super.onBackPressed();
                    int backPressedCounter = AppUtils.getPrefs().getInt("BackpressedCounter", 0);
                    AppUtils.incrementBackPressCounter(backPressedCounter);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any earlier failure still closes the screen, so back never gets stuck.
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 100 refreshes the coin count: money is reread from preferences and the
        // horn view redrawn so it shows the new value.
        if (i == 100) {
            try {
                AirHornView.money = AppUtils.getIntPref("money");
                soundView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true only lets the options menu be displayed.
        return true;
    }

    public void onResume() {
        super.onResume();
        try {
            if (!AppUtils.isLiked()) {
                likeImage.setVisibility(View.GONE);
            } else {
                likeImage.setVisibility(View.VISIBLE);
            }

            // The stored point level starts at -1 when unset; a nonzero result from getLevelIndex
            // opens the level dialog on every resume until that result turns 0.
            int levelIndex = AppUtils.getIntPrefWithDefault("PointAchivment", -1);
            int prevlevel = AppUtils.getLevelIndex("point", levelIndex);
            if (prevlevel != 0) {
                try {
                    AppUtils.showLevelDialog(this, prevlevel, "point");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

    }

    @Override
    protected void onDestroy() {
        // Errors are swallowed here so super.onDestroy always runs.
        try {
            // Only this screen's own horn: a newer screen may already hold the static field.
            if (soundView == findViewById(R.id.soundView)) {
                soundView.stopSound();
                soundView = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // This item id goes through onBackPressed, so saving the score, stopping sound and the
            // ad step happen as with the back key.
            if (menuItem.getItemId() == 16908332) {
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Keeps the longer of the timer value and the stored best time
    public final void updateScore() {
        // Fields are compared left to right as integers, and a later field matters only when all
        // earlier ones are equal. For example, timer "01:05:3" against stored "01:04:9" wins on
        // the second field, 5 > 4, so scoreTime becomes "01:05:3".
        String recordtimeString = "";
        try {
            recordtimeString = timerView.getText().toString();
            // Text with fewer than three colon-separated parts or any non-numeric part throws,
            // which skips the update and also the setText below.
            String[] rtimearray = recordtimeString.split(":");
            String[] cttimearray = scoreTime.split(":");
            if (Integer.parseInt(rtimearray[0]) > Integer.parseInt(cttimearray[0])) {
                scoreTime = recordtimeString;
            } else if (Integer.parseInt(rtimearray[0]) == Integer.parseInt(cttimearray[0])) {
                if (Integer.parseInt(rtimearray[1]) > Integer.parseInt(cttimearray[1])) {
                    scoreTime = recordtimeString;
                } else if (Integer.parseInt(rtimearray[1]) == Integer.parseInt(cttimearray[1])) {
                    if (Integer.parseInt(rtimearray[2]) > Integer.parseInt(cttimearray[2])) {
                        scoreTime = recordtimeString;
                    }
                    // An exact tie also copies the timer text, so the stored string takes the
                    // timer's exact formatting.
                    if (Integer.parseInt(rtimearray[2]) == Integer.parseInt(cttimearray[2])) {
                        scoreTime = recordtimeString;
                    }
                }

            }
            // Only the on-screen text changes here; the value is written to preferences in
            // onBackPressed.
            scoreText.setText(scoreTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNativeAd() {
        try {
            // The native ad fills this TemplateView, while onCreate has already hidden the custom
            // banner container.
            final TemplateView my_template = findViewById(R.id.my_template_itemactivity);
            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            e0_2 loaderService = builder.b;
            NativeAdBinder adBinder = new NativeAdBinder(this, my_template, 9);
            try {
                // Each of the two registration calls catches its own RemoteException, so a failure
                // logs a message and the loader is still built and loaded.
                loaderService.t0(new gi(1, adBinder));
            } catch (RemoteException e) {
                g0_2.k("Failed to add google native ad listener", e);
            }

            // AdEventListener with code 2 receives the loader's ad events.
            builder.withAdListener(new AdEventListener(2));

            try {
                loaderService.S3(new og(4,
                        false,
                        -1,
                        false,
                        1,
                        null,
                        false,
                        0,
                        0,
                        false));
            } catch (RemoteException e) {
                g0_2.k("Failed to specify native ad options", e);
            }

            // The request is built with no extra settings; any failure in building or loading is
            // caught below and leaves the template without an ad.
            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(requestBuilder));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Once adsEligible is true it stays true, so repeated calls do nothing more.
     */
    public final void checkAdEligibility() {
        try {
            if (!adsEligible) {
                long secondsSinceShow = AppUtils.getSecondsSinceShow();
                // A value of 0 never makes the screen eligible here, and exactly 30 does not
                // either, because this test is strictly greater than 30.
                if (secondsSinceShow != 0) {
                    if (secondsSinceShow > 30) {
                        adsEligible = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
