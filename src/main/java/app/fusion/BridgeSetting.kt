package app.fusion

import com.didi.onehybrid.eighteenzyccwung_2

/**
 * A business's listener of the JS-bridge calls made on its pages.
 */
interface BridgeSetting : eighteenzyccwung_2
