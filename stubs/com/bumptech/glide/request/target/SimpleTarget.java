// Stand-in for com.bumptech.glide.request.target.SimpleTarget (Glide): a Target whose callers only implement onResourceReady.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * Unlike Glide's SimpleTarget, this one has no size constructor or getSize.
 */
public abstract class SimpleTarget<Z> implements Target<Z> {
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
