/*
 * Implements many unrelated callbacks in one class: menu presenter, hover and builder callbacks, a
 * style reader for NameUpdateListener items, overlay ad events, loader and URI fetcher factories,
 * a connection report callback and a registry callback. Every role reads the single value field
 * and casts it to the type that role needs, so an instance only works for the methods whose type
 * matches what it was built with. The int-only constructor creates an empty ArrayList, HashMap,
 * ArrayDeque or HashSet according to kind. The other constructors store a caller-supplied object
 * such as a menu popup, client, delegate or resolver.
 */
package app.handler;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.PopupMenu;

import ads.OverlayEventListener;

import chars.CharTable;

import client.ConnectionFailedListener;
import client.ConnectionReportCallback;
import client.ServiceClient;

import com.google.android.gms.internal.ads.mv0;
import com.google.android.gms.internal.ads.qe;

import delegate.AppDelegate;

import flags.FlagRegistry;

import in.lorlara.airhorns.AchievementBoard;
import in.lorlara.airhorns.FavouriteItems;
import in.lorlara.airhorns.Leaderboard;
import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.MyReferral;
import in.lorlara.airhorns.MySettings;
import in.lorlara.airhorns.R;
import in.lorlara.airhorns.SoundPlayScore;
import in.lorlara.airhorns.TopUser;

import items.NameUpdateListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;

import loader.AdEventCallback;
import loader.ConvertingLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.ResourceLoader;
import loader.UriFetcherFactory;

import menu.HoverRunnable;

import org.json.JSONArray;

import pool.PooledRequest;

import registry.Registry;
import registry.RegistryCallback;

import session.SessionSource;

import status.ConnectionState;

import style.ItemStyleReader;

import app.ui.AppUtils;
import app.ui.MainActivityCallbacks;
import app.ui.MainDialogClickListener;


import work.DataBundle;

public class MultiTypeHandler implements MenuPresenter.Callback, MenuItemHoverListener, MenuBuilder.Callback, ItemStyleReader, AdEventCallback, LoaderFactory, UriFetcherFactory, ConnectionReportCallback, RegistryCallback {
    /**
     * Declared volatile so that a write from one thread is seen by readers on other threads.
     */
    public static volatile MultiTypeHandler instance;
    /**
     * Picks the initial collection in the one-argument constructor and the loader returned by
     * buildLoader; the SessionSource constructor sets it to 19.
     */
    public final int kind;
    /**
     * Shared target of every method; its runtime type must match the role being used, or the cast
     * in that method throws ClassCastException.
     */
    public final Object value;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
        // Kind 7 gives a list, 8 a map (filled by copyTypedValues), 15 an empty deque (the pool
        // queue used by recycle), and any other kind a set (read by getUnmodifiableSet).
        switch (kind) {
            case 7:
                this.value = new ArrayList();
                return;
            case 8:
                this.value = new HashMap();
                return;
            case 15:
                char[] table = CharTable.values;
                this.value = new ArrayDeque(0);
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    @Override
    public Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public void handleEvent(ConnectionState state) {
        // Code 0 is treated as success; any other code counts as a failure.
        boolean connected = state.code == 0;
        ServiceClient serviceClient = (ServiceClient) this.value;
        if (connected) {
            // On success the client requests its service, passing null as the first argument along
            // with its current scope set.
            serviceClient.requestService(null, serviceClient.getScopeSet());
            return;
        }
        ConnectionFailedListener failedListener = serviceClient.failedListener;
        // A failure with no listener registered is dropped without any further action.
        if (failedListener != null) {
            failedListener.onConnectionFailed(state);
        }
    }

    @Override
    public int getItemKey(Object obj) {
        return ((NameUpdateListener) obj).key;
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    public Set getUnmodifiableSet() {
        // Locks on the set itself, so wrapping it doesn't race with writers that synchronize on
        // the same set. The result is a read-only view backed by the set, so later additions show
        // through it.
        synchronized (((Set) this.value)) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    @Override
    public boolean isItemEnabled(Object obj) {
        return ((NameUpdateListener) obj).enabled;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createStreamFetcher(Uri uri) {
        // value must be the ContentResolver; each call builds a new fetcher for the given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 0);
    }

    /**
     * Delegates to the AppDelegate held in value and ignores allClosed.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allClosed) {
        ((AppDelegate) this.value).closeMenu(menu);
    }

    @Override
    public Loader buildLoader(MultiLoaderFactory multiFactory) {
        // Kind 13 reads Android resources: ResourceLoader gets the Resources from value plus a
        // Uri-to-InputStream loader built by multiFactory. Every other kind passes this handler
        // itself to a ConvertingLoader.
        switch (this.kind) {
            case 13:
                return new ResourceLoader((Resources) this.value, multiFactory.build(Uri.class, InputStream.class));
            default:
                return new ConvertingLoader(this);
        }
    }

    @Override
    public Object toInputStream(byte[] bytes) {
        // Wraps the array without copying it, so later changes to bytes are visible through the
        // stream.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public Object buildResultList(Registry registry) {
        // Copies into a fresh list before wrapping, so the result is a snapshot that later changes
        // to value don't affect; the registry argument isn't read.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.value);
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menuCount, MenuItemImpl entry) {
        CascadingMenuPopup cascadingMenu = (CascadingMenuPopup) this.value;
        Handler handler = cascadingMenu.handler;
        // A null token clears every pending callback and message, cancelling any submenu open
        // already scheduled before a new one is considered.
        handler.removeCallbacksAndMessages(null);
        int size = cascadingMenu.shownMenus.size();
        int index = 0;
        // Linear identity search for the hovered menu among the shown cascade; index ends at -1
        // when the menu isn't found.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuCount == ((CascadingMenuPopup.CascadingMenuInfo) cascadingMenu.shownMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        // Hovering an item in a menu that isn't currently shown schedules nothing.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The runnable gets the menu shown just after the hovered one, or null when the hovered
        // menu is last. For example, with 3 shown menus and a hit at index 2, nextIndex is 3,
        // which is out of range, so null is passed.
        CascadingMenuPopup.CascadingMenuInfo nextMenu = nextIndex < cascadingMenu.shownMenus.size() ? (CascadingMenuPopup.CascadingMenuInfo) cascadingMenu.shownMenus.get(nextIndex) : null;
        HoverRunnable runnable = new HoverRunnable(this, nextMenu, entry, menuCount, 0);
        // Opens the next submenu after a short hover delay.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        Handler handler2 = cascadingMenu.handler;
        // Posting with the menu as the token lets onItemHoverExit cancel just this menu's pending
        // runnable.
        handler2.postAtTime(runnable, menuCount, uptimeMillis);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder moreSubmenu) {
        // Returns true whether or not a window callback exists, so opening a submenu is always
        // reported as handled.
        Window.Callback callback = ((AppDelegate) this.value).getWindowCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, moreSubmenu);
        return true;
    }

    // Boxes primitive arrays so that every stored value has a supported type.
    public final void copyTypedValues(HashMap bundle) {
        Object[] boxed;
        // Entries are written into value's map in iteration order. If an unsupported type throws,
        // entries processed earlier stay in the map.
        for (Map.Entry entry : (Set<Map.Entry>) bundle.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is stored under its key as null rather than skipped.
            if (value == null) {
                ((Map) this.value).put(key, null);
            } else {
                Class<?> cls = value.getClass();
                int index = 0;
                // Boxed scalars, strings and their object arrays are stored as the same instance,
                // with no copy made.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    ((Map) this.value).put(key, value);
                    continue;
                } else if (cls == boolean[].class) {
                    String tag = DataBundle.tag;
                    // Each primitive array gets a new boxed array of equal length, filled element
                    // by element; for example, int[]{1, 2} becomes Integer[]{1, 2}.
                    boxed = new Boolean[((boolean[]) value).length];
                    while (true) {
                        boolean[] booleans = (boolean[]) value;
                        if (index < booleans.length) {
                            boxed[index] = Boolean.valueOf(booleans[index]);
                            index++;
                        } else {
                            break;
                        }
                    }
                } else if (cls == byte[].class) {
                    String tag = DataBundle.tag;
                    boxed = new Byte[((byte[]) value).length];
                    while (true) {
                        byte[] bytes = (byte[]) value;
                        if (index < bytes.length) {
                            boxed[index] = Byte.valueOf(bytes[index]);
                            index++;
                        } else {
                            break;
                        }
                    }
                } else if (cls == int[].class) {
                    String tag = DataBundle.tag;
                    boxed = new Integer[((int[]) value).length];
                    while (true) {
                        int[] ints = (int[]) value;
                        if (index < ints.length) {
                            boxed[index] = Integer.valueOf(ints[index]);
                            index++;
                        } else {
                            break;
                        }
                    }
                } else if (cls == long[].class) {
                    String tag = DataBundle.tag;
                    boxed = new Long[((long[]) value).length];
                    while (true) {
                        long[] longs = (long[]) value;
                        if (index < longs.length) {
                            boxed[index] = Long.valueOf(longs[index]);
                            index++;
                        } else {
                            break;
                        }
                    }
                } else if (cls == float[].class) {
                    String tag = DataBundle.tag;
                    boxed = new Float[((float[]) value).length];
                    while (true) {
                        float[] floats = (float[]) value;
                        if (index < floats.length) {
                            boxed[index] = Float.valueOf(floats[index]);
                            index++;
                        } else {
                            break;
                        }
                    }
                } else if (cls == double[].class) {
                    String tag = DataBundle.tag;
                    boxed = new Double[((double[]) value).length];
                    while (true) {
                        double[] doubles = (double[]) value;
                        if (index < doubles.length) {
                            boxed[index] = Double.valueOf(doubles[index]);
                            index++;
                        } else {
                            break;
                        }
                    }
                } else {
                    // Any other class, such as char[], short[] or a List, stops the copy with an
                    // exception naming the key and the class.
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, cls));
                }
                ((Map) this.value).put(key, boxed);
            }
        }
    }

    @Override
    public void onMenuDismissed(MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // The popup's click listener is cast to MainActivityCallbacks, so only that listener type
        // is supported here.
        MainActivityCallbacks mainActivityCallbacks = (MainActivityCallbacks) ((PopupMenu) this.value).menuItemClickListener;
        // This is the only path that returns false. Every other path, including unknown item ids
        // and caught exceptions, returns true, so the selection is consumed.
        if (mainActivityCallbacks == null) {
            return false;
        }
        MainActivityCallbacks mainActivityCallbacks2 = mainActivityCallbacks;
        int itemId = menuItem.getItemId();
        Intent intent;
        int requestCode;
        MainActivity mainActivity = mainActivityCallbacks2.activity;
        // Each screen opens with its own request code (200, 300, 600, 700, 800, 900, 2000), so
        // results can be told apart when they return to MainActivity.
        switch (itemId) {
            case R.id.mAchievement:
                intent = new Intent(mainActivity, AchievementBoard.class);
                requestCode = 200;
                mainActivity.startActivityForResult(intent, requestCode);
                return true;
            case R.id.mBuymeBear:
                JSONArray pagedSounds = MainActivity.pagedSounds;
                try {
                    Dialog dialog = new Dialog(mainActivity);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.buyme_bear_dialoge);
                    dialog.setCancelable(true);
                    TextView textView = (TextView) dialog.findViewById(R.id.btnBear);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.btnBearPint);
                    TextView textView3 = (TextView) dialog.findViewById(R.id.tvunlock);
                    // Premium users don't see the unlock text (8 is View.GONE).
                    if (mainActivity.isPremium) {
                        textView3.setVisibility(8);
                    }
                    boolean prefBoolean = AppUtils.getPrefBoolean("buymebear", false);
                    String beerSku = mainActivity.beerSKU;
                    // The button reads as thanks when its preference flag is set, or when the
                    // billing helper's u() and v(sku) both pass. Otherwise it shows
                    // mainActivity.userName only when u() passes, and keeps the layout text when
                    // u() fails.
                    if (prefBoolean || (mainActivity.billingHelper.u() && mainActivity.billingHelper.v(beerSku))) {
                        textView.setText(mainActivity.getResources().getString(R.string.thanks));
                    } else if (mainActivity.billingHelper.u()) {
                        textView.setText(mainActivity.userName);
                    }
                    boolean prefBoolean2 = AppUtils.getPrefBoolean("buymebearpint", false);
                    String beerPintSku = mainActivity.beerPintSKU;
                    // Same rule for the pint button, using its own flag and SKU and falling back
                    // to mainActivity.deviceId.
                    if (prefBoolean2 || (mainActivity.billingHelper.u() && mainActivity.billingHelper.v(beerPintSku))) {
                        textView2.setText(mainActivity.getResources().getString(R.string.thanks));
                    } else if (mainActivity.billingHelper.u()) {
                        textView2.setText(mainActivity.deviceId);
                    }
                    // Each button gets the dialog and its own tag: 0, 1 and 2 here, and 5, 6 and 7
                    // in the remove-ads dialog.
                    textView.setOnClickListener(new MainDialogClickListener(mainActivity, dialog, 0));
                    textView2.setOnClickListener(new MainDialogClickListener(mainActivity, dialog, 1));
                    ((ImageView) dialog.findViewById(R.id.closeButton)).setOnClickListener(new MainDialogClickListener(mainActivity, dialog, 2));
                    dialog.show();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    return true;
                }
            case R.id.mFavouritr:
                Intent intent2 = new Intent(mainActivity, FavouriteItems.class);
                mainActivity.startActivityForResult(intent2, 900);
                return true;
            case R.id.mLeaderbord:
                intent = new Intent(mainActivity, TopUser.class);
                requestCode = 300;
                mainActivity.startActivityForResult(intent, requestCode);
                return true;
            case R.id.mMoreApp:
                try {
                    Uri storeUri = Uri.parse("market://search?q=pub:Example+Studio");
                    Intent intent3 = new Intent("android.intent.action.VIEW", storeUri);
                    intent3.addFlags(1208483840);
                    try {
                        mainActivity.startActivity(intent3);
                        return true;
                    } catch (ActivityNotFoundException ignored) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            case R.id.mReferrals:
                intent = new Intent(mainActivity, MyReferral.class);
                requestCode = 700;
                mainActivity.startActivityForResult(intent, requestCode);
                return true;
            case R.id.mRemoveAds:
                JSONArray pagedSounds2 = MainActivity.pagedSounds;
                try {
                    Dialog dialog2 = new Dialog(mainActivity);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog2.setContentView(R.layout.dialog_remove_ads);
                    dialog2.setCancelable(true);
                    TextView textView4 = (TextView) dialog2.findViewById(R.id.btncancel);
                    TextView textView5 = (TextView) dialog2.findViewById(R.id.btnupgrade);
                    TextView textView6 = (TextView) dialog2.findViewById(R.id.tvprice);
                    // The price line is only filled in when the billing helper's u() passes; it
                    // appends mainActivity.notificationDeviceId after two spaces to the upgrade
                    // string.
                    if (mainActivity.billingHelper.u()) {
                        StringBuilder priceText = new StringBuilder();
                        priceText.append(mainActivity.getResources().getString(R.string.upgrate_to_pro));
                        priceText.append("  ");
                        priceText.append(mainActivity.notificationDeviceId);
                        textView6.setText(priceText.toString());
                    }
                    textView4.setOnClickListener(new MainDialogClickListener(mainActivity, dialog2, 5));
                    textView5.setOnClickListener(new MainDialogClickListener(mainActivity, dialog2, 6));
                    ((ImageView) dialog2.findViewById(R.id.closeButton)).setOnClickListener(new MainDialogClickListener(mainActivity, dialog2, 7));
                    dialog2.show();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    return true;
                }
            case R.id.mSetting:
                intent = new Intent(mainActivity, MySettings.class);
                requestCode = 600;
                mainActivity.startActivityForResult(intent, requestCode);
                return true;
            case R.id.mShare:
                AppUtils.shareApp(mainActivity);
                return true;
            default:
                // Ids not matched by the outer switch are checked again in this second switch.
                switch (itemId) {
                    case R.id.mplayscore:
                        Intent intent4 = new Intent(mainActivity, SoundPlayScore.class);
                        mainActivity.startActivityForResult(intent4, 2000);
                        return true;
                    case R.id.mpolicy:
                        try {
                            Uri policyUri = Uri.parse("http://app.example/privacypolicy.htm");
                            Intent intent5 = new Intent("android.intent.action.VIEW", policyUri);
                            intent5.addFlags(1208483840);
                            try {
                                mainActivity.startActivity(intent5);
                                return true;
                            } catch (ActivityNotFoundException ignored) {
                                // Short toast; 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(mainActivity, "You do not have any browser application to view Policy Page.", 0).show();
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    case R.id.mtopRefferal:
                        intent = new Intent(mainActivity, Leaderboard.class);
                        requestCode = 800;
                        mainActivity.startActivityForResult(intent, requestCode);
                        return true;
                    // Unknown ids are still reported as handled.
                    default:
                        return true;
                }
        }
    }

    /**
     * Synchronized because the pool is an ArrayDeque, which isn't thread-safe on its own. Clearing
     * key and data before queueing stops a pooled request from holding on to its previous
     * contents.
     */
    public synchronized void recycle(PooledRequest request) {
        request.key = null;
        request.data = null;
        ((Queue) this.value).offer(request);
    }

    public void onOverlayEvent(mv0 event) {
        OverlayEventListener overlayListener = (OverlayEventListener) this.value;
        String overlayId = event.b;
        // The overlay id is only replaced when the event carries a non-empty id and the flag read
        // for qe.o9 is false; otherwise the previous id stays.
        if (!TextUtils.isEmpty(overlayId) && !((Boolean) FlagRegistry.instance.reader.read(qe.o9)).booleanValue()) {
            overlayListener.overlayId = overlayId;
        }
        String eventName = null;
        // Codes 8152, 8153 and 8155 map to the opened, clicked and close event names. Unlisted
        // codes leave eventName null, so nothing is sent.
        switch (event.a) {
            case 8152:
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                eventName = "onLMDOverlayClose";
                break;
            case 8157:
                // Code 8157 resets the listener's overlay state and sends no event.
                overlayListener.overlayId = null;
                overlayListener.overlayData = null;
                overlayListener.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // Codes 8160 to 8162 all report a failed open with the code as a string; for
                // example, code 8161 sends the parameter error=8161.
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(event.a));
                overlayListener.sendEventWithParams("onLMDOverlayFailedToOpen", hashMap);
                return;
        }
        if (eventName != null) {
            overlayListener.sendEvent(eventName);
        }
    }

    /**
     * Stores any object as value; callers must pair kind and value with the methods they will
     * call.
     */
    public MultiTypeHandler(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeHandler(SessionSource source) {
        this.kind = 19;
        // Rejects null up front with a NullPointerException, rather than failing later on first
        // use.
        Objects.requireNonNull(source);
        this.value = source;
    }

}
