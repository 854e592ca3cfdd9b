package de.valvidex.ai.websocket;

/**
 * A kind of identity document; its name is the wire value.
 */
public enum DocumentType {
    IDCARD, IDCARD_PAPER, PASSPORT, DRIVERS_LICENSE, DRIVERS_LICENSE_PAPER, RESIDENCE_PERMIT, RESIDENCE_PERMIT_PAPER
}
