// Stand-in for AndroidX GridLayoutManager: two vertical columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * This is fixed at 2, while AndroidX takes the span count from its constructor.
     */
    final int spanCount = 2;
    public SpanSizeLookup spanSizeLookup;

    public GridLayoutManager() {
        super(VERTICAL);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
