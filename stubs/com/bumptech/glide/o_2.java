// Stand-in for Glide's RequestBuilder under its shrunk name.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class o_2<T> extends RequestBuilder<T> {
    public o_2(b_2 glide, q_2 manager, Class<T> transcodeClass, Context context) {
        super(glide, manager, transcodeClass, context);
    }

    /** load(model). */
    public o_2<T> z(Object model) {
        load(model);
        return this;
    }

    /** into(view). */
    public void w(ImageView view) {
        into(view);
    }
}
