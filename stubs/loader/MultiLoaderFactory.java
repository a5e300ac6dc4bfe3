// Stand-in for Glide's MultiModelLoaderFactory; only orphan code calls it.
package loader;

public class MultiLoaderFactory {
    /**
     * Gives null here; Glide's MultiModelLoaderFactory.build gives a loader or throws when none is
     * registered.
     */
    public Loader build(Class modelClass, Class dataClass) {
        return null;
    }
}
