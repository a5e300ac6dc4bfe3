/*
 * Holds the views of one grid cell so the RecyclerView adapter can rebind a recycled cell without
 * repeating the view lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    public final TextView gridText;
    public final ImageView gridImage;
    public final RelativeLayout lockView;
    public final RelativeLayout mainView;
    public final CardView cardView;
    public final ImageView lockImage;

    public GridViewHolder(View v) {
        super(v);

        // Each lookup returns null if the inflated layout lacks that id, so v has to come from a
        // layout that defines all six ids.
        gridImage = v.findViewById(R.id.grid_image);
        gridText = v.findViewById(R.id.grid_text);
        mainView = v.findViewById(R.id.mainView);
        lockView = v.findViewById(R.id.rl_lockView);
        cardView = v.findViewById(R.id.cardView);
        lockImage=v.findViewById(R.id.ivLock);
    }
}
