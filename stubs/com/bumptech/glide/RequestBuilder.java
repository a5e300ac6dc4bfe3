// Stand-in for Glide's RequestBuilder: a drawable id loads at once; a URL is fetched with an HTTP GET on a
// loader thread, decoded with BitmapFactory, and the result is posted to the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public class RequestBuilder<T> {
    /** The load last started for each ImageView (main thread only); older loads deliver nothing. */
    private static final Map<ImageView, Object> bound = new WeakHashMap<>();

    private final Glide glide;
    private final Class<T> transcodeClass;
    private final Context context;
    private Object model;
    private boolean skipMemoryCache;
    private RequestListener<T> listener;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** The transcode class already fixes what is decoded, so the options change nothing. */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    /** Nothing is cached on disk here. */
    public RequestBuilder<T> diskCacheStrategy(Object strategy) {
        return this;
    }

    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    /** A drawable id (Integer), a URL String or an GlideUrl. */
    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the image in view; a failed load leaves the view as it is. */
    public void into(ImageView view) {
        // No scale-type transformation such as centerCrop or fitCenter is applied, while Glide
        // picks one from the ImageView's scale type.
        Object load = new Object();
        bound.put(view, load);
        start(new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
                view.setImageDrawable((Drawable) resource);
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        }, null, Runnable::run, view, load);
    }

    /** Delivers to the listeners and target through callbackExecutor; options is this builder. */
    public void into(Target<? super T> target, RequestListener<? super T> targetListener, RequestBuilder<?> options,
            Executor callbackExecutor) {
        start(target, targetListener, callbackExecutor, null, null);
    }

    private void start(Target<? super T> target, RequestListener<? super T> targetListener, Executor callbackExecutor,
            ImageView view, Object load) {
        Object model = this.model;
        List<RequestListener<? super T>> listeners = new ArrayList<>();
        if (listener != null) {
            listeners.add(listener);
        }
        if (targetListener != null) {
            listeners.add(targetListener);
        }
        BiConsumer<T, Exception> deliver = (resource, error) -> {
            // A superseded load still runs to the end and is only dropped here, while Glide clears
            // the old request as soon as a new load targets the view.
            if (view != null && bound.get(view) != load) {
                return;
            }
            callbackExecutor.execute(() -> {
                boolean handled = false;
                for (RequestListener<? super T> l : listeners) {
                    handled |= resource != null ? l.onResourceReady(resource, model) : l.onLoadFailed(error, model);
                }
                if (handled) {
                    return;
                }
                if (resource != null) {
                    target.onResourceReady(resource);
                } else {
                    target.onLoadFailed(error);
                }
            });
        };
        if (model instanceof Integer) {
            // A bundled drawable is set at once; id 0 (no drawable of that name) fails.
            try {
                deliver.accept(transcodeClass.cast(context.getDrawable((Integer) model)), null);
            } catch (Exception e) {
                deliver.accept(null, e);
            }
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        Glide.executor.execute(() -> {
            try {
                T resource = fetch(model);
                main.post(() -> deliver.accept(resource, null));
            } catch (Exception e) {
                main.post(() -> deliver.accept(null, e));
            }
        });
    }

    /** Memory cache first, else an HTTP GET decoded with BitmapFactory; runs on a loader thread. */
    private T fetch(Object model) throws IOException {
        String url = model instanceof GlideUrl ? ((GlideUrl) model).url : String.valueOf(model);
        Bitmap bmp = skipMemoryCache ? null : glide.memory.get(url);
        if (bmp == null) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // The timeouts are 10 s here, while Glide's HTTP fetcher defaults to 2500 ms.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                (model instanceof GlideUrl ? ((GlideUrl) model).headers.headers : Collections.<String, String>emptyMap())
                        .forEach(connection::setRequestProperty);
                // Only status 200 counts here, while Glide accepts any 2xx status and follows 3xx
                // redirects itself.
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    byte[] bytes = in.readAllBytes();
                    // The image is decoded at full size, while Glide downsamples it to the
                    // target's size.
                    bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } finally {
                connection.disconnect();
            }
            if (bmp == null) {
                throw new IOException("Cannot decode " + url);
            }
            if (!skipMemoryCache) {
                glide.memory.put(url, bmp);
            }
        }
        return transcodeClass.cast(transcodeClass == Bitmap.class ? bmp : new BitmapDrawable(context.getResources(), bmp));
    }
}
