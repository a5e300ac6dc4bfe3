// Stand-in for AdMob LoadAdError under the name the daily reward uses.
package adrequest;

public class LoadError extends y3.l_2 {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
