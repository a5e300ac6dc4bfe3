// Stand-in for Glide's Util hex-character table.
package chars;

public class CharTable {
    public static final char[] values = "0123456789abcdef".toCharArray();
}
