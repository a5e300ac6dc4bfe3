/*
 * Value type pairing a field name with a property map. Equality and hash use both parts, and
 * toString shows only the map's values.
 */
package proto.descriptor;

import builder.FieldBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public static FieldBuilder builder(String fieldName) {
        return new FieldBuilder(fieldName, 1);
    }

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor create(String fieldName) {
        // Collections.emptyMap equals any other empty map, so create(n) equals any descriptor
        // built with name n and an empty map.
        return new FieldDescriptor(fieldName, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor otherDescriptor = (FieldDescriptor) other;
        if (!name.equals(otherDescriptor.name) || !properties.equals(otherDescriptor.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = name.hashCode();
        // Uses the same two parts as equals, so equal descriptors always hash alike.
        return (hash * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        String str = "FieldDescriptor{name=" + name;
        // Prints values without their keys; for example, create("id") gives
        // FieldDescriptor{name=id, properties=[]}.
        return str + ", properties=" + properties.values() + "}";
    }
}
