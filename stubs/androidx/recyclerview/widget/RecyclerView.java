// Stand-in for AndroidX RecyclerView: a vertical LinearLayout that creates and binds every item
// eagerly (no recycling); a grid packs items into rows of spanCount. Every item keeps its own
// height, and a vertical drag scrolls the items that do not fit.
package androidx.recyclerview.widget;

import android.content.Context;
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
    private final HashMap<View, h1_2> holders = new HashMap<>();
    private i0_2 adapter;
    private LinearLayoutManager layoutManager;
    private final ArrayList<o0_2> decorations = new ArrayList<>();
    private int contentHeight;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(i0_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregisterObserver(this);
        }
        this.adapter = adapter;
        adapter.a.registerObserver(this);
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** addItemDecoration. */
    public void i(o0_2 decoration) {
        decorations.add(decoration);
        rebuild();
    }

    /** The holder of an item view shown in a RecyclerView. */
    public static h1_2 L(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RecyclerView) {
                return ((RecyclerView) parent).holders.get(view);
            }
        }
        return null;
    }

    /** The adapter position of a holder. */
    public int I(h1_2 holder) {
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
            h1_2 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.r = this;
            holder.position = position;
            holders.put(holder.itemView, holder);
            adapter.onBindViewHolder(holder, position);
            if (grid == null) {
                addView(holder.itemView);
            } else {
                int spans = grid.K == null ? 1 : Math.min(grid.K.getSpanSize(position), grid.spanCount);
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
            for (o0_2 decoration : decorations) {
                decoration.a(offsets, holder.itemView, this);
            }
            LayoutParams params = (LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                    params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
        }
    }

    /** A holder made from an item view. */
    public abstract static class ViewHolder extends h1_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
