/*
 * Lists sounds ordered by each one's stored score, highest first, and sends non-members through
 * showAdThenRun when they leave the screen. onCreate parses the sound catalogue from a preference
 * and bubble-sorts it with compareScores on each entry's "<f>_score" preference. It then copies
 * the catalogue backwards into availableSounds, leaving out "unlock" entries whose p is not "0",
 * and only after that attaches SoundGridAdapter. It also decides once whether showInterstitial is
 * set, and onBackPressed passes that flag to showAdThenRun together with a LeaveScreenAction. All
 * setup runs inside one try, so a failure at any step skips every step after it.
 */
package in.lorlara.airhorns;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.MenuClickListener;
import app.ui.SoundGridAdapter;

import app.ui2.BannerAdActivity;

import app.ui.LeaveScreenAction;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoundPlayScore extends BannerAdActivity {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView soundList;
    /**
     * Filled by onCreate in descending score order; it stays empty, or partly filled, if parsing,
     * sorting or filtering throws first.
     */
    public final JSONArray availableSounds = new JSONArray();
    public ImageView likeView;
    /**
     * Stays false unless onCreate finds a non-member for whom AppUtils.getSecondsSinceShow() is at
     * least 30; it is decided once, at creation.
     */
    public boolean showInterstitial = false;

    // Returns 1 when the first "h:m:s" score is greater or equal, 2 when it is lower, 0 on a parse error.
    public static int compareScores(String first, String second) {

        try {
            // Each score splits on ':' into three numeric parts compared in order. For example,
            // "1:2:3" against "1:2:5" ties on the first two parts and returns 2 because 3 < 5,
            // while "2:0:0" against "1:59:59" returns 1 at the first part.
            String[] firstParts = first.split(":");
            String[] secondParts = second.split(":");
            if (Integer.parseInt(firstParts[0]) > Integer.parseInt(secondParts[0])) {
                return 1;
            } else if (Integer.parseInt(firstParts[0]) == Integer.parseInt(secondParts[0])) {
                if (Integer.parseInt(firstParts[1]) > Integer.parseInt(secondParts[1])) {
                    return 1;
                } else if (Integer.parseInt(firstParts[1]) == Integer.parseInt(secondParts[1])) {
                    if (Integer.parseInt(firstParts[2]) > Integer.parseInt(secondParts[2])) {
                        return 1;
                    } else if (Integer.parseInt(firstParts[2]) == Integer.parseInt(secondParts[2])) {
                        // Equal scores also return 1, so the sort in onCreate swaps equal
                        // neighbours too.
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            } else {
                return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // collapsibleBanner and the content view are both set before super.onCreate, so the base
        // class's onCreate runs with them already in place.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("SoundPlayScore");
        setContentView(R.layout.activity_sound_play_score);
        super.onCreate(savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            int width = getResources().getDisplayMetrics().widthPixels;
            final RelativeLayout m_parent = findViewById(R.id.rlProgressview);
            likeView = (ImageView) findViewById(R.id.img_like);

            // The like button is hidden unless AppUtils.isLiked() is true, but its click listener
            // is attached either way.
            if (!AppUtils.isLiked()) {
                likeView.setVisibility(View.GONE);
            }

            likeView.setOnClickListener(new MenuClickListener(this, 0));
            findViewById(R.id.btn_back).setOnClickListener(new MenuClickListener(this, 1));
            soundList = findViewById(R.id.rvSoundList);
            // The fixed-size hint tells RecyclerView that adapter changes do not change its own
            // size, so it can skip relayout of the list itself.
            soundList.setNestedScrollingEnabled(false);
            soundList.setHasFixedSize(true);

            LinearLayoutManager lln = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            lln.setOrientation(LinearLayoutManager.VERTICAL);
            soundList.setLayoutManager(lln);
            // The literal is the fallback passed to getStringPref for "json_data"; each entry
            // carries n, f, p, s and a, and f is also the prefix of the score preference read
            // below.
            JSONArray remoteSounds = new JSONArray(AppUtils.getStringPref("json_data",
                    "[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]"));
            int n = remoteSounds.length();
            // Bubble sort: pass i moves the highest-scoring entry among the first n - i into
            // position n - i - 1, leaving the array ascending. With the 50 default entries that is
            // 1225 comparisons, each reading two preferences.
            for (int i = 0; i < n; i++) {

                for (int j = 0; j < n - i - 1; j++) {
                    // A sound with no stored score uses "00:00:0", which is zero in every part, so
                    // it ties with other unscored sounds and sorts below any score with a non-zero
                    // part.
                    String score1 = AppUtils.getStringPref(remoteSounds.getJSONObject(j).getString("f") + "_score", "00:00:0");
                    String score2 = AppUtils.getStringPref(remoteSounds.getJSONObject(j + 1).getString("f") + "_score", "00:00:0");
                    if (compareScores(score1, score2) == 1) {
                        // The swap copies field values instead of moving objects, so entry j is
                        // snapshotted first; without the copy, j + 1 would get back the values it
                        // had just given to j.
                        JSONObject temp = new JSONObject(remoteSounds.getJSONObject(j).toString());

                        remoteSounds.getJSONObject(j).put("n", remoteSounds.getJSONObject(j + 1).getString("n"));
                        remoteSounds.getJSONObject(j).put("f", remoteSounds.getJSONObject(j + 1).getString("f"));
                        // getString turns numeric p and a into strings, so after a swap both keys
                        // hold strings such as "0" or "-1". The string comparison of p in the
                        // filter below works for both forms.
                        remoteSounds.getJSONObject(j).put("p", remoteSounds.getJSONObject(j + 1).getString("p"));
                        remoteSounds.getJSONObject(j).put("s", remoteSounds.getJSONObject(j + 1).getString("s"));
                        remoteSounds.getJSONObject(j).put("a", remoteSounds.getJSONObject(j + 1).getString("a"));

                        remoteSounds.getJSONObject(j + 1).put("n", temp.getString("n"));
                        remoteSounds.getJSONObject(j + 1).put("f", temp.getString("f"));
                        remoteSounds.getJSONObject(j + 1).put("p", temp.getString("p"));
                        remoteSounds.getJSONObject(j + 1).put("s", temp.getString("s"));
                        remoteSounds.getJSONObject(j + 1).put("a", temp.getString("a"));
                    }

                }
            }

            // Walking from the end reverses the ascending sort, so availableSounds ends up with
            // the highest score first. An entry is kept when its p is "0" or its s is anything but
            // "unlock": s50 (p 20000, "unlock") is dropped, while s7 (p 50, "load") stays.
            for (int i = remoteSounds.length() - 1; i >= 0; i--) {
                if (remoteSounds.getJSONObject(i).getString("p").equals("0") || !remoteSounds.getJSONObject(i).getString("s").equals("unlock"))
                    availableSounds.put(remoteSounds.getJSONObject(i));
            }


            // The adapter is created only once availableSounds is complete.
            SoundGridAdapter _view_adapter = new SoundGridAdapter(this, this, 2);
            soundList.setAdapter(_view_adapter);
            if (!AppUtils.isMember(this)) {
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    showInterstitial = true;
                }
            }
            LinearLayout noData = (LinearLayout) findViewById(R.id.nodata);
            // The no-data layout shows only when the filter kept nothing.
            if (availableSounds.length() > 0) {
                noData.setVisibility(View.GONE);
            } else {
                noData.setVisibility(View.VISIBLE);
            }

            ImageView btnReffreral = (ImageView) findViewById(R.id.btnReffreral);
            btnReffreral.setOnClickListener(new MenuClickListener(this, 2));

        } catch (Exception e) {
            // When a step fails, setup stops there: later views keep their layout defaults and
            // listeners further down are never attached.
            e.printStackTrace();
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            boolean isMembersShip = AppUtils.isMember(this);
            if (!isMembersShip) {
                try {
                    // For non-members the default back handling is skipped after showAdThenRun; if
                    // that call throws, control falls through to super.onBackPressed so back still
                    // works.
                    showAdThenRun(new LeaveScreenAction(6, this), showInterstitial, true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            super.onBackPressed();
        } catch (Exception e) {
            // An exception from isMember also ends in the default back handling.
            e.printStackTrace();
            super.onBackPressed();
        }

    }
}
