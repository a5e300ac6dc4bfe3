// Stand-in for androidx.core ContextCompat (getColor).
package a0;

import android.content.Context;

public class e_2 {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
