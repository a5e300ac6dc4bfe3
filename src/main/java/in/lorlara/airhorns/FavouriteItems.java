/*
 * Lists, in a grid, the sounds whose preference is enabled, and for non-members routes leaving the
 * screen through an ad. onCreate parses a JSON array of sounds from the "json_data" pref. It keeps
 * in filteredItems each entry whose "f" value passes AppUtils.isPrefEnabled, sets up the grid and
 * adapter, and shows a no-data view when nothing passed. It also sets needsPermission for
 * non-members once enough seconds have passed, and onBackPressed passes that flag to
 * showAdThenRun. The like, back and referral buttons go to FavouriteClickListener with action
 * numbers 0, 1 and 2.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FavouriteClickListener;
import app.ui.SoundGridAdapter;
import app.ui.AppUtils;

import app.ui2.BannerAdActivity;
import app.ui2.SpacingItemDecoration;

import app.ui.LeaveScreenAction;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavouriteItems extends BannerAdActivity {


    public static final int DEFAULT_VALUE = 0;

    public RecyclerView soundList;
    /**
     * Starts empty and is replaced in onCreate with the entries that passed the pref check, in
     * their original order; its length decides whether the no-data view shows.
     */
    public JSONArray filteredItems = new JSONArray();
    /**
     * Becomes true in onCreate only for non-members when getSecondsSinceShow is at least 30;
     * onBackPressed hands it to showAdThenRun.
     */
    public boolean needsPermission = false;
    public ImageView likeButton;
    /**
     * Screen width in pixels minus 20, e.g. 1060 on a display 1080 pixels wide.
     */
    public int itemWidth;

    /**
     * Members leave straight away; everyone else leaves through showAdThenRun with a
     * LeaveScreenAction. If that call throws, super.onBackPressed still runs, so the user can
     * still leave.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (AppUtils.isMember(FavouriteItems.this)) {
                super.onBackPressed();
            } else {
                try {
                    showAdThenRun(new LeaveScreenAction(2, FavouriteItems.this), needsPermission, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // collapsibleBanner and the content view are set before super.onCreate. Keep this order, because the
        // base class's onCreate runs after both are in place and can see them.
        collapsibleBanner = AppUtils.getRemoteConfigBoolean("Favourite");
        setContentView(R.layout.activity_favourite_items);
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // needed for the window to paint the status bar in colorPrimary.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
            itemWidth = getResources().getDisplayMetrics().widthPixels - 20;
            RelativeLayout pDialog = findViewById(R.id.rlProgressview);
            likeButton = findViewById(R.id.img_like);
            // The like button is hidden when AppUtils.isLiked() is false, but its listener is
            // still attached below.
            if (!AppUtils.isLiked()) {
                likeButton.setVisibility(View.GONE);
            }
            likeButton.setOnClickListener(new FavouriteClickListener(FavouriteItems.this, 0));

            findViewById(R.id.btn_back).setOnClickListener(new FavouriteClickListener(FavouriteItems.this, 1));

            soundList = findViewById(R.id.rvSoundList);
            // Nested scrolling is turned off, and setHasFixedSize tells RecyclerView that its own
            // size does not change with the adapter's contents, which lets it skip some layout
            // passes.
            soundList.setNestedScrollingEnabled(false);
            soundList.addItemDecoration(new SpacingItemDecoration());

            soundList.setHasFixedSize(true);
            GridLayoutManager mLayoutManager = new GridLayoutManager();
            soundList.setLayoutManager(mLayoutManager);
            // The second argument to getStringPref is a built-in JSON array of sound entries. A
            // malformed string makes new JSONArray throw, and the outer catch then stops setup
            // before the adapter is set.
            JSONArray items = new JSONArray(AppUtils.getStringPref("json_data",
                    "[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]"));
            filteredItems = new JSONArray();
            // Example: if isPrefEnabled returns true only for "s28", filteredItems ends up holding
            // just the Party Horn entry, and the no-data view is hidden.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (AppUtils.isPrefEnabled(item.getString("f"))) {
                    filteredItems.put(items.getJSONObject(i));
                }
            }
            // filteredItems is complete before the adapter is created and attached.
            SoundGridAdapter soundGridAdapter = new SoundGridAdapter(FavouriteItems.this, FavouriteItems.this, 0);
            soundList.setAdapter(soundGridAdapter);

            if (!AppUtils.isMember(this)) {
                // Example: 45 seconds since the last show sets needsPermission; 29 seconds leaves
                // it false, and members always leave it false.
                if (AppUtils.getSecondsSinceShow() >= 30) {
                    needsPermission = true;
                }
            }

            LinearLayout ll_nodata = findViewById(R.id.nodata);
            // An empty result, whether no prefs are enabled or the array itself is empty, shows
            // the nodata view instead of the list.
            if (filteredItems.length() > 0) {
                ll_nodata.setVisibility(View.GONE);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
            }

            findViewById(R.id.btnReffreral).setOnClickListener(new FavouriteClickListener(FavouriteItems.this, 2));

        } catch (Exception e) {
            // A JSON or view-lookup failure anywhere above is printed and stops the rest of setup,
            // so later views such as the referral button may be left without listeners.
            e.printStackTrace();
        }
    }

}
