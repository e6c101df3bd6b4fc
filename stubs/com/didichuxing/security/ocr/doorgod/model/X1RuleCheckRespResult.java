// Stands in for the ID-OCR SDK's rule-check result (com.didichuxing.security.ocr.doorgod.model).
package com.didichuxing.security.ocr.doorgod.model;

public class X1RuleCheckRespResult {
    public boolean pass;
}
