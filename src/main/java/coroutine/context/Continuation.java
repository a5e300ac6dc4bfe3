/*
 * Exposes a context and accepts a result given to resumeWith.
 */
package coroutine.context;

public interface Continuation {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
