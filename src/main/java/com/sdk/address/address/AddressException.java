/*
 * A checked exception that carries only a message.
 */
package com.sdk.address.address;

/**
 * Thrown when an address page can't be opened.
 */
public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
