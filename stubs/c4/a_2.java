// Stand-in for the advertising-id info of Play services: holds the id.
package c4;

public class a_2 {
    public final String a;

    public a_2(String id) {
        a = id;
    }

    public String a() {
        return a;
    }
}
