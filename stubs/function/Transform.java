// Stand-in for Kotlin's Function1; only orphan code uses it.
package function;

public interface Transform {
    Object invoke(Object value);
}
