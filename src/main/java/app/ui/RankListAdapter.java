/*
 * Shows a JSONArray in one of three row styles fixed by mode: 0 gives referral rows with NAME and
 * CreatedDate, 1 gives top-user rows with NAME and PointAchievement, and any other value gives
 * board rows with NAME and cnt. The count, layout and bind switches all read the same mode, which
 * keeps each holder cast in onBindViewHolder matching the holder that was created.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

import org.json.JSONArray;

public final class RankListAdapter extends RecyclerView.Adapter {
    public final int mode;
    /**
     * Kept as Object; only the default bind path casts it, to LeaderboardFragment.
     */
    public final Object callback;
    public final JSONArray items;

    public RankListAdapter(Object callback, JSONArray array, int i) {
        this.mode = i;
        this.callback = callback;
        this.items = array;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            default:
                // Returns one entry fewer than the array holds, so the last entry is never bound:
                // 10 entries give 9 board rows.
                return items.length() - 1;

            case 0:
                return items.length();
            case 1:
                return items.length();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (mode) {
            default:
                View view1 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.board_item, recyclerView, false);
                return new NameCountViewHolder(view1);
            case 0:
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.my_referral_item, recyclerView, false);
                return new ReferralViewHolder(view);
            case 1:
                View view2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.topuser_iteam, recyclerView, false);
                return new NameDateViewHolder(view2);

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        switch (mode) {
            default: {
                // Each value is fetched with getString, so a missing key or a non-object entry
                // throws JSONException. The catch prints it, and the row keeps whatever text the
                // recycled holder last showed.
                NameCountViewHolder holder = (NameCountViewHolder) viewHolder;
                try {
                    holder.nameView.setText(items.getJSONObject(i).getString("NAME"));
                    holder.countView.setText(items.getJSONObject(i).getString("cnt"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ((LeaderboardFragment) callback).getClass();
                    e.getMessage();
                }
            }
            break;
            case 0:
                ReferralViewHolder viewHolder2 = (ReferralViewHolder) viewHolder;
                try {
                    // CreatedDate is shown exactly as stored, with no formatting.
                    viewHolder2.nameView.setText(items.getJSONObject(i).getString("NAME"));
                    viewHolder2.dateView.setText(items.getJSONObject(i).getString("CreatedDate"));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                break;

            case 1:
                NameDateViewHolder viewHolder1 = (NameDateViewHolder) viewHolder;
                try {
                    viewHolder1.nameView.setText(items.getJSONObject(i).getString("NAME"));
                    // PointAchievement goes into the date view as raw text.
                    viewHolder1.dateView.setText(items.getJSONObject(i).getString("PointAchievement"));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                break;
        }
    }
}
