package app.ui;

import android.view.View;

import androidx.recyclerview.widget.h1_2;

import com.google.android.ads.nativetemplates.TemplateView;

import in.lorlara.airhorns.R;

/**
 * Holds the ad template view of one list row.
 */
public final class AdViewHolder extends h1_2 {

    public final TemplateView adTemplate;

    public AdViewHolder(View view) {
        super(view);
        adTemplate = view.findViewById(R.id.smallemplate);
    }
}
