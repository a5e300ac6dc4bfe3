package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.o0_2;

public final class SpacingItemDecoration extends o0_2 {
    @Override
    public final void a(Rect outRect, View view,
                               RecyclerView parent) {
        try {
            h1_2 holder = RecyclerView.L(view);
            // Stays -1 when the view has no holder or the holder has no owning RecyclerView.
            int position = -1;
            if (holder != null) {
                RecyclerView owner = holder.r;
                if (owner != null) {
                    position = owner.I(holder);
                }
            }
            // With one column, position % 1 is always 0, so left is 0 and right is 2 - 2 = 0.
            int column = position % 1; // get column

            outRect.left = column * 2 / 1;
            outRect.right = 2 - (column + 1) * 2 / 1;

            // Every item after the first gets a top gap of 2px; the first item and an unresolved
            // position (-1) get none.
            if (position >= 1) {
                outRect.top = 2;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
