/*
 * A single click listener whose action depends on kind. Kinds 0 and 1 close a dialog and set one
 * of twelve boolean preferences, chosen by a type string and a level from 1 to 3. Kind 2, made by
 * the adapter constructor, opens ItemActivity for a sound grid entry. The target and payload
 * fields hold different objects depending on the constructor used, and onClick casts them to match
 * kind.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.AppUtils;
import app.ui.GridViewHolder;
import app.ui.SoundGridAdapter;

import in.lorlara.airhorns.FavouriteItems;
import in.lorlara.airhorns.ItemActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 and 1, target is the Dialog and payload is the type string. For kind 2, target
     * is the GridViewHolder and payload is the SoundGridAdapter.
     */
    public final Object target, payload;
    /**
     * For kinds 0 and 1 this is the reward level. For kind 2 it is the item index passed in when
     * the listener was created.
     */
    public final int level;

    public ClickHandler(Dialog dialog, String type, int level, int kind) {
        this.kind = kind;
        target = dialog;
        payload = type;
        this.level = level;
    }

    public ClickHandler(SoundGridAdapter adapter, int i, GridViewHolder holder) {
        kind = 2;
        payload = adapter;
        level = i;
        target = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // This branch has no catch, so a failure here, such as a null type, propagates out of
            // onClick. Kind 1 runs the same mapping inside a try instead.
            case 0: {
                ((Dialog)target).dismiss();
                String key = null;
                String type = (String) payload;
                // The type is matched without regard to case, and each letter prefix pairs with a
                // level. For example, "Refer" with level 2 gives "r_level2".
                if (type.equalsIgnoreCase("daily")) {
                    if (level == 1) {
                        key = "d_level1";
                    } else if (level == 2) {
                        key = "d_level2";
                    } else if (level == 3) {
                        key = "d_level3";
                    } else {
                        // no match
                        return;
                    }
                } else if (type.equalsIgnoreCase("point")) {
                    if (level == 1) {
                        key = "p_level1";
                    } else if (level == 2) {
                        key = "p_level2";
                    } else if (level == 3) {
                        key = "p_level3";
                    } else {
                        // no match
                        return;
                    }
                } else if (type.equalsIgnoreCase("refer")) {
                    if (level == 1) {
                        key= "r_level1";
                    } else if (level == 2) {
                        key = "r_level2";
                    } else if (level == 3) {
                        key = "r_level3";
                    } else {
                        // no match
                        return;
                    }
                } else if (type.equalsIgnoreCase("unlock")) {
                    if (level == 1) {
                        key = "u_level1";
                    } else if (level == 2) {
                        key = "u_level2";
                    } else if (level == 3) {
                        key = "u_level3";
                    } else {
                        // no match
                        return;
                    }
                } else {
                    // For an unknown type, or a level outside 1 to 3, the method returns without
                    // writing any preference.
                    return;
                }
                // Only the matched key is set to true. Keys set earlier are left as they were.
                AppUtils.setDefaultPrefBoolean(key, true);
                break;
            }
            case 1:
            // The mapping is the same as in kind 0, but any exception, such as a failed cast or a
            // null type, is printed and swallowed.
            try {
                ((Dialog) target).dismiss();
                String key = null;
                if (((String) payload).equalsIgnoreCase("daily")) {
                    if (level == 1) {
                        key = "d_level1";
                    } else if (level == 2) {
                        key= "d_level2";
                    } else if (level == 3) {
                        key = "d_level3";
                    } else {
                        // no match
                        return;
                    }
                } else if (((String) payload).equalsIgnoreCase("point")) {
                    if (level == 1) {
                        key = "p_level1";
                    } else if (level == 2) {
                        key = "p_level2";
                    } else if (level == 3) {
                        key = "p_level3";
                    } else {
                        // no match
                        return;
                    }
                } else if (((String) payload).equalsIgnoreCase("refer")) {
                    if (level == 1) {
                        key = "r_level1";
                    } else if (level == 2) {
                        key = "r_level2";
                    } else if (level == 3) {
                        key = "r_level3";
                    } else {
                        // no match
                        return;
                    }
                } else if (((String) payload).equalsIgnoreCase("unlock")) {
                    if (level == 1) {
                        key = "u_level1";
                    } else if (level == 2) {
                        key = "u_level2";
                    } else if (level == 3) {
                        key = "u_level3";
                    } else {
                        // no match
                        return;
                    }
                } else {
                    return;
                }
                AppUtils.setDefaultPrefBoolean(key, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
            default: {
            try {
                // The entry at the stored index opens only when its "p" field equals "0" or its
                // "s" field equals "load"; otherwise the click does nothing.
                if (((FavouriteItems) ((SoundGridAdapter) payload).source).filteredItems.getJSONObject(level).getString("p").equals("0") || ((FavouriteItems) ((SoundGridAdapter) payload).source).filteredItems.getJSONObject(level).getString("s").equals("load")) {
                    Intent intent = new Intent((FavouriteItems) ((SoundGridAdapter) payload).source, ItemActivity.class);
                    // The check above uses the index stored at construction, while the extras here
                    // read the holder's current adapter position.
                    intent.putExtra("title", ((FavouriteItems) ((SoundGridAdapter) payload).source).filteredItems.getJSONObject(((GridViewHolder) target).getAdapterPosition()).getString("n"));
                    intent.putExtra("file", ((FavouriteItems) ((SoundGridAdapter) payload).source).filteredItems.getJSONObject(((GridViewHolder) target).getAdapterPosition()).getString("f"));
                    // The "a" field is parsed as an int. A value that is not a number throws
                    // NumberFormatException, which the catch below prints, and no activity is
                    // started.
                    intent.putExtra("ads", Integer.valueOf(Integer.parseInt(((FavouriteItems) ((SoundGridAdapter) payload).source).filteredItems.getJSONObject(((GridViewHolder) target).getAdapterPosition()).getString("a"))));
                    ((FavouriteItems) ((SoundGridAdapter) payload).source).startActivityForResult(intent, 500);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                BannerAdActivity activity = ((SoundGridAdapter) payload).source;
                e2.getMessage();
            }
            break;
            }
        }

    }
}
