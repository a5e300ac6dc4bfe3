// Stand-in for UMP's pair of form load listeners.
package forms;

import consentapi.FormErrorListener;
import consentapi.FormLoadListener;

public class AdFormCallbacks {
    public final FormLoadListener success;
    public final FormErrorListener failure;

    public AdFormCallbacks(FormLoadListener success, FormErrorListener failure) {
        this.success = success;
        this.failure = failure;
    }
}
