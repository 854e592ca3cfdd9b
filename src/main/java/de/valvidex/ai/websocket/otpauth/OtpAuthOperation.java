package de.valvidex.ai.websocket.otpauth;

/**
 * What the user asks for on the one-time code screen.
 */
public enum OtpAuthOperation {
    OTP_CONFIRM, OTP_RESEND
}
