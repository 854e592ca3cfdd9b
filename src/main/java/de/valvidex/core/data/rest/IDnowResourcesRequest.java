package de.valvidex.core.data.rest;

/**
 * Asks for the texts and customisations of a session in one language.
 */
public class IDnowResourcesRequest {
    private String sessionKey;
    private String language;

    public IDnowResourcesRequest(String sessionKey, String language) {
        this.sessionKey = sessionKey;
        this.language = language;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getLanguage() {
        return language;
    }
}
