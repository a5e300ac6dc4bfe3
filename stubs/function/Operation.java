// Stand-in for Kotlin's Function2; only orphan code uses it.
package function;

public interface Operation {
    Object invoke(Object acc, Object element);
}
