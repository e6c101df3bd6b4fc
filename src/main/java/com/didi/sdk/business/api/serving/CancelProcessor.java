package com.didi.sdk.business.api.serving;

/** Handles the cancelling of the order in service; the serving facade hands it out. */
public interface CancelProcessor {
}
