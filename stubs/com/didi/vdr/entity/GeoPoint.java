// Stands in for the VDR SDK's road point (com.didi.vdr.entity.GeoPoint).
package com.didi.vdr.entity;

public class GeoPoint {
}
