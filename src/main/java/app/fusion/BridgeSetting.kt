package app.fusion

import com.didi.onehybrid.BridgeInvokeListener

/**
 * A business's listener of the JS-bridge calls made on its pages.
 */
interface BridgeSetting : BridgeInvokeListener
