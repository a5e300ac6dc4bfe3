// Stand-in for AndroidX FragmentManager: attaches fragments at once (onCreate, onCreateView, view
// added to the container) and detaches them by removing their view.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class m0_2 {
    public final Activity activity;

    public m0_2(Activity activity) {
        this.activity = activity;
    }

    public void attach(r_2 fragment, ViewGroup container) {
        fragment.I = this;
        fragment.r(null);
        fragment.view = fragment.t(LayoutInflater.from(container.getContext()), container);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    public void detach(r_2 fragment) {
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
