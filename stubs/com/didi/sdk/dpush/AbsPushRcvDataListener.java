// Stands in for the push SDK's data listener (com.didi.sdk.dpush): receives each message the push
// connection delivers, with its command type and body bytes.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
    public abstract void onReceive(int type, byte[] data);
}
