// Stand-in for Glide's ResourceLoader; only orphan code makes one.
package loader;

import android.content.res.Resources;

public class ResourceLoader implements Loader {
    public ResourceLoader(Resources resources, Loader uriLoader) {
    }
}
