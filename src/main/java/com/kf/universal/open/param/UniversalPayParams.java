/*
 * Serializable so the order params can travel in an Intent or Bundle; every field is public and
 * mutable, with Java defaults until set.
 */
package com.kf.universal.open.param;

import java.io.Serializable;

/** The order the pay page is for, as the caller opens it. */
public class UniversalPayParams implements Serializable {
    public String oid;
    public int bid;
    public String accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
