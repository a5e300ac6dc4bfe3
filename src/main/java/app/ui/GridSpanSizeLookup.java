/*
 * Makes grid positions 6, 13, 22 and 33 span two columns and every other position one.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return ((position == 6 || position == 13 || position == 22 || position == 33) ? 2 : 1);
    }
}
