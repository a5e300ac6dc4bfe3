// Stand-in for a shrinker-merged lambda class in androidx.activity. Kind 23 is the consent form's
// load timeout, never reached because no consent form is ever produced.
package androidx.activity;

public class j_2 implements Runnable {
    public j_2(int kind, Object value) {
    }

    @Override
    public void run() {
    }
}
