// Stand-in for the billing library's product-details listener.
package l2;

import java.util.List;

public interface i_2 {
    /** Details arrived: a list of m_2. */
    void j(List list);

    /** Details failed. */
    void onMessage(String message);
}
