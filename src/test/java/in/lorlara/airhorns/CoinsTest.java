/*
 * Exercises spending coins on a locked sound and earning coins from rewarded video. BuyActivity
 * and GetMoreCoin draw their content in dialogs, so view and text read from the latest dialog.
 * openBuy taps list row 33 and builds the buy screen from the intent that tap started. Ad outcomes
 * are forced either by calling AdLoadCallback.onAdLoaded with PayingAd or by letting the load fail
 * on idle, and balances are read back from the "money" pref or AirHornView.money.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdLoadCallback;
import app.ui.AppUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import in.lorlara.airhorns.customeView.AirHornView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J08 unlock with coins (MAIN-09, BUY-01..06) and J09 coins from a video (MAIN-13, ITEM-09, COIN-*). */
public class CoinsTest extends AppTest {

    /** A loaded ad that pays 30 as soon as it shows: the path where an ad pays. */
    static class PayingAd extends RewardedAd {
        /**
         * Shows nothing: the reward listener fires at once with an amount of 30, so a test can
         * trace how each screen turns that amount into coins.
         */
        @Override
        public void show(Activity activity, RewardListener listener) {
            listener.onUserEarnedReward(() -> 30);
        }
    }

    /**
     * Only the latest dialog is searched, so a call must come after the dialog it means has been
     * shown.
     */
    static View view(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps list row 33, catalogue entry 30: "Police Siren", locked at 300 coins. */
    static BuyActivity openBuy(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.rvSoundList)).getChildAt(33).findViewById(R.id.mainView).performClick();
        // Request code 100 marks the buy screen; the next screen is built from that exact intent
        // so its extras match the row.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        return Robolectric.buildActivity(BuyActivity.class, started.intent).setup().get();
    }

    @Test
    public void coinsUnlockALockedSoundAndTheListFollows() throws Exception {
        // 250 is below the price of 300, which makes the Buy button disabled and half transparent.
        AppUtils.setPrefInt("money", 250);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Too few coins: Buy is dimmed and a tap does nothing; close goes back with no level.
        BuyActivity buy = openBuy(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("300", text(view(R.id.txt_prise)));
        assertEquals("250", text(view(R.id.txt_coincount)));
        assertFalse(view(R.id.btn_buy).isEnabled());
        assertEquals(0.5f, view(R.id.btn_buy).getAlpha(), 0f);
        // A tap on the disabled button leaves the dialog open.
        view(R.id.btn_buy).performClick();
        assertTrue(dialog.isShowing());
        view(R.id.closeButton).performClick();
        assertTrue(buy.isFinishing());
        // Returning RESULT_CANCELED with no purchase shows no new dialog: the latest one is still
        // the buy dialog.
        shadowOf(main).receiveResult(buy.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // Enough coins: Buy takes them, opens the sound and asks for a rating.
        AppUtils.setPrefInt("money", 400);
        buy = openBuy(main);
        view(R.id.btn_buy).performClick();
        // 400 - 300 = 100 coins left, and the unlock count becomes 1.
        assertEquals(100, AppUtils.getIntPref("money"));
        assertEquals(1, AppUtils.getIntPref("UnlockAchivment"));
        // The bought sound's entry 30 in the stored JSON list gets "p" 0, which the list reads as
        // open.
        assertEquals(0, new JSONArray(AppUtils.getStringPref("json_data", "")).getJSONObject(30).getInt("p"));
        assertTrue(text(view(R.id.txtSuccessMsg)).contains("\"Police Siren\""));
        // Enjoy is hidden because no rating has been given yet; the rating buttons show instead.
        assertEquals(View.GONE, view(R.id.llBtnEnjoy).getVisibility());
        view(R.id.btnNoThanks).performClick();
        assertTrue(buy.isFinishing());

        // Back on the main screen: the rebuilt list shows the sound open, and level 1 shows once.
        shadowOf(main).receiveResult(buy.getIntent(), Activity.RESULT_CANCELED, null);
        View row = ((RecyclerView) main.findViewById(R.id.rvSoundList)).getChildAt(33);
        assertEquals(View.GONE, row.findViewById(R.id.rl_lockView).getVisibility());
        assertEquals("100", text(main.findViewById(R.id.txt_conincount)));
        assertEquals(main.getString(R.string.u_levle1), text(view(R.id.tvmessage)));
        view(R.id.btncontinue).performClick();
        // Continue stores "u_level1", which keeps the message from coming back.
        assertTrue(AppUtils.getPrefBoolean("u_level1", false));
    }

    @Test
    public void ratingButtonsAndUnlockIndexes() throws Exception {
        AppUtils.setPrefInt("money", 900);
        // 5 stars: the store page opens, the like prompt is over, the screen leaves.
        Intent sound = new Intent().putExtra("name", "s32").putExtra("price", "300").putExtra("position", 31);
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, sound).setup().get();
        view(R.id.btn_buy).performClick();
        view(R.id.btnStar).performClick();
        // The 5-star button opens this package's store page and clears "isLike".
        assertEquals("market://details?id=in.lorlara.airhorns", shadowOf(buy).getNextStartedActivity().getDataString());
        assertFalse(AppUtils.getPrefBoolean("isLike", true));
        assertTrue(buy.isFinishing());

        // Once rated, the dialog offers only Enjoy.
        buy = Robolectric.buildActivity(BuyActivity.class, sound.putExtra("position", 32)).setup().get();
        view(R.id.btn_buy).performClick();
        // With "isLike" now false the rating row is gone, and only Enjoy is left to close the
        // screen.
        assertEquals(View.GONE, view(R.id.llBtnView).getVisibility());
        view(R.id.btnEnjoy).performClick();
        assertTrue(buy.isFinishing());

        // Only the bought entry opens; an index outside the list changes nothing.
        String sounds = AppUtils.getStringPref("json_data", "");
        // Entry 33 was never bought and keeps its price of 300.
        assertEquals(300, new JSONArray(sounds).getJSONObject(33).getInt("p"));
        // 99 lies outside the list, so the stored string stays exactly the same.
        AppUtils.unlockSound(99);
        assertEquals(sounds, AppUtils.getStringPref("json_data", ""));
    }

    @Test
    public void coinCounterOffersAVideoThatFailsToLoad() {
        AppUtils.setPrefInt("money", 120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The coin counter opens GetMoreCoin; its intent is kept so the result can be sent back
        // later.
        main.findViewById(R.id.llcoins).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        GetMoreCoin coin = Robolectric.buildActivity(GetMoreCoin.class, started).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Tapping the video closes the offer and shows progress until the load result arrives.
        view(R.id.lv_videoad).performClick();
        assertFalse(offer.isShowing());
        assertEquals(View.VISIBLE, coin.progressContainer.getVisibility());
        // Idling delivers the load failure: the progress hides, a try-again toast shows and the
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, coin.progressContainer.getVisibility());
        assertEquals(coin.getString(R.string.tryagian), ShadowToast.getTextOfLatestToast());
        assertTrue(coin.isFinishing());
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null);
        // The canceled result leaves the counter at 120.
        assertEquals("120", text(main.findViewById(R.id.txt_conincount)));
    }

    @Test
    public void buyScreenOfferPlayerButtonPaidRewardsAndOffline() {
        // The buy dialog's "get coins": close brings the buy dialog back, a failed load leaves.
        Intent sound = new Intent().putExtra("name", "s30").putExtra("price", "300");
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, sound).setup().get();
        view(R.id.btn_get_coin).performClick();
        // Close on the coin offer brings the buy dialog back, so get-coin can be tapped again.
        view(R.id.closeButton).performClick();
        view(R.id.btn_get_coin).performClick();
        view(R.id.lv_videoad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(buy.getString(R.string.tryagian), ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());

        // Where an ad pays on the buy screen: +50, and the buy dialog shows again with Buy enabled.
        AppUtils.setPrefInt("money", 260);
        buy = Robolectric.buildActivity(BuyActivity.class, sound).setup().get();
        // A load callback for the buy screen shows the ad at once, and the buy screen credits 50
        // rather than the ad's 30: 260 + 50 = 310, now over the price of 300.
        new AdLoadCallback(buy, 0).onAdLoaded(new PayingAd());
        assertEquals(310, AppUtils.getIntPref("money"));
        assertEquals(50, AppUtils.getIntPref("PointAchivment"));
        assertTrue(view(R.id.btn_buy).isEnabled());

        // The player's coin button: the coin screen adds the reward and leaves with RESULT_OK when
        // the ad closes; the horn then holds the new balance.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://in.lorlara.airhorns/" + R.raw.s1),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent horn = new Intent().putExtra("title", "Air Horn").putExtra("file", "s1").putExtra("ads", -1);
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, horn).setup().get();
        item.findViewById(R.id.btnGetmorecoin).performClick();
        IntentForResult started = shadowOf(item).getNextStartedActivityForResult();
        GetMoreCoin coin = Robolectric.buildActivity(GetMoreCoin.class, started.intent).setup().get();
        // On the coin screen the ad's own 30 is credited, so the achievement points go from 50 to
        // 50 + 30 = 80.
        new AdLoadCallback(coin, 1).onAdLoaded(new PayingAd());
        assertEquals(80, AppUtils.getIntPref("PointAchivment"));
        // Only when the shown ad is dismissed does the coin screen finish with RESULT_OK.
        GetMoreCoin.adHandle.c.q.onAdDismissedFullScreenContent();
        assertTrue(coin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coin).getResultCode());
        shadowOf(item).receiveResult(started.intent, Activity.RESULT_OK, null);
        // RESULT_OK makes the item screen reload the balance: 310 + 30 = 340.
        assertEquals(340, AirHornView.money);

        // Offline: the "check internet" toast, no progress, balance unchanged.
        ConnectivityManager cm = (ConnectivityManager) item.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected, so the connectivity check fails before any load
        // starts.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        coin = Robolectric.buildActivity(GetMoreCoin.class).setup().get();
        view(R.id.lv_videoad).performClick();
        assertEquals(View.GONE, coin.progressContainer.getVisibility());
        assertEquals(coin.getString(R.string.checkinternet), ShadowToast.getTextOfLatestToast());
        // No load ran, so the stored balance stays at 340.
        assertEquals(340, AppUtils.getIntPref("money"));
    }
}
