package builder;

// Stand-in for the encoder field-descriptor builder.
public class FieldBuilder {
    public final String name;

    public FieldBuilder(String name, int unused) {
        this.name = name;
    }
}
