/*
 * Mutable request body built through setters; any field left unset stays null.
 */
package de.valvidex.core.data.rest;

/**
 * Body of the REST start of an ident.
 */
public class StartBodyRequest {
    private String token;
    private StartBodyClientInfo clientInfo;
    /**
     * Boxed, so it stays null when setRoutedSession is never called; isRoutedSession then returns
     * null, and assigning that result to a boolean throws NullPointerException.
     */
    private Boolean routedSession;
    private String bindingKey;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public StartBodyClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(StartBodyClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public Boolean isRoutedSession() {
        return routedSession;
    }

    public void setRoutedSession(Boolean routedSession) {
        this.routedSession = routedSession;
    }

    public String getBindingKey() {
        return bindingKey;
    }

    public void setBindingKey(String bindingKey) {
        this.bindingKey = bindingKey;
    }
}
