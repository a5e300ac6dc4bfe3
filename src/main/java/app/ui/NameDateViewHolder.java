/*
 * Row holder that caches the name and date text views from the item layout when created, so
 * binding a recycled row only sets their text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

public final class NameDateViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView dateView;
    public NameDateViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tvname);
        dateView = itemView.findViewById(R.id.tvdate);
    }
}
