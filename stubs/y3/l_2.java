// Stand-in for AdMob LoadAdError: the code and message of a failed ad load.
package y3;

public class l_2 {
    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
