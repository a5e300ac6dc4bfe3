// Stand-in for AndroidX GridLayoutManager: two vertical columns, K = span size lookup.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount = 2;
    public SpanSizeLookup K;

    public GridLayoutManager() {
        super(VERTICAL);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
