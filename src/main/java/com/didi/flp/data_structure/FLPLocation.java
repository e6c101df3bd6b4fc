/*
 * Pairs a platform Location with an int status; both fields are public and mutable.
 */
package com.didi.flp.data_structure;

import android.location.Location;

/**
 * A fused fix with the provider state it was made in.
 */
public class FLPLocation {
    public Location location;
    public int status;
}
