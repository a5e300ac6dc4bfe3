package ui;

/**
 * The banner's name for the app's ad listener.
 */
public class BannerAdListener extends AdEventListener {
    public BannerAdListener(int kind) {
        super(kind);
    }
}
