/*
 * Shows a purchase dialog for one sound as soon as the activity is created, using the price, name
 * and display name passed in the launching intent. The dialog shows the sound's image, the coin
 * balance from the "money" pref and the price. The buy card can only be tapped when the balance
 * covers the price. Its buttons pass the dialog and an action number to BuyDialogClickListener,
 * or, for buying, the price and name to UnlockClickListener. showRatingDialog builds a second
 * dialog whose message reads the soundItemName field, so it relies on onCreate having stored it.
 * addCoin raises two int prefs by the same amount.
 */
package in.lorlara.airhorns;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.BuyDialogClickListener;
import app.ui.UnlockClickListener;
import app.ui.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

public class BuyActivity extends AppCompatActivity {
    /**
     * Static, so a single reference is shared by every BuyActivity instance and outlives each of
     * them; it starts as null.
     */
    public static RewardedAd adHandle = null;
    public RelativeLayout progressContainer;
    public String itemName;
    public String soundItemName;
    public int price;

    /**
     * Builds a non-cancelable dialog for the sound strName at the given price. Any exception while
     * building it is printed and the dialog is not shown, leaving the activity on its own layout.
     */
    public final void showBuyDialog(final String strName, final int price) {
        try {
            final Dialog dialog = new Dialog(BuyActivity.this);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_buy);
            // With cancel disabled, back presses and outside taps do not close the dialog, so its
            // buttons are the only way to act on it.
            dialog.setCancelable(false);
            // the last argument selects the click action
            ImageView closeButton = dialog.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 2));

            ImageView imgItem = dialog.findViewById(R.id.img_icon);
            // Built-in sounds use a drawable whose resource name equals strName; getIdentifier
            // returns 0 when no such drawable exists. Any other sound is fetched over the network
            // as a .webp image named after strName.
            if (AppUtils.isDefaultSound(strName)) {
                imgItem.setImageResource(getResources().getIdentifier(strName, "drawable", getPackageName()));
            } else {
                RequestManager requestManager = Glide.with(BuyActivity.this);
                String imageUrl = "http://s1.assets.example/airhorn/" + strName + ".webp";
                Context context = requestManager.context;
                Glide glide = requestManager.glide;
                // The RequestBuilder is constructed directly from the manager's Glide instance and
                // context; skipMemoryCache(false) keeps Glide's memory cache in use for this
                // image.
                new RequestBuilder<Drawable>(glide, requestManager, Drawable.class, context).load(imageUrl).skipMemoryCache(false).into(imgItem);
            }

            TextView priceTxt = dialog.findViewById(R.id.txt_prise);
            TextView coincount = dialog.findViewById(R.id.txt_coincount);
            CardView buttonContainer = dialog.findViewById(R.id.btn_buy);
            CardView coinContainer = dialog.findViewById(R.id.btn_get_coin);

            coincount.setText(AppUtils.getIntPref("money") + "");
            priceTxt.setText(price + "");

            // Example: a balance of 250 and a price of 300 dims the buy card to half opacity and
            // disables it; a balance of 300 enables it, since an equal balance counts as enough.
            int coinBal = AppUtils.getIntPref("money");
            if (coinBal >= price) {
                buttonContainer.setEnabled(true);
            } else {
                buttonContainer.setAlpha(.5f);
                buttonContainer.setEnabled(false);
            }
            // The listener is attached whether or not the card is enabled; a disabled view does
            // not deliver touch clicks, so the unlock action runs only if the balance was enough
            // when the dialog was built.
            buttonContainer.setOnClickListener(new UnlockClickListener(BuyActivity.this, price, dialog, strName));
            coinContainer.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 3));
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }

    /**
     * Builds a non-cancelable dialog with the same image logic as showBuyDialog, but its message
     * names the soundItemName field rather than strName. Unlike showBuyDialog, a failure here
     * finishes the activity.
     */
    public final void showRatingDialog(final String strName) {
        try {
            final Dialog dialog = new Dialog(BuyActivity.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.oobuy_rateing_dialoge);
            dialog.setCancelable(false);
            ImageView closeButton = dialog.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 4));

            ImageView imgItem = dialog.findViewById(R.id.img_icon);
            if (AppUtils.isDefaultSound(strName)) {
                imgItem.setImageResource(getResources().getIdentifier(strName, "drawable", getPackageName()));
            } else {
                RequestManager requestManager = Glide.with(BuyActivity.this);
                String imageUrl = "http://s1.assets.example/airhorn/" + strName + ".webp";
                Context context = requestManager.context;
                Glide glide = requestManager.glide;
                new RequestBuilder<Drawable>(glide, requestManager, Drawable.class, context).load(imageUrl).skipMemoryCache(false).into(imgItem);
            }

            TextView txtsuccessmsg = dialog.findViewById(R.id.txtSuccessMsg);
            LinearLayout llbtnview = dialog.findViewById(R.id.llBtnView);
            LinearLayout llbtnenjoy = dialog.findViewById(R.id.llBtnEnjoy);


            // The "isLike" pref defaults to true. When it is true, the message gains the enjoyapp
            // line, llBtnView is shown and llBtnEnjoy is hidden; when it is false, the visibility
            // is reversed and that line is dropped.
            boolean isLike = AppUtils.getPrefBoolean("isLike", true);

            if (isLike) {
                txtsuccessmsg.setText(getResources().getString(R.string.hurry) + " \"" + soundItemName + "\" \n \n " + getResources().getString(R.string.enjoyapp));
                llbtnview.setVisibility(View.VISIBLE);
                llbtnenjoy.setVisibility(View.GONE);
            } else {
                txtsuccessmsg.setText(getResources().getString(R.string.hurry) + " \"" + soundItemName + "\"");
                llbtnview.setVisibility(View.GONE);
                llbtnenjoy.setVisibility(View.VISIBLE);
            }

            CardView btnnothanks = dialog.findViewById(R.id.btnNoThanks);
            CardView btnstar = dialog.findViewById(R.id.btnStar);
            CardView btnhate = dialog.findViewById(R.id.btnHateit);
            CardView btnenjoy = dialog.findViewById(R.id.btnEnjoy);

            // Each of the four buttons gets its own BuyDialogClickListener, all sharing this
            // dialog, with action numbers 5 to 8.
            btnnothanks.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 5));
            btnstar.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 6));
            btnhate.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 7));
            btnenjoy.setOnClickListener(new BuyDialogClickListener(BuyActivity.this, dialog, 8));

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
            finish();
        }
    }

    /**
     * Credits a video reward: the coins go to the balance and to the point achievement.
     */
    public final void addCoin(int amount) {
        // Example: money 120, PointAchivment 40 and amount 50 give 170 and 90.
        AppUtils.setPrefInt("money", AppUtils.getIntPref("money") + amount);
        AppUtils.setPrefInt("PointAchivment", AppUtils.getIntPrefWithDefault("PointAchivment", 0) + amount);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        try {
            // Integer.parseInt throws on a missing or non-numeric "price" extra. The catch then
            // skips the dialog and leaves progressContainer unset, because both come after this
            // line.
            price = Integer.parseInt(getIntent().getStringExtra("price"));
            itemName = getIntent().getStringExtra("name");
            soundItemName = getIntent().getStringExtra("SoundItemName");
            getIntent().getIntExtra("position", 0);

            showBuyDialog(itemName, price);
            progressContainer = findViewById(R.id.progress_container);

        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }

}
