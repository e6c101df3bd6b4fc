/*
 * Three business states passed through BizManager.setBizState to every BizStateListener.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

/**
 * The business state the location SDK is told about.
 */
public enum BizState {
    IDLE, WAITING, SERVING
}
