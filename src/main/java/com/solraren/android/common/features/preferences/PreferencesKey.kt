package com.solraren.android.common.features.preferences

/**
 * The SDK's stored settings; each is kept in the SDK's preferences under its name.
 */
enum class PreferencesKey {
    CLIENT_MODE_ACTIVATION_STATE,
    CLIENT_MODE_GOD_MODE,
    CLIENT_MODE_STATIC_SNAPSHOT_MODE,
    DEVELOPER_MODE_ACTIVATION_STATE,
    DEVELOPER_SESSION_TIMEOUT_TO_0,
    FORGET_ME,
    INAPP_USER_ID,
    LOCAL_LOG_VISUALIZER_MODE,
    LOCAL_SESSION_REPLAY_MODE,
    RECORDING_RATE,
    SCREEN_NUMBER,
    SESSION_ID,
    SESSION_REPLAY_FORCE_START,
    TRACKING_ENABLE,
    VERBOSE_LOG,
    ;

    @JvmField
    val key: String = name
}
