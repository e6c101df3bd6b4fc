/*
 * The two request kinds; NetRequestManager sends POST for anything but GET.
 */
package com.didi.sdk.foundation.net.core;

public enum NetRequestType {
    GET, POST
}
