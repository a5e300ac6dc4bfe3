// Stand-in for ksoap2's SoapObject: a web method call with its namespace and ordered properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    public final String namespace;
    public final String name;
    /** (name, value) pairs in the order they were added. */
    public final List<String[]> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // Keeps only the value's text; ksoap2 keeps the object and its type.
        properties.add(new String[] {name, value == null ? null : value.toString()});
        return this;
    }
}
