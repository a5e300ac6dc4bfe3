// Stand-in for Glide's Target: receives the loaded resource or the failure.
package com.bumptech.glide.request.target;

public interface Target<R> {
    void onResourceReady(R resource);

    void onLoadFailed(Exception e);
}
