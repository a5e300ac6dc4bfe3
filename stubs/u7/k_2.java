// Stand-in for the Firebase remote-config component.
package u7;

public class k_2 {
    final c_2 config = new c_2();

    /** The default remote config. */
    public c_2 c() {
        return config;
    }
}
