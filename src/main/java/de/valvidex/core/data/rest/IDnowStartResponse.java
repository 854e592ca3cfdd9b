package de.valvidex.core.data.rest;

/**
 * Answer to the start of an ident: the session key that opens the websocket, and the user's contact data.
 */
public class IDnowStartResponse {
    private String sessionKey;
    private String email;
    private String mobile;
    private String transactionNumberToken;

    public String getSessionKey() {
        return sessionKey;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTransactionNumberToken() {
        return transactionNumberToken;
    }
}
