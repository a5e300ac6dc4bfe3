package actions;

import action.AdAction;

/**
 * Leaves a screen after the optional interstitial; see action.AdAction.
 */
public class ActivityAction extends AdAction {
    public ActivityAction(int kind, Object host) {
        super(kind, host);
    }
}
