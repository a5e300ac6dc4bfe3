// Stand-in for Material TabLayout: a row of TextView tabs, one per pager page; a tap selects the
// page and the selected tab follows the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        // A null adapter throws here, where Material's shows no tabs; later adapter changes are
        // not followed.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(new Tab(view).a(pager.getAdapter().getPageTitle(i)));
        }
        select(pager.getCurrentItem());
        // Repeat calls stack listeners; Material's drops its earlier one.
        pager.addOnPageChangeListener(this::select);
    }

    /** getTabAt. */
    public Tab f(int index) {
        // An out-of-range index throws, where Material's getTabAt returns null.
        return tabs.get(index);
    }

    /** setTabTextColors. */
    public void k(int normalColor, int selectedColor) {
        ColorStateList colors = new ColorStateList(
                new int[][] {{android.R.attr.state_selected}, {}}, new int[] {selectedColor, normalColor});
        for (Tab tab : tabs) {
            tab.view.setTextColor(colors);
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == position);
        }
    }

    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        /** setText. */
        public Tab a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
