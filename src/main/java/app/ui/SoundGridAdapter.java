/*
 * Feeds a RecyclerView grid from a JSON array of sounds chosen by mode: the favourites list, the
 * main sound list with native ad slots, or the score list. In each entry, "n" is the caption and
 * "f" the file name. The file name picks a bundled drawable for default sounds or a remote .webp
 * image otherwise, and in score mode it also keys a saved time. getItemViewType marks ad
 * positions, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts it back
 * by the same mode and type, so the three must stay in step. Bind errors are caught and printed
 * per row.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BannerAdActivity;
import app.ui2.ClickHandler;
import in.lorlara.airhorns.FavouriteItems;
import in.lorlara.airhorns.MainActivity;
import in.lorlara.airhorns.R;
import in.lorlara.airhorns.SoundPlayScore;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;

public final class SoundGridAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction, mode selects the data source, layout and bind path: 0 for favourites,
     * 1 for the main sound list with ads, and any other value for the score list. Every switch in
     * the class reads it, and the holder casts in onBindViewHolder depend on onCreateViewHolder
     * having taken the same branch.
     */
    public final int mode;
    /**
     * Cast to FavouriteItems, MainActivity or SoundPlayScore according to mode. An activity of
     * another type throws ClassCastException, which getItemCount does not catch.
     */
    public final BannerAdActivity source;
    /**
     * Supplies the resources and package name used to turn a default sound's file name into a
     * drawable id.
     */
    public final Context context;

    public SoundGridAdapter(BannerAdActivity source, Context context, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            default: {
                SoundPlayScore activity = (SoundPlayScore) source;
                return activity.availableSounds.length();
            }
            case 0: {
                FavouriteItems activity = (FavouriteItems) source;
                return activity.filteredItems.length();
            }
            case 1: {
                return MainActivity.pagedSounds.length();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        switch (mode) {
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scoreboard_item, viewGroup, false);
                return new LeaderboardViewHolder(view);
            }
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_single, viewGroup, false);
                return new GridViewHolder(view);
            }
            case 1: {
                RecyclerView.ViewHolder onCreateViewHolder;
                switch (i) {
                    case 1: {
                        // ad view holder
                        View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smallnativead, viewGroup, false);
                        onCreateViewHolder = new AdViewHolder(view1);
                        break;
                    }
                    default: {
                        // item view holder
                        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_single_list, viewGroup, false);
                        onCreateViewHolder = new ItemViewHolder(itemView);
                        break;
                    }
                }
                return onCreateViewHolder;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Determine view type based on position (0 = item, 1 = ad)
        switch (mode) {
            default: return 0;
            case 1:
                {
                    return position == 2 || position == 13 ||
                            position == 24 || position == 34 ||
                            position == 45
                            ? 1 : 0;
                }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // One disk-cache option object is shared by every Glide request in this bind.
        q2.o_2 requestOptions = q2.p_2.a;
        switch (mode) {
            default: {
                SoundPlayScore activity = (SoundPlayScore) source;
                LeaderboardViewHolder holder = (LeaderboardViewHolder) viewHolder;
                try {
                    TextView textView = holder.gridText.findViewById(R.id.grid_text);
                    // Entries are read at getAdapterPosition(). A holder with no adapter position
                    // reports -1, so getJSONObject throws, and the catch below absorbs it with the
                    // row left unfilled.
                    textView.setText(activity.availableSounds.getJSONObject(holder.getAdapterPosition()).getString("n"));
                    Resources resources = context.getResources();
                    String imageName = activity.availableSounds.getJSONObject(holder.getAdapterPosition()).getString("f");
                    // Default sounds load a bundled drawable looked up by name through loadImage.
                    // Others load the remote .webp built from the same name, using the shared
                    // cache options.
                    boolean isDefault = AppUtils.isDefaultSound(imageName);
                    ImageView img = holder.imgView;
                    if (isDefault) {
                        int imageResId = resources.getIdentifier(imageName, "drawable", context.getPackageName());
                        loadImage(imageResId, img);
                    } else {
                        RequestManager reqManger = Glide.with(activity);
                        new RequestBuilder<Drawable>(reqManger.glide, reqManger,
                                Drawable.class, reqManger.context).load("http://s1.sounds.example/airhorn/" + imageName + ".webp")
                                .diskCacheStrategy(requestOptions).skipMemoryCache(false).into(img);
                    }

                    // The score is stored under the file name plus "_score", so "horn" reads
                    // "horn_score". Without a saved value, the text shows 00:00:0.
                    String pref = AppUtils.getStringPref(imageName.concat("_score"), "00:00:0");
                    holder.scoreTime.setText(pref);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 0: {
                FavouriteItems activity = (FavouriteItems) source;
                GridViewHolder holder = (GridViewHolder) viewHolder;
                View view = holder.mainView;
                RelativeLayout.LayoutParams layoutParams = null;
                try {
                    // Square cells half the screen wide, so two fit per row: itemWidth 1080
                    // gives 540 by 540. The bind stops here if this throws.
                    layoutParams = new RelativeLayout.LayoutParams(activity.itemWidth / 2, activity.itemWidth / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    return;
                }
                ImageView lockImage = holder.lockImage;
                final CardView cardView = holder.cardView;
                try {
                    view.setLayoutParams(layoutParams);
                    // The card's existing params are reused, so the cast assumes they are
                    // RelativeLayout params. Margins, radius and elevation are reapplied on every
                    // bind.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                    params.setMargins(20, 20, 20, 20);
                    cardView.setLayoutParams(params);
                    cardView.setRadius(15f);
                    cardView.setCardElevation(10f);
                    TextView textView = holder.gridText.findViewById(R.id.grid_text);
                    textView.setText(activity.filteredItems.getJSONObject(i).getString("n"));
                    Resources resources = context.getResources();
                    String fileName = activity.filteredItems.getJSONObject(holder.getAdapterPosition()).getString("f");
                    boolean isDefault = AppUtils.isDefaultSound(fileName);
                    ImageView imgView = holder.gridImage;
                    if (isDefault) {
                        int imgIdentifier = resources.getIdentifier(fileName, "drawable",
                            context.getPackageName());
                        loadImage(imgIdentifier, imgView);
                    } else {
                        RequestManager gli = Glide.with(activity);
                        new RequestBuilder<Drawable>(gli.glide, gli,
                                Drawable.class, gli.context).load("http://s1.sounds.example/airhorn/" + fileName + ".webp")
                                .diskCacheStrategy(requestOptions).skipMemoryCache(false).into(imgView);
                    }
                    // The cell and the favourite icon get new listeners on each bind, so a
                    // recycled holder never keeps the previous item's handlers.
                    holder.mainView.setOnClickListener(new ClickHandler(this, i, holder));
                    lockImage.setOnClickListener(new CloseOrFavouriteClickListener(this, 3, holder));

                    // Favourite state is read by file name. Both icon states are set explicitly
                    // because a recycled holder may still show the other one.
                    if (AppUtils.isPrefEnabled(activity.filteredItems.getJSONObject(holder.getAdapterPosition()).getString("f"))) {
                        lockImage.setImageResource(R.drawable.favorite);
                    }else {
                        lockImage.setImageResource(R.drawable.favoritenot);
                    }
                    // Favourites never show the lock overlay.
                    holder.lockView.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) source;
                try {
                    // The same position rule decides both the holder that was created and this
                    // branch, so the AdViewHolder cast matches.
                    if (getItemViewType(i) == 1) { // Ad view
                        AdViewHolder holder = (AdViewHolder) viewHolder;
                        Objects.toString(holder.getAdapterPosition());
                        // Each ad position has its own slot field on MainActivity. A slot that is
                        // still null hides the template, so the row shows nothing until that ad
                        // arrives and the row is bound again.
                        if(holder.getAdapterPosition() == 2){
                            Objects.toString(mainActivity.nativeAdSlot1);
                           Objects.toString(holder.getAdapterPosition());
                            if(mainActivity.nativeAdSlot1 != null){
                                // populate a template view
                                NativeTemplateStyle styles = new NativeTemplateStyle();

                                // Visibility is set back to VISIBLE before the ad is attached,
                                // because an earlier bind of this recycled holder may have hidden
                                // it.
                                holder.adTemplate.setVisibility(View.VISIBLE);
                                holder.adTemplate.setStyles(styles);
                                holder.adTemplate.setNativeAd(mainActivity.nativeAdSlot1);
                            } else {
                                holder.adTemplate.setVisibility(View.GONE);
                            }
                        }else if(holder.getAdapterPosition() == 13){
                            Objects.toString(mainActivity.nativeAdSlot2);
                           Objects.toString(holder.getAdapterPosition());
                            if(mainActivity.nativeAdSlot2 != null){
                                // populate a template view
                                NativeTemplateStyle styles = new NativeTemplateStyle();

                                holder.adTemplate.setVisibility(View.VISIBLE);
                                holder.adTemplate.setStyles(styles);
                                holder.adTemplate.setNativeAd(mainActivity.nativeAdSlot2);
                            } else {
                                holder.adTemplate.setVisibility(View.GONE);
                            }
                        }else if(holder.getAdapterPosition() == 24){
                            Objects.toString(mainActivity.nativeAdSlot3);
                           Objects.toString(holder.getAdapterPosition());
                            if(mainActivity.nativeAdSlot3 != null){
                                // populate a template view
                                NativeTemplateStyle styles = new NativeTemplateStyle();

                                holder.adTemplate.setVisibility(View.VISIBLE);
                                holder.adTemplate.setStyles(styles);
                                holder.adTemplate.setNativeAd(mainActivity.nativeAdSlot3);
                            } else {
                                holder.adTemplate.setVisibility(View.GONE);
                            }
                        }else if(holder.getAdapterPosition() == 34){
                            Objects.toString(mainActivity.nativeAdSlot4);
                           Objects.toString(holder.getAdapterPosition());
                            if(mainActivity.nativeAdSlot4 != null){
                                // populate a template view
                                NativeTemplateStyle styles = new NativeTemplateStyle();

                                holder.adTemplate.setVisibility(View.VISIBLE);
                                holder.adTemplate.setStyles(styles);
                                holder.adTemplate.setNativeAd(mainActivity.nativeAdSlot4);
                            } else {
                                holder.adTemplate.setVisibility(View.GONE);
                            }
                        }else if(holder.getAdapterPosition() == 45){
                            Objects.toString(mainActivity.nativeAdSlot5);
                           Objects.toString(holder.getAdapterPosition());
                            if(mainActivity.nativeAdSlot5 != null){
                                // populate a template view
                                NativeTemplateStyle styles = new NativeTemplateStyle();

                                holder.adTemplate.setVisibility(View.VISIBLE);
                                holder.adTemplate.setStyles(styles);
                                holder.adTemplate.setNativeAd(mainActivity.nativeAdSlot5);
                            } else {
                                holder.adTemplate.setVisibility(View.GONE);
                            }
                        }else{
                            // Any other ad position has no slot, so it is hidden.
                            holder.adTemplate.setVisibility(View.GONE);
                        }

                    } else {
                        ItemViewHolder holder = (ItemViewHolder) viewHolder;
                        CardView cardView1 = holder.cardView;
                        ImageView lockIcon = holder.lockIcon;
                        RelativeLayout.LayoutParams layoutParams = null;

                        // Item cells get the same margins, corner radius and elevation as
                        // favourites, reapplied on every bind.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView1.getLayoutParams();
                        params.setMargins(20, 20, 20, 20);
                        cardView1.setLayoutParams(params);
                        cardView1.setRadius(15f);
                        cardView1.setCardElevation(10f);
                        TextView textView = holder.gridText.findViewById(R.id.grid_text);
                        // Because ad positions count too, position 3 shows entry 3 and entry 2 is
                        // never shown.
                        textView.setText(MainActivity.pagedSounds.getJSONObject(holder.getAdapterPosition()).getString("n"));
                        Resources resources = context.getResources();
                        String fileName = MainActivity.pagedSounds.getJSONObject(holder.getAdapterPosition()).getString("f");
                        boolean isDefault = AppUtils.isDefaultSound(fileName);
                        ImageView imgView = holder.gridImage;
                        if (isDefault) {
                            int imgIdentifier = resources.getIdentifier(fileName, "drawable",
                                    context.getPackageName());
                            loadImage(imgIdentifier, imgView);
                        } else {
                            RequestManager gli = Glide.with(mainActivity);
                            new RequestBuilder<Drawable>(gli.glide, gli,
                                    Drawable.class, gli.context).load("http://s1.sounds.example/airhorn/" + fileName + ".webp")
                                    .diskCacheStrategy(requestOptions).skipMemoryCache(false).into(imgView);
                            // This runs only when online. It creates the AirHornSound folder under
                            // the app's files directory if it is absent, and builds the path for
                            // the file name plus .mp3 in it, so "horn" gives
                            // AirHornSound/horn.mp3. mkdir creates just that one level.
                            if(AppUtils.isNetworkConnected(mainActivity)){
                                String cacheDir = mainActivity.getFilesDir().getAbsolutePath() + "/AirHornSound";
                                File myDirectory = new File(cacheDir);
                                if (!myDirectory.exists()) {
                                    myDirectory.mkdir();
                                }

                                String filePath1 = fileName.concat(".mp3");

                                File cachedFile = new File(myDirectory, filePath1);
                                cachedFile.exists();
                            }
                        }
                        // The cell tap and the icon tap share one listener class, told apart by 0
                        // and 1.
                        holder.mainView.setOnClickListener(new FavouriteItemClickListener(this, holder, 0));
                        lockIcon.setOnClickListener(new FavouriteItemClickListener(this, holder, 1));

                        // Non-members can see a lock overlay on some sounds; members always see
                        // every sound unlocked.
                        if (!AppUtils.isMember(mainActivity)) {
                            View lockView = holder.lockView;
                            // An entry is unlocked when "p" is "0" or "s" is anything but
                            // "unlock". For example, p "5" with s "unlock" gives the locked look,
                            // while p "0" is unlocked whatever s holds.
                            if (MainActivity.pagedSounds.getJSONObject(holder.getAdapterPosition()).getString("p").equals("0") || !MainActivity.pagedSounds.getJSONObject(holder.getAdapterPosition()).getString("s").equals("unlock")) {
                                // Each branch sets alpha and overlay visibility again so a
                                // recycled holder does not carry the look of its previous item.
                                lockIcon.setVisibility(View.VISIBLE);
                                cardView1.setAlpha(1);

                                if(AppUtils.isPrefEnabled(MainActivity.pagedSounds.getJSONObject(holder.getAdapterPosition()).getString("f"))){
                                    lockIcon.setImageResource(R.drawable.favorite);
                                }else {
                                    lockIcon.setImageResource(R.drawable.favoritenot);
                                }
                                holder.lockView.setVisibility(View.GONE);
                            } else {
                                // The overlay is stretched to fill the cell and the card is dimmed
                                // to half opacity.
                                layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                lockView.setLayoutParams(layoutParams);
                                lockView.setVisibility(View.VISIBLE);
                                cardView1.setAlpha(0.5f);
                            }
                        } else {
                            // For members, the icon, full opacity and hidden overlay are always
                            // restored.
                            lockIcon.setVisibility(View.VISIBLE);
                            cardView1.setAlpha(1);
                            if(AppUtils.isPrefEnabled(MainActivity.pagedSounds.getJSONObject(holder.getAdapterPosition()).getString("f"))){
                                lockIcon.setImageResource(R.drawable.favorite);
                            }else {
                                lockIcon.setImageResource(R.drawable.favoritenot);
                            }
                            holder.lockView.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // On any failure, the entry at i is read again inside its own try, so a bad
                    // index here cannot escape. The bind then ends with the row only partly
                    // filled.
                    try {
                        Objects.toString(MainActivity.pagedSounds.getJSONObject(i));
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
                break;
            }
    }

    /**
     * Loads a bundled drawable id into the view through Glide, tied to the activity for the
     * current mode so the request follows that activity's lifecycle. Any error, such as a source
     * of the wrong type, is printed and the view is left as it was.
     */
    public final void loadImage(int imgIdentifier, ImageView imgView) {
        q2.o_2 options;
        try {
            switch (mode) {
                // The three branches differ only in the activity cast passed to Glide.with.
                case 0: {
                    FavouriteItems activity = (FavouriteItems) source;
                    options = q2.p_2.a;
                    Glide.with(activity)
                            .load(imgIdentifier).diskCacheStrategy(options).skipMemoryCache(false).into(imgView);
                    break;
                }
                case 1:{
                    MainActivity activity = (MainActivity) source;
                    options = q2.p_2.a;
                    Glide.with(activity)
                            .load(imgIdentifier).diskCacheStrategy(options).skipMemoryCache(false).into(imgView);
                    break;
                }
                default: {
                    SoundPlayScore activity = (SoundPlayScore) source;
                    options = q2.p_2.a;
                    Glide.with(activity)
                            .load(imgIdentifier).diskCacheStrategy(options).skipMemoryCache(false).into(imgView);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
