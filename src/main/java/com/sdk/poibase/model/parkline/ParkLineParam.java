package com.sdk.poibase.model.parkline;

import java.io.Serializable;

/**
 * What the park-line page is opened with.
 */
public class ParkLineParam implements Serializable {
}
