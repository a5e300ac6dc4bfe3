// Stand-in for UMP's failure listener (consent-info update or form load).
package consentapi;

import com.google.android.gms.internal.ads.ym0;

public interface FormErrorListener {
    void onFormError(ym0 error);
}
