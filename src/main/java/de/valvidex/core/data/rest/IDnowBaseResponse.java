package de.valvidex.core.data.rest;

/**
 * A REST answer that carries only a status.
 */
public class IDnowBaseResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
