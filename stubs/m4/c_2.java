// Stand-in for AdMob NativeAd: the type of a loaded native ad (none ever loads here).
package m4;

public abstract class c_2 {
}
