/*
 * Reacts to the item screen's switches, its delay choice group and an ad close callback, all bound
 * to one activity. The mode picks which switch is handled: 1 drives play-after and any other value
 * drives looping. Both switch handlers store the new state in default preferences and push it into
 * the shared static soundView. Play-after and the delay group share the activity's handler.
 * Turning play-after off, or picking a delay, clears all of its pending callbacks first, so at
 * most one delayed start stays queued.
 */
package app.ui;

import android.view.View;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.suke.widget.SwitchButton;

import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.R;

import app.ui2.AdCloseCallback;

public final class ItemToggleListener implements AdCloseCallback, SwitchButton.OnCheckedChangeListener, SingleSelectToggleGroup.OnCheckedChangeListener {
   public final int mode;

   public ItemToggleListener(ItemActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final ItemActivity activity;

   @Override
   public final void onClosed() {
      // After an ad closes, AppUtils.adjustVolume runs with the reset key before the activity is
      // finished.
      AppUtils.adjustVolume("reset", this.activity);
      this.activity.finish();
   }

   @Override
   public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
      switch(this.mode) {
      default:
         activity.checkAdEligibility();
         ItemActivity.soundView.setlooping(isChecked);
         // Only turning looping off calls refreshPlayback; turning it on just changes the flag.
         if (!isChecked) {
            ItemActivity.soundView.refreshPlayback();
         }

         AppUtils.setDefaultPrefBoolean("isloop", isChecked);
         break;
      case 1:
         activity.checkAdEligibility();
         ItemActivity.soundView.setIsPlayAfter(isChecked);
         if (isChecked) {
            // Enabling play-after also forces the loop switch on and reveals the delay choices.
            activity.loopSwitch.setChecked(true);
            activity.expandableLayout.setVisibility(View.VISIBLE);
            // clear the current selection of the choice group
            if (-1 != activity.choiceGroup.checkedId) {
               if (activity.choiceGroup.checkedId != -1) {
                  activity.choiceGroup.setCheckedStateForView(activity.choiceGroup.checkedId, false);
               }

               // Leaves the group with no selection (id -1), so a delay has to be picked again
               // after play-after is switched on.
               activity.choiceGroup.setCheckedStateForView(-1, true);
               activity.choiceGroup.setCheckedId(-1, false);
            }
         } else {
            activity.loopSwitch.setChecked(false);
            activity.expandableLayout.setVisibility(View.GONE);
            // Passing null removes every pending callback and message on the handler, which drops
            // any queued delayed start.
            activity.handler.removeCallbacksAndMessages((Object) null);
         }

         AppUtils.setDefaultPrefBoolean("DoAfter", isChecked);
         ItemActivity.soundView.refreshPlayback();
      }

   }

   /**
    * Mode 3: a delay was chosen in the play-after group. Any pending start is dropped, and the horn
    * sounds once the chosen delay has passed (choice_1 to choice_6: 5, 10, 15, 20, 30, 60 s).
    */
   @Override
   public final void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
      activity.checkAdEligibility();
      activity.handler.removeCallbacksAndMessages((Object) null);
      int[] choices = {R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.choice_4, R.id.choice_5, R.id.choice_6};
      int[] seconds = {5, 10, 15, 20, 30, 60};
      for (int k = 0; k < choices.length; k++) {
         if (choices[k] == checkedId) {
            // Example: a checkedId equal to choice_3 gives k = 2, so DeferredAction(2, this) runs
            // after 15 * 1000 = 15000 ms. An id that matches no choice posts nothing.
            activity.handler.postDelayed(new DeferredAction(k, this), seconds[k] * 1000L);
         }
      }
   }

}
