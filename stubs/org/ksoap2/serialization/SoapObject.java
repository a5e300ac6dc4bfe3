// Stand-in for ksoap2's SoapObject: a web method call with its namespace and ordered properties.
package b9;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final String namespace;
    public final String name;
    /** (name, value) pairs in the order they were added. */
    public final List<String[]> properties = new ArrayList<>();

    public g_2(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property. */
    public g_2 e(String name, Object value) {
        properties.add(new String[] {name, value == null ? null : value.toString()});
        return this;
    }
}
