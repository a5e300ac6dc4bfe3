// Stand-in for AdMob RequestConfiguration: the child-directed and under-age tags.
package y3;

import java.util.List;

public class p_2 {
    public final int a;
    public final int b;

    public p_2(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
    }
}
