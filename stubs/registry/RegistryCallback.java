package registry;

// Stand-in for a Play-services task continuation.
public interface RegistryCallback {
    Object buildResultList(Registry registry);
}
