// Stand-in for AppCompat AlertDialog: only its Builder, which builds a framework AlertDialog from the
// params in P.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A builder call that changes nothing here. */
        public void j() {
        }

        /**
         * This returns the framework android.app.AlertDialog, unlike AppCompat, whose create
         * returns its own AlertDialog class.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context)
                    .setMessage(P.message)
                    .setIcon(P.iconId)
                    .setPositiveButton(P.positiveButtonText, P.positiveButtonListener)
                    .setNegativeButton(P.negativeButtonText, P.negativeButtonListener)
                    .setNeutralButton(P.neutralButtonText, P.neutralButtonListener)
                    .create();
        }
    }
}
