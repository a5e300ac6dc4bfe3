// Stand-in for Glide's GlideUrl: a URL load model whose headers go with the GET.
package com.bumptech.glide.load.model;

public class GlideUrl {
    public final String url;
    public final LazyHeaders headers;

    public GlideUrl(String url, LazyHeaders headers) {
        this.url = url;
        this.headers = headers;
    }
}
