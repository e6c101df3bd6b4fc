// Stand-in for com.bumptech.glide.request.transition.Transition (Glide): the animation a resource arrives with; loads here pass none.
package com.bumptech.glide.request.transition;

/**
 * Glide's Transition declares transition(current, adapter), but this one has no members.
 */
public interface Transition<R> {
}
