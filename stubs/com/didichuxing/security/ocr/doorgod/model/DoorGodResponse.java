// Stands in for the ID-OCR SDK's reply envelope (com.didichuxing.security.ocr.doorgod.model).
package com.didichuxing.security.ocr.doorgod.model;

public class DoorGodResponse<T> {
    public int code;
    public String message;
    public T data;
}
