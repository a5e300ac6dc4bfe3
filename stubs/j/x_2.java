// Stand-in for AppCompat MenuPopup under its outer name; popup.x_2 does the work.
package j;

import popup.g0_2;

public abstract class x_2 implements g0_2 {
    /**
     * Shows item icons even in an overflow list.
     */
    public abstract void o(boolean forceShowIcon);
}
