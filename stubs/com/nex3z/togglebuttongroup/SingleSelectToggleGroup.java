// Stand-in for the toggle-button-group library's SingleSelectToggleGroup: a LinearLayout whose
// CompoundButton children (RadioButtons) form one single choice.
package com.nex3z.togglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class SingleSelectToggleGroup extends LinearLayout {
    /** Id of the checked child, -1 when none is checked. */
    public int checkedId = -1;
    private OnCheckedChangeListener listener;

    public SingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Watches each CompoundButton child; a child that arrives checked becomes the choice.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            button.setOnCheckedChangeListener((view, isChecked) -> onChildChecked(view, isChecked));
            if (button.isChecked()) {
                onChildChecked(button, true);
            }
        }
    }

    /**
     * A child becoming checked unchecks the previous choice, becomes the choice and is reported.
     */
    private void onChildChecked(View child, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        if (checkedId != -1 && checkedId != child.getId()) {
            setCheckedStateForView(checkedId, false);
        }
        setCheckedId(child.getId(), true);
    }

    /**
     * Sets the checked state of the child with this id; an unknown id (e.g. -1) does nothing.
     */
    public void setCheckedStateForView(int id, boolean checked) {
        View child = findViewById(id);
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        }
    }

    /**
     * Records the checked id and, when notify is true, tells the listener.
     */
    public void setCheckedId(int id, boolean notify) {
        checkedId = id;
        if (notify && listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SingleSelectToggleGroup group, int checkedId);
    }
}
