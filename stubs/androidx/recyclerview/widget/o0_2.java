// Stand-in for AndroidX RecyclerView.ItemDecoration: a() gives the item offsets, which RecyclerView
// applies as margins.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class o0_2 {
    /** getItemOffsets. */
    public void a(Rect outRect, View view, RecyclerView parent) {
    }
}
