package com.dynatrace.protocols.mobile.sessionreplay.exceptions;

/**
 * A beacon has no valid type.
 */
public class InvalidTypeException extends Exception {
    public InvalidTypeException(String message) {
        super(message);
    }
}
