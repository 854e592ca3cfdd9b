/*
 * Stand-in for the FaceTec liveness SDK (not served here): only the members the identity SDK uses.
 */
package com.facetec.sdk;

/**
 * How a liveness session ended.
 */
public enum FaceTecSessionStatus {
    SESSION_COMPLETED_SUCCESSFULLY, USER_CANCELLED, USER_CANCELLED_VIA_HARDWARE_BUTTON, TIMEOUT, UNKNOWN_INTERNAL_ERROR
}
