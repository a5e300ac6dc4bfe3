// Stand-in for Glide's DataFetcher; only orphan code names it.
package com.bumptech.glide.load.data;

public interface e_2 {
}
