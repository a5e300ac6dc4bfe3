// Stand-in for AndroidX FragmentManager: attaches fragments at once (onCreate, onCreateView, view
// added to the container) and detaches them by removing their view.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public void attach(Fragment fragment, ViewGroup container) {
        fragment.fragmentManager = this;
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    public void detach(Fragment fragment) {
        // Only the view is removed, and no lifecycle callbacks such as onDestroyView run, unlike
        // AndroidX.
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
