/*
 * One click listener class shared by several screens. kind selects the action, and target and arg
 * hold the objects that action needs. Each case casts them to the types it expects, so a listener
 * must be built with objects that match its kind, or the click throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import in.lorlara.airhorns.FavouriteItems;
import in.lorlara.airhorns.R;

/**
 * Click actions of the app. Kind 2 closes the name editor of the daily reward popup and lets its
 * edit button open the editor again. Kind 3 is the heart of a Favourites grid cell: it flips the
 * sound's favourite preference and its icon. Kind 4 closes the name editor of the settings screen.
 */
public final class CloseOrFavouriteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public CloseOrFavouriteClickListener(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Closing the editor and clearing editing together is what lets the reward dialog's
            // edit button open the editor again.
            case 2:
                ((Dialog) arg).dismiss();
                ((DailyRewardDialog) target).editing = false;
                break;
            case 3:
                try {
                    SoundGridAdapter adapter = (SoundGridAdapter) target;
                    GridViewHolder holder = (GridViewHolder) arg;
                    // The key is the "f" field of the item at the holder's current adapter
                    // position in filteredItems. A position of -1 makes getJSONObject throw, and
                    // the catch below only logs it, leaving icon and preference unchanged.
                    String key = ((FavouriteItems) adapter.source).filteredItems.getJSONObject(holder.getAdapterPosition()).getString("f");
                    // Toggles: a key that is not enabled becomes true with the filled heart, and
                    // an enabled one becomes false with the empty heart, so the icon always
                    // matches the stored value.
                    if (!AppUtils.isPrefEnabled(key)) {
                        holder.lockImage.setImageResource(R.drawable.favorite);
                        AppUtils.setPrefBoolean(key, true);
                    } else {
                        holder.lockImage.setImageResource(R.drawable.favoritenot);
                        AppUtils.setPrefBoolean(key, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any kind other than 2 and 3, including 4, only dismisses the dialog held in arg.
            default:
                ((Dialog) arg).dismiss();
                break;
        }
    }
}
