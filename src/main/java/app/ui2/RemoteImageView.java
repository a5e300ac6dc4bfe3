/*
 * An image view that loads a remote picture with Glide and opens a name-editing handler when
 * tapped. The constructor sets the view's layout, builds the request URL from the title, starts
 * the load, and attaches the click listener, so each instance is ready to use as soon as it is
 * created.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

import app.ui.NameEditListener;

public final class RemoteImageView extends ImageView {

    public RemoteImageView(Context context, String title, String fileStr) {
        super(context);

        setAdjustViewBounds(true);
        // Width -1 means MATCH_PARENT, and the height is a fixed 150 px regardless of screen
        // density.
        setLayoutParams(new ViewGroup.LayoutParams(-1, 150));

        // The title is appended to the base path as is, with no URL encoding.
        String join = "http://media.example/airhorn/" + title;
        Map headers = new LazyHeaders.Builder().headers;
        LazyHeaders requestHeaders = new LazyHeaders(headers);
        GlideUrl glideUrl = new GlideUrl(join, requestHeaders);

        RequestManager requestManager = Glide.with(context);
        // Glide loads into this view asynchronously, and skipMemoryCache(false) keeps the memory
        // cache in use for repeat loads.
        new RequestBuilder<Drawable>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(glideUrl).skipMemoryCache(false).into(this);
        setScaleType(ScaleType.FIT_XY);

        // The listener gets this view, the file string, and the context, with kind 2.
        setOnClickListener(new NameEditListener(this, fileStr, context, 2));
    }
}
