/*
 * Gives bridge modules the Activity and the FusionWebView of the screen that hosts a page.
 */
package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * The screen that hosts a web page: bridge modules reach its Activity and web view through it.
 */
public interface HybridableContainer {
    Activity getActivity();

    FusionWebView getWebView();
}
