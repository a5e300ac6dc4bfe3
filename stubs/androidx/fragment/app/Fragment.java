// Stand-in for AndroidX Fragment: a plain object whose view FragmentManager creates and adds to a
// container.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle arguments;
    /** The manager this fragment is attached to. */
    public FragmentManager fragmentManager;
    /** The view made by onCreateView(), while attached. */
    View view;

    public void setArguments(Bundle args) {
        // The arguments are stored without the state-saved check that AndroidX makes, where
        // setting them on a fragment whose state is saved throws.
        arguments = args;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Activity getActivity() {
        return fragmentManager == null ? null : fragmentManager.activity;
    }
}
