// Stand-in for Glide's RequestListener: told of each result before the target; true keeps it from
// the target.
package com.bumptech.glide.request;

public interface RequestListener<R> {
    boolean onLoadFailed(Exception e, Object model);

    boolean onResourceReady(R resource, Object model);
}
