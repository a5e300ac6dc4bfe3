// Stand-in for Glide's GlideUrl: a URL load model whose headers go with the GET.
package imageload;

public class ImageUrl {
    public final String url;
    public final RequestHeaders headers;

    public ImageUrl(String url, RequestHeaders headers) {
        this.url = url;
        this.headers = headers;
    }
}
