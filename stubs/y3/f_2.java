// Stand-in for AdMob AdRequest: carries nothing, since no request is ever sent.
package y3;

public class f_2 {
    public f_2(e_2 builder) {
    }
}
