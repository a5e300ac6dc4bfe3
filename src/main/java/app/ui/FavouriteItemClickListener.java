/*
 * Handles taps on a sound tile in the MainActivity grid, deciding by membership and by the row's
 * string fields p, s and f whether the tap may proceed. Opening launches ItemActivity with request
 * code 500, or BuyActivity with code 100 for a locked sound. The favourite toggle flips a boolean
 * preference keyed by the file name and swaps lockIcon to match. Every failure, from a bad cast to
 * a missing JSON key, is caught and printed with nothing shown to the user.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import in.lorlara.airhorns.BuyActivity;
import in.lorlara.airhorns.ItemActivity;
import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;

/**
 * actionId 0 opens a sound tile, and any other value toggles its favourite mark. The row is always
 * read from MainActivity.pagedSounds at viewHolder.getAdapterPosition().
 */
public final class FavouriteItemClickListener implements View.OnClickListener {

    public final int actionId;
    /**
     * Only its source field is used, cast each time to the MainActivity that starts activities and
     * holds unlockPending.
     */
    public final SoundGridAdapter holder;
    /**
     * Read at click time rather than bind time, so a recycled holder resolves to the row it
     * currently shows.
     */
    public final ItemViewHolder viewHolder;


    public FavouriteItemClickListener(SoundGridAdapter holder, ItemViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                try {
                    // Members open any sound regardless of price or lock state.
                    if (AppUtils.isMember((MainActivity) holder.source)) {
                        Intent grid = new Intent((MainActivity) holder.source, ItemActivity.class);
                        grid.putExtra("title", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("n"));
                        grid.putExtra("file", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"));
                        // The "a" field is parsed with Integer.valueOf; a non-numeric value throws
                        // NumberFormatException, caught below, and nothing opens.
                        grid.putExtra("ads", Integer.valueOf(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("a")));
                        ((MainActivity) holder.source).startActivityForResult(grid, 500);
                    } else {
                        // Non-members open a sound when p is exactly "0" or s is exactly "load"; p
                        // "20" with s "load" opens, while p "20" with s "unlock" (matched
                        // case-insensitively) goes to BuyActivity only while unlockPending is
                        // false, and the flag is set before launching so repeated taps do not
                        // stack purchase screens.
                        if (MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("p").equals("0") || MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("s").equals("load")) {

                            Intent grid = new Intent((MainActivity) holder.source, ItemActivity.class);
                            grid.putExtra("title", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("n"));
                            grid.putExtra("file", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"));
                            grid.putExtra("ads", Integer.valueOf(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("a")));
                            ((MainActivity) holder.source).startActivityForResult(grid, 500);
                        } else if (!((MainActivity) holder.source).unlockPending && MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("s").equalsIgnoreCase("unlock")) {
                            ((MainActivity) holder.source).unlockPending = true;
                            ((MainActivity) holder.source).startActivityForResult(new Intent((MainActivity) holder.source, BuyActivity.class).putExtra("name", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"))
                                    .putExtra("price", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("p"))
                                    .putExtra("position", Integer.parseInt(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("ActualPosition"))).putExtra("SoundItemName", MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("n")), 100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                break;
            default:
                try {
                    if (AppUtils.isMember((MainActivity) holder.source)) {
                        // The mark lives in a boolean preference keyed by the sound's file name f,
                        // so rows sharing a file name share one mark.
                        boolean isEnabled = AppUtils.isPrefEnabled(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"));
                        if (!isEnabled) {
                            viewHolder.lockIcon.setImageResource(R.drawable.favorite);
                            AppUtils.setPrefBoolean(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"), true);
                        } else {
                            viewHolder.lockIcon.setImageResource(R.drawable.favoritenot);
                            AppUtils.setPrefBoolean(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"), false);
                        }
                    } else {
                        // Non-members may toggle only when p is "0" or s is anything but exactly
                        // "unlock"; taps on locked sounds are ignored without feedback.
                        if (MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("p").equals("0") || !MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("s").equals("unlock")) {

                            boolean isEnabled = AppUtils.isPrefEnabled(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"));
                            if (!isEnabled) {
                                viewHolder.lockIcon.setImageResource(R.drawable.favorite);
                                AppUtils.setPrefBoolean(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"), true);
                            } else {
                                viewHolder.lockIcon.setImageResource(R.drawable.favoritenot);
                                AppUtils.setPrefBoolean(MainActivity.pagedSounds.getJSONObject(viewHolder.getAdapterPosition()).getString("f"), false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // getAdapterPosition returns -1 while the holder has no position, which makes
                    // getJSONObject throw; that lands here and the tap does nothing.
                    e.printStackTrace();
                }
                break;
        }
    }
}
