// Stand-in for Glide's ModelLoaderFactory; only orphan code implements it.
package loader;

public interface LoaderFactory {
    Loader buildLoader(MultiLoaderFactory multiFactory);
}
