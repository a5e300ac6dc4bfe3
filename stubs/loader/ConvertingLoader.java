// Stand-in for Glide's ByteArrayLoader; only orphan code makes one.
package loader;

public class ConvertingLoader implements Loader {
    public ConvertingLoader(AdEventCallback converter) {
    }
}
