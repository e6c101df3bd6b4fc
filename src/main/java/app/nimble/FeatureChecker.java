/*
 * Answers whether some feature is supported, given the caller's Context.
 */
package app.nimble;

import android.content.Context;

/**
 * Feature support checker
 */
public interface FeatureChecker {
    boolean isSupported(Context context);
}
