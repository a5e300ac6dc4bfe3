package flags;

// Stand-in for the ad SDK's flag store: every flag reads false.
public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagRegistry reader = this;

    public Object read(Object flag) {
        return Boolean.FALSE;
    }
}
