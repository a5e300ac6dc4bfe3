package coroutine.context;

// Stand-in for the coroutine-context key type: a marker under which one element is stored.
public interface Key {
}
