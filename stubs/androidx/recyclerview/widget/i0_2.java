// Stand-in for AndroidX RecyclerView.Adapter: a = data observable, a.b() = notifyDataSetChanged.
package androidx.recyclerview.widget;

import android.database.Observable;

public abstract class i0_2 {
    public final DataObservable a = new DataObservable();

    public abstract int getItemCount();

    public abstract h1_2 onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(h1_2 holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    /** The RecyclerViews showing the adapter. */
    public static class DataObservable extends Observable<RecyclerView> {
        /** notifyChanged: every RecyclerView creates and binds its items again. */
        public void b() {
            for (RecyclerView view : mObservers) {
                view.rebuild();
            }
        }
    }
}
