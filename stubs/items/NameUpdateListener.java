package items;

// Stand-in for a font entry of AndroidX core (its weight and italic flag).
public class NameUpdateListener {
    public int key;
    public boolean enabled;
}
