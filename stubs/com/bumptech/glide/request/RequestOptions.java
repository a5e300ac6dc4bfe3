// Stand-in for Glide's RequestOptions: a token handed to RequestBuilder.apply.
package com.bumptech.glide.request;

public class RequestOptions {
}
