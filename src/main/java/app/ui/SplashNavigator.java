/*
 * Reaches the SplashScreen through the consent listener it holds. When screen.adLoader.a() returns
 * 3, 0 or 1 it calls delayNavigation first. loadWebAd then runs in every case.
 */
package app.ui;

import in.lorlara.airhorns.SplashScreen;

public final class SplashNavigator {
    public final SplashConsentListener state;

    public SplashNavigator(SplashConsentListener consentListener) {
        this.state = consentListener;
    }

    public final void navigateOnStart() {
        SplashScreen screen = state.screen;
        if (screen.adLoader.a() == 3 || screen.adLoader.a() == 0 || screen.adLoader.a() == 1) {
            screen.delayNavigation();
        }
        screen.loadWebAd();
    }
}
