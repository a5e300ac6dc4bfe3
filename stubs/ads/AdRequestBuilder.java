// Stand-in for AdMob AdRequest.Builder under the name the banner screens use.
package ads;

import android.os.Bundle;

public class AdRequestBuilder extends y3.e_2 {
    /** Network extras (e.g. the collapsible-banner flag); no request is sent, so they are dropped. */
    public void addExtras(Bundle extras) {
    }
}
