package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import imageload.HeadersBuilder;
import imageload.ImageUrl;
import imageload.RequestHeaders;

import java.util.Map;

import support.TextJoin;

import app.ui.NameEditListener;

public final class RemoteImageView extends ImageView {

    public RemoteImageView(Context context, String title, String fileStr) {
        super(context);

        setAdjustViewBounds(true);
        // Width matches the parent (-1) and height is fixed at 150px.
        setLayoutParams(new ViewGroup.LayoutParams(-1, 150));

        // The image URL is the fixed base followed by title.
        String join = TextJoin.concat("http://media.example/airhorn/", title);
        Map headers = new HeadersBuilder().headers;
        RequestHeaders requestHeaders = new RequestHeaders(headers);
        ImageUrl glideUrl = new ImageUrl(join, requestHeaders);

        com.bumptech.glide.q_2 requestManager = com.bumptech.glide.b_2.b(context).f(context);
        Context managerContext = requestManager.r;
        com.bumptech.glide.b_2 glide = requestManager.q;
        ((com.bumptech.glide.o_2) new com.bumptech.glide.o_2(glide, requestManager, Drawable.class, managerContext).z(glideUrl).n(false)).w(this);
        // FIT_XY stretches the image to fill the view, ignoring aspect ratio.
        setScaleType(ScaleType.FIT_XY);

        // A click passes this view, fileStr and mode 2 to NameEditListener.
        setOnClickListener(new NameEditListener(this, fileStr, context, 2));
    }
}
