// Stand-in for Glide's Glide: one shared instance holding the memory cache; HTTP loads run on a few
// daemon threads.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Glide {
    /** Runs the HTTP loads; a test may put its own executor here. */
    public static Executor executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static Glide instance;

    /** Decoded images by URL. */
    final LruCache<String, Bitmap> memory = new LruCache<>(64);

    Glide() {
    }

    /** The shared instance. */
    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    /** A request manager bound to context. */
    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}
