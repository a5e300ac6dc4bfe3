// Stand-in for three library classes that share this name: AppCompat's AlertDialog.Builder
// (s holds its f.g_2 params), a (points, holder) pair for the daily reward, and UMP's FormError
// (r = code, s = message).
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import f.g_2;

public class ym0 {
    public int r;
    public Object s;
    Context context;

    /** An alert-dialog builder whose params are in s. */
    public ym0(Context context) {
        this.context = context;
        this.s = new g_2();
    }

    public ym0(int r, Object s) {
        this.r = r;
        this.s = s;
    }

    public void j() {
    }

    /** Builds the dialog from the params in s. */
    public AlertDialog c() {
        g_2 params = (g_2) s;
        return new AlertDialog.Builder(context)
                .setMessage(params.g)
                .setIcon(params.c)
                .setPositiveButton(params.h, params.i)
                .setNegativeButton(params.j, params.k)
                .setNeutralButton(params.l, params.m)
                .create();
    }
}
