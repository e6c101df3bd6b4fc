// Stands in for the VDR SDK's fused position input (com.didi.vdr.entity.FLPPosition).
package com.didi.vdr.entity;

public class FLPPosition {
}
