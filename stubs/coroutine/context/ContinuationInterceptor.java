package coroutine.context;

// Stand-in for the coroutine continuation interceptor: an element kept outermost in a context.
public interface ContinuationInterceptor extends Element {
}
