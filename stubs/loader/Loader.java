// Stand-in for Glide's ModelLoader; only orphan code names it.
package loader;

public interface Loader {
}
