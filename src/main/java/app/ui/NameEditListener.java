/*
 * Handles three clicks chosen by actionId: 0 saves a new user name from the daily reward dialog, 1
 * saves one from MySettings, and any other value opens the URI string held in value through the
 * host Context. The Object-typed fields are cast to what each branch needs, so value must be an
 * EditText for 0 and 1 and a String otherwise, and host a Dialog for 0 and 1 and a Context
 * otherwise. A wrong type throws ClassCastException, which is printed and ignored.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import in.lorlara.airhorns.MySettings;
import in.lorlara.airhorns.R;

public final class NameEditListener implements View.OnClickListener {

    public final int actionId;
    public final KeyEvent.Callback target;
    public final Object value;
    public final Object host;

    public NameEditListener(KeyEvent.Callback target, Object value, Object host, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.value = value;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                try {
                    // Trimmed before the check, so blank input such as three spaces shows the
                    // name_empty error and keeps the editor open.
                    if (((EditText) value).getText().toString().trim().equalsIgnoreCase("")) {
                        ((EditText) value).setError(((DailyRewardDialog) target).getContext().getResources().getString(R.string.name_empty));
                    } else {
                        // The name is stored before the label and sendUserName run, because both
                        // read it back from the preference; clearing editing lets the edit button
                        // open a new editor.
                        AppUtils.setDefaultPrefString("Username", ((EditText) value).getText().toString().trim());
                        ((Dialog) host).dismiss();
                        ((DailyRewardDialog) target).editing = false;
                        ((DailyRewardDialog) target).usernameText.setText(((DailyRewardDialog) target).getContext().getResources().getString(R.string.hi) + AppUtils.getStringPref("Username", "User"));
                        ((DailyRewardDialog) target).sendUserName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (((EditText) value).getText().toString().trim().equalsIgnoreCase("")) {
                        ((EditText) value).setError(((MySettings) target).getResources().getString(R.string.name_empty));
                    } else {
                        ((MySettings) target).nameText.setText(((EditText) value).getText().toString().trim());
                        // Stored trimmed, matching the text put in nameText, before updateUsername
                        // runs.
                        AppUtils.setDefaultPrefString("Username", ((EditText) value).getText().toString().trim());
                        ((Dialog) host).dismiss();
                        ((MySettings) target).updateUsername();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    Uri uri = Uri.parse((String) value);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // On ActivityNotFoundException it retries with a plain ACTION_VIEW for the
                    // same URI and no flags; a second failure lands in the outer catch.
                    try {
                        ((Context) host).startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        ((Context) host).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse((String) value)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
