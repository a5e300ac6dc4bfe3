// Stand-in for AndroidX RecyclerView.ViewHolder: r = owning RecyclerView, c() = adapter position.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class h1_2 {
    public final View itemView;
    public RecyclerView r;
    int position = -1;

    public h1_2(View itemView) {
        this.itemView = itemView;
    }

    /** getAdapterPosition. */
    public final int c() {
        return position;
    }
}
