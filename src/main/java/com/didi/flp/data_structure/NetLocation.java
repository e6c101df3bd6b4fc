/*
 * Plain holder of a latitude, longitude and accuracy; all three fields are public and mutable.
 */
package com.didi.flp.data_structure;

/**
 * A network (WiFi/cell) location result.
 */
public class NetLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
}
