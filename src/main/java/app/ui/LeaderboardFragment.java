/*
 * Fragment that shows a ranked list parsed from a JSON array string passed as the "Data" argument.
 * newInstance stores that string in the arguments bundle. onCreateView reads it back and either
 * fills the RecyclerView through RankListAdapter or shows the no-data layout. The count shown in
 * myCountView comes from the last array element's "cnt" field. Any exception while building,
 * including malformed JSON, is caught and printed, and whatever rootView holds is still returned.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.lorlara.airhorns.R;

import org.json.JSONArray;

public class LeaderboardFragment extends Fragment {

    public View rootView;
    public TextView myNameView, myCountView;
    public RecyclerView recyclerView;

    public RelativeLayout noDataLayout;
    /**
     * The empty string means no data; onCreateView compares against it to choose the no-data
     * layout.
     */
    public String data = "";

    public static LeaderboardFragment newInstance(String data) {
        LeaderboardFragment myFragment = new LeaderboardFragment();
        Bundle args = new Bundle();
        args.putString("Data", data);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        try {
            rootView = inflater.inflate(R.layout.fragment_leaderbord_page, container, false);
            recyclerView = rootView.findViewById(R.id.rvBoard);
            noDataLayout = rootView.findViewById(R.id.no_data);
            myNameView = rootView.findViewById(R.id.tvmyname);
            myCountView = rootView.findViewById(R.id.tvmycount);
            // Without arguments, data keeps its empty default and the no-data branch runs.
            if (this.arguments != null) {
                // A bundle without the "Data" key makes data null, which is not equal to "" and so
                // takes the list branch; any exception from parsing it is caught below.
                this.data = this.arguments.getString("Data");
            }
            myNameView.setText(R.string.your_refferal);
            RelativeLayout cardView = rootView.findViewById(R.id.card_rank);

            // Taps on the rank card go to BackClickListener in mode 3, with this fragment as its
            // owner.
            cardView.setOnClickListener(new BackClickListener( 3, this));
            if (!"".equals(this.data)) {


                getActivity();
                LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);

                // The string is parsed once for the adapter and twice more for the count; each
                // parse yields a separate array.
                recyclerView.setAdapter(new RankListAdapter(this, new JSONArray(this.data), 2));
                // For [{"cnt":"5"},{"cnt":"2"}] the count shows "2". An empty array gives index
                // -1, so getJSONObject throws and the catch leaves the count text unset.
                myCountView.setText(new JSONArray(this.data).getJSONObject(new JSONArray(this.data).length() - 1).getString("cnt"));
                noDataLayout.setVisibility(View.GONE);
            } else {
                // Empty data shows a zero count next to the no-data layout.
                myCountView.setText("0");
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }


}
