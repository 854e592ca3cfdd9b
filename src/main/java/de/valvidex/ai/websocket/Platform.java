package de.valvidex.ai.websocket;

/**
 * The kind of client named in the START request.
 */
public enum Platform {
    ANDROID_SDK, ANDROID_IDNOW
}
