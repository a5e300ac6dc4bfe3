// Stand-in for the billing library's purchase data.
package l2;

public class k_2 {
    public final String q;
    public final String w;
    public final String r_3;
    public final String s;

    public k_2(String orderId, String purchaseToken, String packageName, String productId) {
        q = orderId;
        w = purchaseToken;
        r_3 = packageName;
        s = productId;
    }
}
