/*
 * A dialog over the main activity that reuses the exit page layout with its ad slot hidden and
 * routes both buttons to one click handler.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;

/**
 * The exit prompt for members: ExitPage's two buttons without the ad. "Rate us" only closes the
 * prompt, "later" closes the app. Back or an outside tap also closes the prompt.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    public final MainActivity activity;

    public ExitDialog(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);
        // GONE takes the ad template out of the layout instead of leaving an empty slot.
        findViewById(R.id.my_template).setVisibility(View.GONE);
        findViewById(R.id.rl_rateus).setOnClickListener(this);
        findViewById(R.id.rl_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for either button. Only rl_later then finishes the activity together
        // with every activity below it that shares its task affinity.
        dismiss();
        if (v.getId() == R.id.rl_later) {
            activity.finishAffinity();
        }
    }
}
