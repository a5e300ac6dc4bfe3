/*
 * Caches the name and date text views of one referral row, found once at construction, for
 * RankListAdapter's mode 0 to fill.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

public final class ReferralViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView dateView;

    public ReferralViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.tvname);
        dateView = (TextView) view.findViewById(R.id.tvdate);
    }
}
