// Stand-in for UMP's failure listener (consent-info update or form load).
package consentapi;

import com.google.android.ump.FormError;

public interface FormErrorListener {
    void onFormError(FormError error);
}
