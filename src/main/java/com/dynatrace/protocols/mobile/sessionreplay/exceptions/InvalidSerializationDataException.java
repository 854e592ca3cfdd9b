package com.dynatrace.protocols.mobile.sessionreplay.exceptions;

/**
 * A beacon's fields cannot be serialized.
 */
public class InvalidSerializationDataException extends Exception {
    public InvalidSerializationDataException(String message) {
        super(message);
    }
}
