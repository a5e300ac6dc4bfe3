// Stand-in for AdMob's empty helper handed to the no-op AdLoader.
package f4;

public class n2_2 {
}
