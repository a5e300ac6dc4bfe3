/*
 * Copies each checkbox change into notifyEnabled, which the claim button reads to schedule or
 * cancel the reminder; nothing is saved here.
 */
package app.ui;

import android.widget.CompoundButton;

public final class NotifyCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DailyRewardDialog dialog;

    public NotifyCheckListener(DailyRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        dialog.notifyEnabled = isChecked;
    }
}
