package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A pickup station of the departure-confirm page.
 */
public class StationInfo implements Serializable {
}
