/*
 * Supplies three fixed LeaderboardFragment pages, created up front for the weekly, monthly and
 * lifetime labels. Page titles are read by position from the given array. Detaches are queued in
 * one BackStackRecord that is created lazily and committed immediately, allowing state loss, in
 * finishUpdate. startUpdate and finishUpdate bracket each batch, and startUpdate rejects a pager
 * without an id.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import in.lorlara.airhorns.Leaderboard;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public Fragment currentFragment;
    public BackStackRecord currentTransaction;
    public final FragmentManager fragmentManager;
    public final String[] pageTitles;

    /**
     * Despite its name, this holds the page fragments. getCount is its size (3), so pageTitles
     * needs at least three entries or getPageTitle throws.
     */
    public final ArrayList titles;
    public boolean unused;

    public TabPagerAdapter(FragmentManager fragmentManager, String[] mTabTitles) {
        this.currentTransaction = null;
        this.currentFragment = null;
        this.fragmentManager = fragmentManager;
        titles = new ArrayList<>();
        this.pageTitles = mTabTitles;
        titles.add(LeaderboardFragment.newInstance(Leaderboard.weeklyLabel));
        titles.add(LeaderboardFragment.newInstance(Leaderboard.monthlyLabel));
        titles.add(LeaderboardFragment.newInstance(Leaderboard.lifetimeLabel));
    }

    @Override
    public final int getCount() {
        return titles.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) titles.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public final void detachFragment(Fragment fragment) {
        // One transaction collects every detach until finishUpdate commits it and resets the
        // field.
        if (currentTransaction == null) {
            currentTransaction = new BackStackRecord(fragmentManager);
        }
        BackStackRecord transaction = currentTransaction;
        FragmentManager manager = fragment.fragmentManager;
        // A fragment owned by a different FragmentManager cannot be detached through this one, so
        // the call fails before anything is queued.
        if (manager != null && manager != transaction.manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Op command 6 is FragmentTransaction's detach operation.
        transaction.addOp(new FragmentTransaction.Op(6, fragment));
        // If the detached fragment is currentFragment, the field is cleared so it no longer refers
        // to that page.
        if (fragment.equals(currentFragment)) {
            currentFragment = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        // Commits the detaches queued since startUpdate.
        if (currentTransaction != null) {
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // The pager must have an id other than View.NO_ID, which is -1.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
