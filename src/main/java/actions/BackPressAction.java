package actions;

import action.AdAction;

/**
 * Leaves a screen after the optional interstitial; see action.AdAction.
 */
public class BackPressAction extends AdAction {
    public BackPressAction(int kind, Object host) {
        super(kind, host);
    }
}
