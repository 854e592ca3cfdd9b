package de.valvidex.ai.websocket;

/**
 * Whether a document was captured upright or upside down.
 */
public enum DocumentOrientation {
    UP, DOWN
}
