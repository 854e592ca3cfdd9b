package de.valvidex.ai.websocket.core;

/**
 * Marks the class that is sent or received as the "data" of a websocket message.
 */
public interface DataPayload {
}
