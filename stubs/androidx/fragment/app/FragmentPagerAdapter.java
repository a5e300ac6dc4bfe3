// Stand-in for AndroidX PagerAdapter with FragmentPagerAdapter merged in: each page is a fragment
// attached through the host activity's fragment manager.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public abstract class FragmentPagerAdapter {
    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    public void startUpdate(ViewGroup container) {
    }

    /** Attaches the page's fragment, whose view goes into the container. */
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on every call here, while AndroidX first looks for an existing fragment by
        // its tag.
        Fragment fragment = getItem(position);
        ((AppCompatActivity) container.getContext()).getSupportFragmentManager().attach(fragment, container);
        return fragment;
    }

    /** destroyItem. */
    public void detachFragment(Fragment fragment) {
    }

    public void finishUpdate(ViewGroup container) {
    }
}
