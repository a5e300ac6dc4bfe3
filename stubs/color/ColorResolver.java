// Stand-in for androidx.core ContextCompat.getColor under a second name (see a0.e_2).
package color;

import android.content.Context;

public class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return a0.e_2.b(context, colorRes);
    }
}
