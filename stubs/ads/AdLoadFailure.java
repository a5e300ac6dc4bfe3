// Stand-in for AdMob LoadAdError as the app-open load callback names it.
package ads;

public class AdLoadFailure extends y3.l_2 {
    public AdLoadFailure(int code, String message) {
        super(code, message);
    }
}
