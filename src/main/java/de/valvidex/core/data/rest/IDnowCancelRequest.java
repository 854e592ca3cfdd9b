package de.valvidex.core.data.rest;

/**
 * Body of the REST cancel of an ident.
 */
public class IDnowCancelRequest {
    private String reason;

    public IDnowCancelRequest(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
