// Stand-in for Kotlin's Intrinsics.stringPlus: joins two strings, null as "null".
package support;

public class TextJoin {
    public static String concat(String first, String second) {
        return first + second;
    }
}
