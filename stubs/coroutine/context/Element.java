package coroutine.context;

// Stand-in for the coroutine-context element type: a context holding itself under its key.
public interface Element extends CoroutineContext {
    Key getKey();
}
