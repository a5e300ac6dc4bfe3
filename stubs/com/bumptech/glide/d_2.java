// Stand-in for a shrinker-merged static helper: checkNotNull.
package com.bumptech.glide;

import java.util.Objects;

public class d_2 {
    public static void c0(Object o) {
        Objects.requireNonNull(o);
    }
}
