/*
 * Holds one RecyclerView row whose layout carries a native ad TemplateView, found once by id so
 * later binding can fill it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import in.lorlara.airhorns.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final TemplateView adTemplate;

    public AdViewHolder(View view) {
        super(view);
        adTemplate = view.findViewById(R.id.smallemplate);
    }
}
