package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space around items in a RecyclerView, as for a grid with a single column and a 2-pixel gap.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent) {
        try {
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
            int position = -1;
            if (holder != null) {
                RecyclerView owner = holder.ownerRecyclerView;
                if (owner != null) {
                    // The position stays -1 when the view has no holder or the holder has no
                    // owning RecyclerView.
                    position = owner.getAdapterPositionInRecyclerView(holder);
                }
            }
            // Any int % 1 is 0, including -1 % 1 in Java, so column is always 0.
            int column = position % 1; // get column

            // With column 0, left is 0 and right is 2 - 2 = 0, so no side spacing is added.
            outRect.left = column * 2 / 1;
            outRect.right = 2 - (column + 1) * 2 / 1;

            // Every item after the first gets a 2-pixel top gap, which separates rows without
            // adding space above the first one.
            if (position >= 1) {
                outRect.top = 2;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
