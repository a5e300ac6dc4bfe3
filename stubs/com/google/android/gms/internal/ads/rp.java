// Stand-in for AdMob's remote of a loaded full-screen (rewarded or app-open) ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface rp {
    /** Sets the callbacks. */
    void V2(fq callbacks) throws RemoteException;

    /** Shows the rewarded ad over the wrapped activity. */
    void h0(ObjectWrapper activity) throws RemoteException;

    /** Shows the app-open ad over the wrapped activity. */
    void G0(ObjectWrapper activity, fq callbacks) throws RemoteException;
}
