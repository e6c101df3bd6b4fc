/*
 * Callback that BizManager.setBizState invokes with the new state, bizType and bizTaskId.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

public interface BizStateListener {
    void onBizStateChanged(BizState state, String bizType, String bizTaskId);
}
