// Stand-in for Glide's UriLoader.LocalUriFetcherFactory; only orphan code implements it.
package loader;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 createStreamFetcher(Uri uri);
}
