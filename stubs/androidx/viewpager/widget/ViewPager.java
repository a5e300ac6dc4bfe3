// Stand-in for AndroidX ViewPager: creates every page through the adapter at once and shows only
// the current one (no swiping).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private OnPageChangeListener pageChangeListener;
    private final ArrayList<IntConsumer> pageSelectedListeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        currentItem = 0;
        // A null adapter throws here, while AndroidX accepts null and removes the pages.
        adapter.startUpdate(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.instantiateItem(this, i);
        }
        adapter.finishUpdate(this);
        showCurrentItem();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        // The index is not clamped to 0..getCount()-1 as it is in AndroidX, so an index out of
        // range hides every page.
        currentItem = item;
        showCurrentItem();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }
        for (IntConsumer listener : pageSelectedListeners) {
            listener.accept(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Page-selected listener, used by TabLayout. */
    public void addOnPageChangeListener(IntConsumer listener) {
        pageSelectedListeners.add(listener);
    }

    private void showCurrentItem() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);

        void onPageScrolled(float offset, int offsetPixels);
    }
}
