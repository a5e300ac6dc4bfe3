// Stand-in for Play's TaskExecutors: a = MAIN_THREAD.
package v6;

public class c_2 {
    public static final h5.o_2 a = new h5.o_2();
}
