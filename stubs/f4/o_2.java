// Stand-in for AdMob's client-API holder; there is no client API here.
package f4;

public class o_2 {
    public static final o_2 f = new o_2();

    public android.support.v4.media.b_2 b;
}
