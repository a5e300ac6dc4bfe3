// Stand-in for the provider interface of UMP's component graph.
package forms;

public interface AdProvider {
    Object get();
}
