// Stand-in for AdMob AdListener: every callback is a no-op that subclasses may override.
package y3;

public abstract class b_2 {
    /** Called when an ad fails to load (never, here: no ad ever loads). */
    public void b(l_2 error) {
    }
}
