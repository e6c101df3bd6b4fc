// Stands in for the navigation SDK's yaw (off-route) reason model.
package com.didi.navi.core.model;

public class DriverYawReason {
}
