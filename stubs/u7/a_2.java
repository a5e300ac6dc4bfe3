// Stand-in for the remote-config task that applies settings (kind 0); nothing is stored.
package u7;

import java.util.concurrent.Callable;

public class a_2 implements Callable {
    public a_2(c_2 remoteConfig, int kind, androidx.emoji2.text.w_2 settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
