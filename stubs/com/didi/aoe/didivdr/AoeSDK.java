// Stands in for the on-device model SDK (com.didi.aoe.didivdr.AoeSDK): its model versions.
package com.didi.aoe.didivdr;

public final class AoeSDK {

    private AoeSDK() {
    }

    public enum Version {
        NINTH_MODEL, TENTH_MODEL
    }
}
