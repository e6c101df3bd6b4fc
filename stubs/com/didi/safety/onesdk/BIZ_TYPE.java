// Stands in for the face-verify SDK's business kinds (com.didi.safety.onesdk).
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    FACE, ID_CARD, DRIVER_LICENSE
}
