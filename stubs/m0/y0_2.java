// Stand-in for androidx.core ViewCompat: only its static map, read to load the class.
package m0;

import java.util.WeakHashMap;

public class y0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
