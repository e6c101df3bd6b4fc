// Stand-in for com.bumptech.glide.request.target.Target (Glide): what a load reports to.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Lacks Glide's getSize and request accessors, so a load here never sizes to or tracks its target.
 */
public interface Target<R> {
    default void onLoadStarted(Drawable placeholder) {
    }

    default void onLoadFailed(Drawable errorDrawable) {
    }

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
