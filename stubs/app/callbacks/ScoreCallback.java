// Stand-in for AndroidX ViewPager.OnPageChangeListener (scroll state, page selected, page scrolled).
package app.callbacks;

public interface ScoreCallback {
    void onError(int state);

    void onReady(int position);

    void onProgress(float offset, int offsetPixels);
}
