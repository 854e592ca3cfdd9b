package de.valvidex.ai.websocket;

/**
 * A capability of this device and SDK offered to the server in the START request.
 */
public enum DeviceFeature {
    SECURITY_FEATURE_RECORDING, LIVENESS_RECORDING, OTP_AUTH, NFC, EMIRATES_NFC
}
