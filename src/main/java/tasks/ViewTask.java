/*
 * A self-reposting Runnable whose kind picks the view it drives. view is cast to AirHornView for
 * kind 4 and to DotsProgressBar for any other kind.
 */
package tasks;

import in.lorlara.airhorns.customeView.AirHornView;
import in.lorlara.airhorns.customeView.DotsProgressBar;

/**
 * Animation ticks that repost themselves. Kind 4 is the AirHornView frame loop; kind 5 moves the
 * highlighted dot of a DotsProgressBar back and forth.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object view;

    public ViewTask(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                AirHornView hornView = (AirHornView) view;
                hornView.updateAnimation();
                // One chain only, though setup posts this task again on every size change.
                hornView.handler.removeCallbacks(this);
                // 20 ms between frames gives about 50 animation updates a second.
                hornView.handler.postDelayed(this, 20);
                break;
            }
            default: {
                DotsProgressBar bar = (DotsProgressBar) view;
                int next = bar.activeIndex + bar.animStep;
                // The dot bounces at the ends: with 5 dots, index 4 and step +1, next is 5 and out
                // of range, so the step becomes -1 and the dot moves to 3.
                if (next < 0 || next >= bar.dotsCount) {
                    bar.animStep = -bar.animStep;
                    next = bar.activeIndex + bar.animStep;
                }
                // The clamp keeps the index valid even with a single dot, where both directions
                // fall outside the range and index 0 is kept.
                bar.activeIndex = Math.max(0, Math.min(next, bar.dotsCount - 1));
                bar.invalidate();
                // Reposted every time it runs, so the chain continues until something removes this
                // task from the bar's handler.
                bar.handler.postDelayed(this, 300);
                break;
            }
        }
    }
}
