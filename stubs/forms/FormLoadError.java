// Stand-in for UMP's internal error (message, code) that becomes a FormError.
package forms;

import com.google.android.ump.FormError;

public class FormLoadError {
    public final String message;
    public final int code;

    public FormLoadError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError build() {
        return new FormError(code, message);
    }
}
