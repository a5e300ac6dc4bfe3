package registry;

// Stand-in for a Play-services task handed to a continuation.
public interface Registry {
}
