// Stand-in for AndroidX MethodCallsLogger: a = method name -> bit mask of the calls made.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class x_2 {
    public final Map a = new HashMap();
}
