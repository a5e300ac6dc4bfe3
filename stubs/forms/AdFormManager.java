// Stand-in for UMP's form loader: no form is ever pending.
package forms;

import java.util.concurrent.atomic.AtomicReference;

public class AdFormManager {
    /** The loaded AdFormData; always empty. */
    public final AtomicReference<Object> pendingForm = new AtomicReference<>();
    /** Gives a factory.FormFactory; never asked, since no form is pending. */
    public AdProvider factoryProvider;
}
