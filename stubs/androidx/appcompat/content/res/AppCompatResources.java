// Stand-in for AppCompatResources.getColorStateList.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

public class ColorResolver {
    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return context.getColorStateList(colorRes);
    }
}
