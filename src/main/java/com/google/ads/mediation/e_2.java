package com.google.ads.mediation;

import android.content.Context;

import com.google.android.ads.nativetemplates.TemplateView;

import ui.AdEventListener;

/**
 * The item screen's name for the app's ad listener. The screen and template it is given are not
 * kept, since none of its callbacks uses them.
 */
public class e_2 extends AdEventListener {
    public e_2(Context context, int kind, TemplateView template) {
        super(kind);
    }
}
