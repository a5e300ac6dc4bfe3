// Stand-in for AdMob's remote mobile-ads settings manager.
package f4;

import android.os.RemoteException;

public interface b1_2 {
    void V0(u2_2 configuration) throws RemoteException;
}
