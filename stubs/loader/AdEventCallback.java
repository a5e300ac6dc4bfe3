// Stand-in for Glide's ByteArrayLoader.Converter; only orphan code implements it.
package loader;

public interface AdEventCallback {
    Class getStreamClass();

    Object toInputStream(byte[] bytes);
}
