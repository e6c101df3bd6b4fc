/*
 * Lets a business name its pages for tracking by mapping a fragment to a page name.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

/** Tells the pages of a business apart for tracking. */
public interface TChecker {
    /** Names the page a fragment shows; null when the fragment isn't one of the business's pages. */
    interface Options {
        String resolveName(Fragment fragment);
    }
}
