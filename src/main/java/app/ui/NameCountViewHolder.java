/*
 * Row holder that looks up the name and count text views once when created, so an adapter can bind
 * recycled rows without repeated findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

public final class NameCountViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView countView;
    public NameCountViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tvname);
        countView = itemView.findViewById(R.id.tvcount);
    }
}
