/*
 * Handles the two buttons of a dialog shown over GetMoreCoin, told apart by index. Index 0
 * dismisses the dialog and finishes the activity. Any other index stops a playing sound, shows the
 * progress container and starts loading a rewarded ad whose result goes to AdLoadCallback, or
 * shows a toast when offline, then dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import in.lorlara.airhorns.GetMoreCoin;
import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.R;
import in.lorlara.airhorns.customeView.AirHornView;

public final class GetMoreCoinClickListener implements View.OnClickListener {
    public final int index;
    public final GetMoreCoin coin;
    public final Dialog dialog;

    public GetMoreCoinClickListener(GetMoreCoin coin, Dialog viewById, int i) {
        this.index = i;
        this.coin = coin;
        this.dialog = viewById;
    }

    @Override
    public final void onClick(View view) {
        Dialog viewById;
        switch (index){
            default:
                // The sound view is a static on ItemActivity, so it is null-checked because it may
                // not be set when this screen is reached.
                AirHornView airHornView = ItemActivity.soundView;
                if (airHornView != null) {
                    airHornView.stopSound();
                }
                coin.progressContainer.setVisibility(View.VISIBLE);
                try {
                    if (AppUtils.isNetworkConnected(coin))
                    {
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        // After the load starts, the progress container stays visible; only the
                        // offline and exception paths hide it here.
                        RewardedAd.load(coin,
                                "ca-app-pub-0000000000000000/0000000000",
                                new AdRequest(requestBuilder), new AdLoadCallback(coin,1));
                    }else{
                        coin.progressContainer.setVisibility(View.GONE);
                        Toast.makeText(coin, coin.getResources().getString(R.string.checkinternet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    coin.progressContainer.setVisibility(View.GONE);
                }
                // This runs after the try, so the dialog closes whether the load started, the
                // device was offline or an exception was caught.
                viewById = dialog;
                viewById.dismiss();
                break;
            case 0:
                viewById = dialog;
                viewById.dismiss();
                coin.finish();
                break;
        }
    }
}
