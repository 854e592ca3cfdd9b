package de.valvidex.ai.websocket.core;

/**
 * The websocket protocol version this client speaks. A server whose major version is higher is
 * not compatible.
 */
public final class Version {

    private static final String CURRENT = "2.12.0";

    private Version() {
    }

    public static String getCurrent() {
        return CURRENT;
    }
}
