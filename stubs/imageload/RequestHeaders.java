// Stand-in for Glide's LazyHeaders: the extra request headers of an ImageUrl.
package imageload;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestHeaders {
    public final Map<String, String> headers;

    public RequestHeaders(Map<String, String> headers) {
        this.headers = new LinkedHashMap<>(headers);
    }
}
