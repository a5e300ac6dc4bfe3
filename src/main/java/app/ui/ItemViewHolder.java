/*
 * Caches the views of one sound grid tile so the adapter and click listeners can update them
 * without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView gridImage;
    public final TextView gridText;
    public final RelativeLayout mainView;
    public final RelativeLayout lockView;
    public final CardView cardView;
    /**
     * Also carries the favourite state: FavouriteItemClickListener swaps it between the favorite
     * and favoritenot drawables.
     */
    public final ImageView lockIcon;

    public ItemViewHolder(View view) {
        super(view);
        gridImage = view.findViewById(R.id.grid_image);
        gridText = view.findViewById(R.id.grid_text);
        mainView = view.findViewById(R.id.mainView);
        lockView = view.findViewById(R.id.rl_lockView);
        cardView = view.findViewById(R.id.cardView);
        lockIcon = view.findViewById(R.id.ivLock);
    }
}
