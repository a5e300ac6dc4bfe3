// Stand-in for AndroidX PagerAdapter with FragmentPagerAdapter merged in: each page is a fragment
// attached through the host activity's fragment manager.
package pager;

import android.view.ViewGroup;

import androidx.fragment.app.r_2;

import f.n_2;

public abstract class PagerAdapterBase {
    public abstract int getCount();

    public abstract r_2 getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    public void startUpdate(ViewGroup container) {
    }

    /** Attaches the page's fragment, whose view goes into the container. */
    public Object instantiateItem(ViewGroup container, int position) {
        r_2 fragment = getItem(position);
        ((n_2) container.getContext()).getSupportFragmentManager().attach(fragment, container);
        return fragment;
    }

    /** destroyItem. */
    public void detachFragment(r_2 fragment) {
    }

    public void finishUpdate(ViewGroup container) {
    }
}
