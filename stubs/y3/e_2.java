// Stand-in for AdMob AdRequest.Builder.
package y3;

public class e_2 {
    public f_2 b() {
        return new f_2(this);
    }
}
