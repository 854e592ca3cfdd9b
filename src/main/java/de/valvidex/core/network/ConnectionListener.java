package de.valvidex.core.network;

/**
 * Told by the main activity when the connection to the server is lost and when it is back.
 */
public interface ConnectionListener {
    void onConnectionLost();

    default void onConnectionRestored() {
    }
}
