// Stand-in for kotlinx.coroutines ThreadState (fold accumulator of thread-context elements).
package state;

public class Marker {
}
