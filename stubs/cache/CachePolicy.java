// Stand-in for Glide's DiskCacheStrategy: a token passed to RequestBuilder.diskCacheStrategy; nothing is cached on disk.
package cache;

public class CachePolicy {
    public static final CachePolicy DEFAULT = new CachePolicy();
}
