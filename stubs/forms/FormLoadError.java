// Stand-in for UMP's internal error (message, code) that becomes a FormError.
package forms;

import com.google.android.gms.internal.ads.ym0;

public class FormLoadError {
    public final String message;
    public final int code;

    public FormLoadError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ym0 build() {
        return new ym0(code, message);
    }
}
