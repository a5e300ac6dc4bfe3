// Stand-in for UMP's internal error under a second name (see forms.FormLoadError).
package consent;

import com.google.android.gms.internal.ads.ym0;

import forms.FormLoadError;

public class ConsentError extends FormLoadError {
    public ConsentError(String message, int code) {
        super(message, code);
    }

    public ym0 toFormError() {
        return build();
    }
}
