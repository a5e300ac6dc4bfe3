// Stand-in for AdMob's remote ad manager of a loaded interstitial.
package f4;

import android.os.RemoteException;

public interface i0_2 {
    void B1(r_2 callback) throws RemoteException;
}
