// Stand-in for AndroidX Fragment: a plain object whose view m0_2 creates and adds to a container.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class r_2 {
    /** Arguments. */
    public Bundle w;
    /** The manager this fragment is attached to. */
    public m0_2 I;
    /** The view made by t(), while attached. */
    View view;

    /** setArguments. */
    public void J(Bundle args) {
        w = args;
    }

    /** onCreate. */
    public void r(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** getActivity. */
    public final Activity f() {
        return I == null ? null : I.activity;
    }
}
