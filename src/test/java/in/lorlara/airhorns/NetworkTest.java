/*
 * Runs the app's networked screens against an in-process StandInServer. Each test seeds server
 * state through AppUtils.callWebService, opens screens with Robolectric, and then polls with await
 * until the background AsyncTasks have posted their results to the main looper. The app's
 * preferences and files are the state read back afterwards, and the server is restarted wherever a
 * test needs it empty. cuttingServer together with the http.proxyPort property simulates a
 * download that breaks partway.
 */
package in.lorlara.airhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.ui.AppUtils;
import app.ui.DailyRewardDialog;
import app.ui.LeaderboardFragment;
import app.ui.TabPagerAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

public class NetworkTest extends AppTest {

    /** Runs the main looper until the background work has brought the condition about. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 300 rounds of 50 ms, about fifteen seconds in all. Sleeping gives the worker
        // threads time to run, and idling runs the callbacks they posted to the paused main
        // looper, which would otherwise never run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that running out of time fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** A restarted server: nobody registered, nothing bought. */
    static StandInServer freshServer() throws Exception {
        StandInServer.startForApp().close();
        // The new instance is returned so tests can read what it records, such as purchases.
        return StandInServer.startForApp();
    }

    /** This install's device id, as the app sends it. */
    static String deviceId() throws Exception {
        // Passing this id as invitedBy to register makes the test device the inviter.
        return AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()).id;
    }

    /** Another device's app registers a user, invited by the given device id (or ""). */
    static void register(String id, String name, int points, String invitedBy) {
        // Arguments alternate between parameter name and value; success is judged only by the
        // reply containing "Result Success!".
        assertTrue(AppUtils.callWebService("UserInsert", "DeviceID", id, "Name", name, "NotificationDeviceID", "",
                "DailyAchievement", "0", "PointAchievement", "" + points, "ReferalAchievement", "0", "UnlockAchievement", "0",
                "ReferalDeviceID", invitedBy, "Remarks", "ReferFriend").contains("Result Success!"));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null intent is passed for screens that need no extras.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Most tests pass ads as -1; the image test passes 0 and expects a custom banner in the
     * player.
     */
    static Intent player(String file, int ads) {
        return new Intent().putExtra("title", "Sound").putExtra("file", file).putExtra("ads", ads);
    }

    @Test
    public void mainScreenMergesTheSoundListWithEnglishAsFallback() throws Exception {
        // After unlockSound(30), the merged entry at index 30 has price "0" while the next one
        // keeps "300".
        AppUtils.unlockSound(30);
        Locale before = Locale.getDefault();
        // French is set as the default to force the English fallback, and the finally block
        // restores the old locale for later tests.
        Locale.setDefault(Locale.FRENCH);
        try {
            MainActivity main = open(MainActivity.class, null);
            // The wait is on json_ads; json_data is expected to be stored by then and is read
            // right after.
            await(() -> !AppUtils.getStringPref("json_ads", "").isEmpty());
            JSONArray sounds = new JSONArray(AppUtils.getStringPref("json_data", ""));
            assertEquals(53, sounds.length());
            assertEquals("0", sounds.getJSONObject(30).getString("p"));
            assertEquals("300", sounds.getJSONObject(31).getString("p"));
            assertEquals("ad1.webp", new JSONArray(AppUtils.getStringPref("json_ads", "")).getJSONObject(0).getString("n"));
            ViewGroup list = main.findViewById(R.id.rvSoundList);
            // The list holds five more children than the 53 sounds. The last, at index 57, carries
            // the English name of a sound.
            assertEquals(53 + 5, list.getChildCount());
            assertEquals("Referee Whistle", text(list.getChildAt(57), R.id.grid_text));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void soundFilesAreFetchedOnceIntoTheSoundFolder() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AirHornSound");
        dir.mkdirs();
        // A file already in the folder must survive the bulk fetch untouched.
        Files.write(new File(dir, "s9.mp3").toPath(), "kept".getBytes());
        MainActivity main = open(MainActivity.class, null);
        // The main screen clears soundDownloadTask when its fetch ends, and that is the signal to
        // stop waiting.
        await(() -> main.soundDownloadTask == null);
        // 53 - 8 files are expected in the folder once the fetch is done.
        assertEquals(53 - 8, dir.list().length);
        assertEquals("kept", new String(Files.readAllBytes(new File(dir, "s9.mp3").toPath())));
        assertTrue(new File(dir, "s53.mp3").length() > 0);

        // The player fetches its missing sound behind the progress view; a name the server lacks stays missing.
        assertTrue(new File(dir, "s52.mp3").delete());
        // s52 was just deleted, so the player starts its own download and hides the progress view
        // on success.
        ItemActivity item = open(ItemActivity.class, player("s52", -1));
        await(() -> item.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(View.GONE, item.progressContainer.getVisibility());
        assertTrue(new File(dir, "s52.mp3").length() > 0);
        ItemActivity unknown = open(ItemActivity.class, player("s99", -1));
        await(() -> unknown.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        // A name the server does not have leaves the progress view visible and writes no file.
        assertEquals(View.VISIBLE, unknown.progressContainer.getVisibility());
        assertFalse(new File(dir, "s99.mp3").exists());
        // A sound already on disk needs no wait: the progress view is hidden as soon as the player
        // opens.
        assertEquals(View.GONE, open(ItemActivity.class, player("s9", -1)).progressContainer.getVisibility());

        // A transfer cut off partway leaves no file behind, so a later visit fetches the sound again.
        assertTrue(new File(dir, "s52.mp3").delete());
        // The previous proxy port is saved so the finally block can put it back.
        String proxyPort = System.getProperty("http.proxyPort");
        try (ServerSocket cutting = cuttingServer()) {
            // Pointing the proxy port at the cutting server makes the player's download request
            // land there.
            System.setProperty("http.proxyPort", String.valueOf(cutting.getLocalPort()));
            ItemActivity dropped = open(ItemActivity.class, player("s52", -1));
            await(() -> dropped.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
            assertEquals(View.VISIBLE, dropped.progressContainer.getVisibility());
            assertFalse(new File(dir, "s52.mp3").exists());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    /** Answers every request with the start of a chunked body, then drops the connection. */
    static ServerSocket cuttingServer() throws IOException {
        // Port 0 picks a free port; the socket is bound to loopback with a backlog of 50.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // Reading stops at the blank line that ends the request head.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        // the request head is read and ignored
                    }
                    // The chunk header announces 0x1000, or 4096, bytes, but only 2048 follow
                    // before the connection closes, so the body always ends short.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".getBytes());
                    client.getOutputStream().write(new byte[2048]);
                } catch (IOException closed) {
                    // the loop ends once the socket is closed
                }
            }
        });
        // As a daemon, the thread cannot keep the JVM alive; closing the socket makes accept
        // throw, and the loop then sees isClosed and ends.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    @Test
    public void remoteImagesShowInTilesBuyDialogPlayerAndHouseAd() throws Exception {
        String store = "http://store.example/apps/details?id=com.example.game";
        // Seeds a single house ad whose link is the store address, so the click can be checked
        // later.
        AppUtils.setDefaultPrefString("json_ads", "[{\"n\":\"ad1.webp\",\"u\":\"" + store + "\"}]");
        MainActivity main = open(MainActivity.class, null);
        // The tile at list position 9 must swap in a decoded bitmap once its remote image arrives.
        ImageView tile = ((ViewGroup) main.findViewById(R.id.rvSoundList)).getChildAt(9).findViewById(R.id.grid_image);
        await(() -> tile.getDrawable() instanceof BitmapDrawable);

        open(BuyActivity.class, new Intent().putExtra("name", "s30").putExtra("price", "300"));
        ImageView icon = ShadowDialog.getLatestDialog().findViewById(R.id.img_icon);
        await(() -> icon.getDrawable() instanceof BitmapDrawable);

        ItemActivity item = open(ItemActivity.class, player("s30", 0));
        ImageView ad = (ImageView) ((ViewGroup) item.findViewById(R.id.custom_banner)).getChildAt(0);
        // Waits for both the banner image and the first horn sprite, whose bitmap must come back 8
        // pixels wide.
        await(() -> ad.getDrawable() instanceof BitmapDrawable && ItemActivity.soundView.hornSprites.get(0).bitmap.getWidth() == 8);
        ad.performClick();
        // A click on the banner opens the ad link with a CustomAds referrer appended.
        assertTrue(shadowOf(item).getNextStartedActivity().getDataString().startsWith(store + "&referrer=utm_source%3DCustomAds"));
    }

    @Test
    public void topUsersListNamesAndPoints() throws Exception {
        freshServer();
        // With an empty server, the list shows its no-data layout once loading ends.
        TopUser empty = open(TopUser.class, null);
        await(() -> empty.progressContainer.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.noDataLayout.getVisibility());

        register("top-1", "Ann", 5000, "");
        register("top-2", "Bob", 7000, "");
        TopUser top = open(TopUser.class, null);
        await(() -> top.progressContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, top.noDataLayout.getVisibility());
        assertEquals(2, top.referralList.getChildCount());
        // Rows are ordered by points, highest first: Bob's 7000 comes before Ann's 5000, and the
        // tvdate field holds the points.
        assertEquals("Bob", text(top.referralList.getChildAt(0), R.id.tvname));
        assertEquals("7000", text(top.referralList.getChildAt(0), R.id.tvdate));
        assertEquals("Ann", text(top.referralList.getChildAt(1), R.id.tvname));
    }

    @Test
    public void leaderboardRanksReferrersAndShowsOwnCount() throws Exception {
        freshServer();
        String me = deviceId();
        // This device invites two users, and champ invites three, so the weekly board should rank
        // champ with 3 above this device with 2.
        register("lb-1", "Dan", 0, me);
        register("lb-2", "Eve", 0, me);
        register("champ", "Champion", 0, "");
        for (int i = 3; i <= 5; i++) {
            register("lb-" + i, "Friend" + i, 0, "champ");
        }
        open(MainActivity.class, null);
        // The main screen fetches the board into the Lifetime and Weekly preferences, and the
        // Leaderboard screen reads them from there.
        await(() -> !AppUtils.getStringPref("Lifetime", "").isEmpty());
        assertFalse(AppUtils.getStringPref("Weekly", "").isEmpty());

        Leaderboard board = open(Leaderboard.class, null);
        LeaderboardFragment weekly = (LeaderboardFragment) ((TabPagerAdapter) board.viewPager.getAdapter()).getItem(0);
        // Only referrers appear, so there are two rows: Champion with 3 and this device with 2,
        // which myCountView also shows.
        assertEquals(2, weekly.recyclerView.getChildCount());
        assertEquals("Champion", text(weekly.recyclerView.getChildAt(0), R.id.tvname));
        assertEquals("3", text(weekly.recyclerView.getChildAt(0), R.id.tvcount));
        assertEquals("2", text(weekly.recyclerView.getChildAt(1), R.id.tvcount));
        assertEquals("2", weekly.myCountView.getText().toString());
        assertEquals(View.GONE, weekly.noDataLayout.getVisibility());

        // A page that the pager destroys leaves it once the pager ends its update.
        TabPagerAdapter pages = (TabPagerAdapter) board.viewPager.getAdapter();
        // Detaching between startUpdate and finishUpdate only takes effect when finishUpdate runs,
        // and after that the page's root view has no parent.
        pages.startUpdate(board.viewPager);
        pages.detachFragment(weekly);
        pages.finishUpdate(board.viewPager);
        assertNull(weekly.rootView.getParent());
    }

    @Test
    public void myReferralsListInvitedUsersWithDates() throws Exception {
        String me = deviceId();
        // Storing DeviceId makes MyReferral ask for this device's invitees.
        AppUtils.setDefaultPrefString("DeviceId", me);
        MyReferral none = open(MyReferral.class, null);
        await(() -> none.progressContainer.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.noDataView.getVisibility());

        register("ref-1", "Carol", 0, me);
        MyReferral referrals = open(MyReferral.class, null);
        await(() -> referrals.progressContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, referrals.noDataView.getVisibility());
        assertEquals(1, referrals.recyclerView.getChildCount());
        assertEquals("Carol", text(referrals.recyclerView.getChildAt(0), R.id.tvname));
        // The referral date is shown as day-month-year, and for a user registered now it is
        // today's date.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(referrals.recyclerView.getChildAt(0), R.id.tvdate));
    }

    @Test
    public void firstStartRegistersTheInviteeAndRewardsEachNewReferral() throws Exception {
        // An earlier test's main screen may still be in its referral check, which would ask for this device's count.
        await(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        freshServer();
        register("friend-1", "Friend", 0, deviceId());
        AppUtils.setDefaultPrefString("Username", "Newbie");
        // The install referrer names inviter-1 in utm_content, and the property is cleared in
        // finally so later tests start without one.
        System.setProperty("airhorns.referrer", "utm_source=ReferFriend&utm_medium=app&utm_content=inviter-1&utm_campaign=share");
        try {
            MainActivity main = open(MainActivity.class, null);
            // One referral, friend-1, is worth 1000 coins, which land in money and PointAchivment
            // and show on the coin counter.
            await(() -> AppUtils.getIntPref("money") == 1000);
            assertTrue(AppUtils.getPrefBoolean("on_install", false));
            assertEquals(1000, AppUtils.getIntPref("PointAchivment"));
            assertEquals(1, AppUtils.getIntPref("ReferralAchivment"));
            assertEquals("1000", ((TextView) main.findViewById(R.id.txt_conincount)).getText().toString());
            String reward = main.getString(R.string.you_got) + 1000 + main.getString(R.string._points);
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tvmessage) != null
                    && reward.equals(((TextView) d.findViewById(R.id.tvmessage)).getText().toString())));
        } finally {
            System.clearProperty("airhorns.referrer");
        }
        // On first start the app also registers this install under the name Newbie as inviter-1's
        // referral.
        assertTrue(AppUtils.callWebService("getMyreferal", "ReferalDeviceID", "inviter-1").contains("\"Newbie\""));

        // The next start rewards only the referral that is new since.
        register("friend-2", "Friend", 0, deviceId());
        open(MainActivity.class, null);
        // Reaching 2000 means the second start added 1000 for friend-2 alone, with no second
        // reward for friend-1.
        await(() -> AppUtils.getIntPref("money") == 2000);
        assertEquals(2, AppUtils.getIntPref("ReferralAchivment"));
    }

    @Test
    public void returningDeviceGetsItsNameAndCountersBack() throws Exception {
        // The server already knows this device, so first start restores its name and counters
        // instead of registering anew.
        AppUtils.callWebService("UserInsert", "DeviceID", deviceId(), "Name", "Veteran", "NotificationDeviceID", "",
                "DailyAchievement", "3", "PointAchievement", "2500", "ReferalAchievement", "2", "UnlockAchievement", "1",
                "ReferalDeviceID", "", "Remarks", "");
        MainActivity main = open(MainActivity.class, null);
        await(() -> AppUtils.getPrefBoolean("on_install", false));
        assertEquals("Veteran", AppUtils.getStringPref("Username", "User"));
        // The stored 2500 points become both the coin balance and PointAchivment.
        assertEquals(2500, AppUtils.getIntPref("money"));
        assertEquals(2500, AppUtils.getIntPref("PointAchivment"));
        assertEquals(2, AppUtils.getIntPref("ReferralAchivment"));
        assertEquals("2500", ((TextView) main.findViewById(R.id.txt_conincount)).getText().toString());
    }

    /** Types a name into the name dialog shown last and taps update. */
    static void rename(String name) {
        // Relies on the name dialog being the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edName)).setText(name);
        dialog.findViewById(R.id.update).performClick();
    }

    @Test
    public void changedNameReachesTheServerAndTopUsers() throws Exception {
        freshServer();
        open(MainActivity.class, null);
        await(() -> AppUtils.getPrefBoolean("on_install", false));
        // Advancing the clock two seconds lets the delayed daily reward dialog appear, and its
        // edit-name button is tapped next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((DailyRewardDialog) ShadowDialog.getLatestDialog()).editNameButton.performClick();
        rename("Daisy");
        // The rename is sent in the background, so the test polls the server's top list until the
        // new name shows up.
        await(() -> AppUtils.callWebService("getTopUser").contains("\"Daisy\""));

        open(MySettings.class, null).findViewById(R.id.btnEditName).performClick();
        rename("Hornblower");
        await(() -> AppUtils.callWebService("getTopUser").contains("\"Hornblower\""));
        TopUser top = open(TopUser.class, null);
        await(() -> top.progressContainer.getVisibility() == View.GONE);
        assertEquals("Hornblower", text(top.referralList.getChildAt(0), R.id.tvname));
    }

    @Test
    public void removeAdsPurchaseIsLoggedAndMakesAMember() throws Exception {
        StandInServer server = freshServer();
        MainActivity main = open(MainActivity.class, null);
        l2.j_2.recordPurchase("remove_ads");
        assertTrue(AppUtils.isMember(main));
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The purchase log is sent asynchronously; the server stores the order id and the raw
        // purchase JSON.
        await(() -> server.purchases.size() == 1);
        assertEquals("order.remove_ads", server.purchases.get(0).get("OrderID"));
        assertTrue(server.purchases.get(0).get("Json").contains("\"productId\":\"remove_ads\""));
    }

    @Test
    public void withTheServerStoppedScreensEndAsTheirCodeSays() throws Exception {
        // The server is stopped for this test and restarted in finally so later tests find it
        // running.
        StandInServer.startForApp().close();
        try {
            MainActivity main = open(MainActivity.class, null);
            ItemActivity item = open(ItemActivity.class, player("s7", -1));
            TopUser top = open(TopUser.class, null);
            MyReferral referrals = open(MyReferral.class, null);
            Leaderboard board = open(Leaderboard.class, null);
            // Each screen has its own sign of giving up, and all five must show theirs before the
            // checks run; the leaderboard's is its no-data view.
            await(() -> main.soundDownloadTask.getStatus() == AsyncTask.Status.FINISHED
                    && item.downloadTask.getStatus() == AsyncTask.Status.FINISHED
                    && top.progressContainer.getVisibility() == View.GONE
                    && referrals.progressContainer.getVisibility() == View.GONE
                    && board.noDataView.getVisibility() == View.VISIBLE);
            // After failed calls nothing is cached, no install is recorded, and no coins are
            // granted.
            assertNull(AppUtils.getStringPref("json_data", null));
            assertNull(AppUtils.getStringPref("json_ads", null));
            assertNull(AppUtils.getStringPref("Weekly", null));
            assertFalse(AppUtils.getPrefBoolean("on_install", false));
            assertEquals(0, AppUtils.getIntPref("money"));
            assertEquals(View.VISIBLE, item.progressContainer.getVisibility());
            assertFalse(new File(main.getFilesDir(), "AirHornSound/s7.mp3").exists());
            assertEquals(View.VISIBLE, top.noDataLayout.getVisibility());
            assertEquals(View.VISIBLE, referrals.noDataView.getVisibility());
            LeaderboardFragment weekly = (LeaderboardFragment) ((TabPagerAdapter) board.viewPager.getAdapter()).getItem(0);
            assertEquals(View.VISIBLE, weekly.noDataLayout.getVisibility());
        } finally {
            StandInServer.startForApp();
        }
    }
}
