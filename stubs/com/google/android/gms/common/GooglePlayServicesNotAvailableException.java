// Stand-in for GMS GooglePlayServicesNotAvailableException.
package s4;

public class g_2 extends Exception {
}
