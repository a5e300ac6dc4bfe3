// Stand-in for AndroidX MethodCallsLogger: method name -> bit mask of the calls made.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map calledMethods = new HashMap();
}
