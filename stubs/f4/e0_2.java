// Stand-in for AdMob's remote native AdLoader builder.
package f4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.og;

public interface e0_2 {
    void t0(gi listener) throws RemoteException;

    void F3(y2_2 adListener) throws RemoteException;

    void S3(og options) throws RemoteException;

    /** Builds the remote loader. */
    Object b() throws RemoteException;
}
