// Stand-in for Glide's RequestManager: ties the shared Glide to the context that starts the loads.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /** decodeTypeOf(Bitmap.class); the builder's transcode class already says Bitmap. */
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();

    public final Glide glide;
    public final Context context;

    /**
     * Loads are never paused or cleared along with the host's lifecycle, unlike Glide.
     */
    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** Loads a drawable id. */
    public RequestBuilder<Drawable> load(int resId) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(resId);
    }
}
