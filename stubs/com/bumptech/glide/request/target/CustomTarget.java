// Stand-in for com.bumptech.glide.request.target.CustomTarget (Glide): a Target of a given size for callers' own callbacks.
package com.bumptech.glide.request.target;

public abstract class CustomTarget<T> implements Target<T> {
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;
    private final int width;
    private final int height;

    public CustomTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    /**
     * Width and height are kept but never read here, whereas Glide's CustomTarget hands them to
     * the load through getSize.
     */
    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
