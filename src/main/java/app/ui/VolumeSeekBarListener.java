/*
 * Ties the item screen's volume seek bar to device stream 3. Each progress change sets that stream
 * to the bar's value without flags, then picks a volume icon from the stream volume read back. It
 * also stores a level from 0 to 5 in VolumeLevelHolder.volumeLevel. For example, progress 7 on a
 * bar whose max is 15 gives 7 * 5 / 15 = 2 by integer division.
 */
package app.ui;

import android.widget.SeekBar;

import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.R;

import sound.VolumeLevelHolder;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public VolumeSeekBarListener(ItemActivity activity) {
      super();
      this.activity = activity;
   }

   public final ItemActivity activity;

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.activity.checkAdEligibility();
      // stream 3 is the music stream
      this.activity.audioManager.setStreamVolume(3, progress, 0);
      // The icon comes from the volume read back after setting it, not from progress directly. A
      // read-back of 0 shows the off icon and 1 or any other positive value shows the up icon.
      if (this.activity.audioManager.getStreamVolume(3) != -1) {
         if (this.activity.audioManager.getStreamVolume(3) != 1) {
            int strmVol = this.activity.audioManager.getStreamVolume(3);
            int drawable;
            if (strmVol != 0 && this.activity.audioManager.getStreamVolume(3) != -100) {
               drawable = R.drawable.ic_volume_up_black_24dp;
            } else {
               drawable = R.drawable.ic_volume_off_black_24dp;
            }

            this.activity.volumeIcon.setImageResource(drawable);
         } else {
            this.activity.volumeIcon.setImageResource(R.drawable.ic_volume_up_black_24dp);
         }
      } else {
         this.activity.volumeIcon.setImageResource(R.drawable.ic_volume_down_black_24dp);
      }

      // scale the seek bar position to a level from 0 to 5
      VolumeLevelHolder.volumeLevel = this.activity.volumeSeekBar.getProgress() * 5 / this.activity.volumeSeekBar.getMax();
   }

   /**
    * Touch start and stop need no handling, since all the work happens on each progress change.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
