// Stands in for the ID-card OCR SDK's result (com.eidlink.idocr.sdk.bean).
package com.eidlink.idocr.sdk.bean;

public class EidlinkResult {
    public String reqId;
    public String data;
}
