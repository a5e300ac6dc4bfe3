// Stand-in for AppCompat AlertController.AlertParams: the texts, icon and button listeners of an
// alert dialog, read by the dialog builder (ym0).
package f;

import android.content.DialogInterface;

public class g_2 {
    /** Icon resource. */
    public int c;
    /** Message. */
    public CharSequence g;
    /** Positive button text and listener. */
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    /** Negative button text and listener. */
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    /** Neutral button text and listener. */
    public CharSequence l;
    public DialogInterface.OnClickListener m;
}
