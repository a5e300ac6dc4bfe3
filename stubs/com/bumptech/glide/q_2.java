// Stand-in for Glide's RequestManager under its shrunk name.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class q_2 extends RequestManager {
    public final b_2 q;
    public final Context r;

    public q_2(b_2 glide, Context context) {
        super(glide, context);
        q = glide;
        r = context;
    }

    /** load(resId) as a Drawable. */
    public o_2<Drawable> b(int resId) {
        return new o_2<>(q, this, Drawable.class, r).z(resId);
    }
}
