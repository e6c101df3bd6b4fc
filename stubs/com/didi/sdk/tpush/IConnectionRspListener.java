// Stands in for the push SDK's connection listener (com.didi.sdk.tpush): told the link state as
// TPushManager reports it (-1 offline, 0 connecting, 1 connected).
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
    void onConnectionRsp(int state);
}
