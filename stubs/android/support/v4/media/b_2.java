// Stand-in for an R8-merged class standing for ad-client and consent plumbing; only its type is used.
package android.support.v4.media;

public class b_2 {
}
