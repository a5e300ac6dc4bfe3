// Stand-in for UMP's internal error under a second name (see forms.FormLoadError).
package consent;

import com.google.android.ump.FormError;

import forms.FormLoadError;

public class ConsentError extends FormLoadError {
    public ConsentError(String message, int code) {
        super(message, code);
    }

    public FormError toFormError() {
        return build();
    }
}
