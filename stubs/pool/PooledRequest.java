// Stand-in for a pooled Glide object; only orphan code recycles it.
package pool;

public class PooledRequest {
    public Object key;
    public Object data;
}
