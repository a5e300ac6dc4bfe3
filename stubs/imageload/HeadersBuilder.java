// Stand-in for Glide's LazyHeaders.Builder: the code reads its header map directly.
package imageload;

import java.util.LinkedHashMap;
import java.util.Map;

public class HeadersBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();
}
