/*
 * Looks up a row's image view and two text views once, at construction, and keeps them in final
 * fields. An adapter binding the row can then reuse them instead of searching the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imgView;
    public final TextView gridText;
    public final TextView scoreTime;

    public LeaderboardViewHolder(View view) {
        super(view);
        imgView = (ImageView) view.findViewById(R.id.imgView);
        gridText = (TextView) view.findViewById(R.id.grid_text);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        scoreTime = (TextView) view.findViewById(R.id.tvScoretime);
    }
}
