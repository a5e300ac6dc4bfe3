// Stand-in for Glide's Glide under its shrunk name: the shared instance is one of these.
package com.bumptech.glide;

import android.content.Context;

public class b_2 extends Glide {
    b_2() {
    }

    /** The shared instance. */
    public static b_2 b(Context context) {
        return (b_2) Glide.b(context);
    }

    /** Glide.with(context). */
    public static q_2 f(Context context) {
        return (q_2) b(context).g(context);
    }
}
