// Stands in for the VDR SDK's road-link info (com.didi.vdr.entity.VDRLinkInfo).
package com.didi.vdr.entity;

public class VDRLinkInfo {
}
