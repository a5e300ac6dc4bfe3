package components;

// Stand-in for a Firebase component description: the factory that builds its instance.
public class ComponentSpec {
    public InstanceFactory factory;
}
