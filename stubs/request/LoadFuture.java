// Stand-in for Glide's RequestFutureTarget: the target and listener of a submitted load; nothing waits on
// it here, so it keeps nothing.
package request;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LoadFuture<R> implements Target<R>, RequestListener<R> {
    @Override
    public void onResourceReady(R resource) {
    }

    @Override
    public void onLoadFailed(Exception e) {
    }

    @Override
    public boolean onLoadFailed(Exception e, Object model) {
        return false;
    }

    @Override
    public boolean onResourceReady(R resource, Object model) {
        return false;
    }
}
