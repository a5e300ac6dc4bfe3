// Stand-in for Glide's LazyHeaders: the extra request headers of a GlideUrl.
package com.bumptech.glide.load.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class LazyHeaders {
    public final Map<String, String> headers;

    public LazyHeaders(Map<String, String> headers) {
        this.headers = new LinkedHashMap<>(headers);
    }

    /** The code reads its header map directly. */
    public static class Builder {
        /**
         * Glide's Builder instead offers addHeader and build.
         */
        public final Map<String, String> headers = new LinkedHashMap<>();
    }
}
