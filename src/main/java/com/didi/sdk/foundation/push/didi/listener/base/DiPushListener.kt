package com.didi.sdk.foundation.push.didi.listener.base

/** A push data listener that DiPushCenter registers from the service list when it starts. */
interface DiPushListener
