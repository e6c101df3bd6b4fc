/*
 * A serializable holder of three int values, each 0 until a caller assigns it directly.
 */
package com.sdk.address.address;

import java.io.Serializable;

/**
 * Look of the POI picker page: background colour and page animations.
 */
public class DidiAddressTheme implements Serializable {
    public int defaultBackgroundColor;
    public int enterPageAnim;
    public int exitPageAnim;
}
