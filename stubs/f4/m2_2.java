// Stand-in for AdMob's no-op remote AdLoader.
package f4;

public class m2_2 {
    public m2_2(n2_2 builder) {
    }
}
