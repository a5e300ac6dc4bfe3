// Stand-in for AdMob's FullScreenContentCallback: E = dismissed, F = failed to show, G = shown.
package a5;

public abstract class b_2 {
    public void E() {
    }

    public void F() {
    }

    public void G() {
    }
}
