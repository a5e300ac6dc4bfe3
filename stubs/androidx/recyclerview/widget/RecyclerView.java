// Stand-in for AndroidX RecyclerView: a vertical LinearLayout that creates and binds every item
// eagerly (no recycling); a grid packs items into rows of spanCount. Every item keeps its own
// height, and a vertical drag scrolls the items that do not fit.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class RecyclerView extends LinearLayout {
    private final HashMap<View, ViewHolder> holders = new HashMap<>();
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private int contentHeight;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(this);
        }
        this.adapter = adapter;
        // A null adapter throws NullPointerException here, while AndroidX accepts null and shows
        // no items.
        adapter.observable.registerObserver(this);
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /**
     * The flag is ignored, because every change creates and binds all items again anyway.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    /** The holder of an item view shown in a RecyclerView. */
    public static ViewHolder getChildViewHolderInt(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RecyclerView) {
                return ((RecyclerView) parent).holders.get(view);
            }
        }
        return null;
    }

    /** The adapter position of a holder. */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    /** Takes the touch from an item once it moves further than a tap. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only dragging scrolls, with no fling after release, unlike AndroidX.
            int scrollY = getScrollY() + (int) (lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(scrollY, computeVerticalScrollRange() - getHeight())));
        }
        lastY = event.getY();
        return true;
    }

    /** Creates and binds every item again; nothing shows without both an adapter and a layout manager. */
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        setOrientation(layoutManager.orientation);
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        LinearLayout row = null;
        int usedSpans = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.ownerRecyclerView = this;
            holder.position = position;
            holders.put(holder.itemView, holder);
            adapter.onBindViewHolder(holder, position);
            if (grid == null) {
                addView(holder.itemView);
            } else {
                // A span size above spanCount is clamped here, while AndroidX throws
                // IllegalArgumentException.
                int spans = grid.spanSizeLookup == null ? 1 : Math.min(grid.spanSizeLookup.getSpanSize(position), grid.spanCount);
                if (row == null || usedSpans + spans > grid.spanCount) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(grid.spanCount);
                    addView(row);
                    usedSpans = 0;
                }
                row.addView(holder.itemView);
                LayoutParams cell = (LayoutParams) holder.itemView.getLayoutParams();
                cell.width = 0;
                cell.weight = spans;
                usedSpans += spans;
            }
            Rect offsets = new Rect();
            // All decorations share one Rect, so a later one sees the earlier offsets and can
            // overwrite them. AndroidX gives each decoration a zeroed rect and adds the results.
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            LayoutParams params = (LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                    params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
        }
    }

    /** A holder made from an item view. */
    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView ownerRecyclerView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    /** The RecyclerViews showing an adapter. */
    public static class AdapterDataObservable extends Observable<RecyclerView> {
        /** Every RecyclerView creates and binds its items again. */
        public void notifyChanged() {
            for (RecyclerView view : mObservers) {
                view.rebuild();
            }
        }
    }

    /** Gives the item offsets, which RecyclerView applies as margins. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
