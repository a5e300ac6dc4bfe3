/*
 * Glide request listener for the horn bitmap. On success it keeps the bitmap in holder[0],
 * replaces every horn sprite with one sized and placed from the view's current fields, and
 * redraws. Returning false from both callbacks leaves Glide's own handling of the result in place.
 */
package engine;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;

import in.lorlara.airhorns.customeView.AirHornView;

/**
 * Puts a downloaded horn image into AirHornView once it arrives on the main thread, after setup has
 * built the horn sprites from the bundled "s1" image. A failed load leaves those sprites as they are.
 */
public class SoundImageTarget implements RequestListener<Bitmap> {
    public final AirHornView view;
    public final Bitmap[] holder;

    public SoundImageTarget(AirHornView view, Bitmap[] holder, Resources res) {
        this.view = view;
        this.holder = holder;
    }

    /**
     * Each horn sprite is rebuilt in place with the new bitmap and the geometry setup gives it, so the
     * list keeps its size.
     */
    @Override
    public boolean onResourceReady(Bitmap bmp, Object model) {
        try {
            holder[0] = bmp;
            for (int i = 0; i < view.hornSprites.size(); i++) {
                // The centre is centerXRatio of the current width and 60% of the height, so the
                // view must already be laid out; e.g. a 1000 x 2000 view with centerXRatio 0.5
                // gets its centre at (500, 1200).
                view.hornSprites.set(i, new Sprite(bmp, view.hornWidth, view.hornHeight,
                        view.centerXRatio * view.getWidth(), view.getHeight() * 0.6f));
            }
            view.invalidate();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(Exception e, Object model) {
        return false;
    }
}
