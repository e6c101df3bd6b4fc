/*
 * Plain holder of one departure entry's position, order, rank and label.
 */
package com.sdk.address.address.confirm.departure;

public class DepartureItem {
    public int position;
    public int sortOrder;
    public int rank;
    public String label;
}
