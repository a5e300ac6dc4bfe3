/*
 * A single click listener in which the action code decides both how target is cast and what
 * happens. Codes 0 to 2 call onBackPressed on an AchievementBoard, a PrivacyPolicyPage or a
 * TopUser. Any other code treats target as a LeaderboardFragment and starts MyReferral from its
 * host activity. If the code does not match the target's type, the click throws
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import in.lorlara.airhorns.AchievementBoard;
import in.lorlara.airhorns.MyReferral;
import in.lorlara.airhorns.PrivacyPolicyPage;
import in.lorlara.airhorns.TopUser;

public final class BackClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BackClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((AchievementBoard) target).onBackPressed();
                return;
            case 1:
                ((PrivacyPolicyPage) target).onBackPressed();
                return;
            case 2:
                ((TopUser) target).onBackPressed();
                return;
            default:
                Fragment fragment = (LeaderboardFragment) target;
                Intent intent = new Intent(fragment.getActivity(), MyReferral.class);
                fragment.getActivity().startActivity(intent);
                return;
        }
    }
}
