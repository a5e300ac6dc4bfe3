package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.t0_2;

import in.lorlara.airhorns.Leaderboard;

import java.util.ArrayList;

import pager.PagerAdapterBase;

/**
 * Pages are three leaderboard fragments in a fixed order: weekly, monthly, lifetime.
 */
public final class TabPagerAdapter extends PagerAdapterBase {
    public r_2 currentFragment;
    public a_2 currentTransaction;
    public final m0_2 fragmentManager;
    public final String[] pageTitles;

    /**
     * Holds the page fragments in page order.
     */
    public final ArrayList titles;
    public boolean unused;

    public TabPagerAdapter(m0_2 fragmentManager, String[] mTabTitles) {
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
    public final r_2 getItem(int position) {
        return (r_2) titles.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public final void detachFragment(r_2 fragment) {
        // The transaction is created lazily and reused across detaches.
        if (currentTransaction == null) {
            currentTransaction = new a_2(fragmentManager);
        }
        a_2 transaction = currentTransaction;
        m0_2 manager = fragment.I;
        // A fragment owned by a different FragmentManager cannot be detached through this
        // transaction.
        if (manager != null && manager != transaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new t0_2(6, fragment));
        // Drops the current-fragment reference so a detached fragment is not kept as current.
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
        // -1 is View.NO_ID; a pager without an id is rejected.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
