// Stand-in for the billing library's product details (never delivered here: no prices are known).
package l2;

public class m_2 {
    public String u;
    public String E;
}
