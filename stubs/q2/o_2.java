package q2;

// Stand-in for Glide's disk-cache strategy: a token passed through; nothing is cached on disk.
public class o_2 {
}
