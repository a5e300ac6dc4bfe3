// Stand-in for the billing library's handler interface (what the billing processor reports to).
package l2;

public interface g_2 {
    /** Billing error. */
    void b();

    /** Purchase history restored. */
    void c();

    /** Billing initialised. */
    void q();

    /** Product purchased. */
    void w(String productId, l_2 details);
}
