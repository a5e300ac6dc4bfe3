package q2;

// Stand-in for the holder of Glide's disk-cache strategy constant.
public class p_2 {
    public static final o_2 a = new o_2();
}
