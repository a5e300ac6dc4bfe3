package actions;

import action.AdAction;

/**
 * Leaves a screen after the optional interstitial; see action.AdAction.
 */
public class AdCloseAction extends AdAction {
    public AdCloseAction(int kind, Object host) {
        super(kind, host);
    }
}
