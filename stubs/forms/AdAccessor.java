// Stand-in for a UMP component accessor.
package forms;

public interface AdAccessor {
    android.support.v4.media.b_2 get();
}
