// Stand-in for UMP's per-form component bundle.
package forms;

public class AdComponents {
    public AdProvider configProvider;
    /** An AdAccessor. */
    public Object accessor;
}
