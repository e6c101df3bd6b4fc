/*
 * A point that carries only its index in its route.
 */
package model;

/**
 * A point that knows its index in its route.
 */
public class BasePoint {
    public int index;
}
