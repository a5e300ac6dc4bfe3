/*
 * Shows a non-cancelable dialog offering a video ad as soon as it opens, over the same
 * activity_buy layout that BuyActivity uses. Its close and video buttons pass the dialog to
 * GetMoreCoinClickListener with action 0 or 1. addCoin credits coins to the same two prefs as
 * BuyActivity and sets the result to RESULT_OK.
 */
package in.lorlara.airhorns;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.ui.AppUtils;
import app.ui.GetMoreCoinClickListener;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

public class GetMoreCoin extends AppCompatActivity {

    /**
     * Static and initially null, so a single ad reference is shared across all instances.
     */
    public static RewardedAd adHandle = null;
    public RelativeLayout progressContainer;


    /**
     * A failure while building the dialog is printed, and the activity stays open without it.
     */
    public final void showAdDialog() {
        try {
            final Dialog dialog = new Dialog(GetMoreCoin.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_adload);
            ImageView closeButton = dialog.findViewById(R.id.closeButton);
            CardView adPlayButtonContainer = dialog.findViewById(R.id.lv_videoad);
            // the last argument selects the click action
            closeButton.setOnClickListener(new GetMoreCoinClickListener(GetMoreCoin.this, dialog, 0));
            adPlayButtonContainer.setOnClickListener(new GetMoreCoinClickListener(GetMoreCoin.this, dialog, 1));
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }

    /**
     * Credits a video reward like BuyActivity.addCoin. RESULT_OK tells the caller to refresh its
     * coin count.
     */
    public final void addCoin(int amount) {
        // Example: money 80 plus an amount of 20 gives 100. setResult only records the code; the
        // caller receives it when this activity finishes.
        AppUtils.setPrefInt("money", AppUtils.getIntPref("money") + amount);
        AppUtils.setPrefInt("PointAchivment", AppUtils.getIntPrefWithDefault("PointAchivment", 0) + amount);
        setResult(RESULT_OK);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_buy);
            // progressContainer is found before the dialog is shown, so it is already set by the
            // time any of the dialog's buttons is tapped.
            progressContainer = findViewById(R.id.progress_container);
            showAdDialog();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
