// Stands in for the ID-OCR SDK's VIN analysis result (com.didichuxing.security.ocr.doorgod.model).
package com.didichuxing.security.ocr.doorgod.model;

public class VinAnalysisRespResult {
    public String vin;
}
