// Stand-in for AdMob AdRequest under the name the banner screens use.
package ads;

public class AdRequestListenerWrapper extends y3.f_2 {
    public AdRequestListenerWrapper(AdRequestBuilder builder) {
        super(builder);
    }
}
