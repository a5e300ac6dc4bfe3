// Stand-in for the billing library's purchase info.
package l2;

public class l_2 {
    /** Purchase JSON. */
    public final String q;
    /** Signature. */
    public final String r_3;
    /** Developer payload. */
    public final String s;
    public final k_2 t;

    public l_2(String json, String signature, String developerPayload, k_2 data) {
        q = json;
        r_3 = signature;
        s = developerPayload;
        t = data;
    }
}
