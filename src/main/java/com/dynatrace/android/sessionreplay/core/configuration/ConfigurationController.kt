/*
 * Implements all four configuration interfaces by reading each value from one private
 * SharedPreferences file, which is opened lazily on first access. Every getter reads the file
 * again on each call, so it reflects whatever is stored at that moment. Each getter supplies its
 * own default when its key is absent, and no code here writes to the file.
 */
package com.dynatrace.android.sessionreplay.core.configuration

import android.content.Context
import android.content.SharedPreferences

class ConfigurationController(context: Context) : TenantConfiguration, AgentConfiguration, NetworkConfiguration, AppConfiguration {

    val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            "session_replay_preferences",
            Context.MODE_PRIVATE
        )
    }

    override fun getProtocolVersion(): Int = getSharedPrefs().getInt(
        "protocol_version",
        1
    )

    override fun getServerId(): Int = getSharedPrefs().getInt("server_id", 1)

    override fun refresh() {
    }

    /**
     * With no stored value this defaults to 150 * 1024 = 153600 bytes.
     */
    override fun getMaxBeaconSize(): Int = getSharedPrefs().getInt(
        "max_beacon_size",
        MAX_BEACON_SIZE
    )

    /**
     * With no stored value this defaults to Long.MAX_VALUE, the largest value a Long can hold.
     */
    override fun getLongRetentionTime(): Long = getSharedPrefs().getLong(
        "long_retention_time",
        Long.MAX_VALUE
    )

    /**
     * A missing key yields ALWAYS. A stored string that matches no TransmissionMode constant makes
     * valueOf throw IllegalArgumentException.
     */
    override fun getTransmissionMode(): TransmissionMode = getSharedPrefs().run {
        getString("transmission_mode", null)?.let { transmissionModeString ->
            TransmissionMode.valueOf(transmissionModeString)
        } ?: TransmissionMode.ALWAYS
    }

    override fun isCertificateValidation(): Boolean = getSharedPrefs().getBoolean("certificate_validation", true)

    override fun getSelfMonitoringLevel(): Int = getSharedPrefs().getInt("selfmonitoring", 0)

    override fun getAppId(): String? = getSharedPrefs().getString("app_id", null)

    override fun getServerUrl(): String? = getSharedPrefs().getString("server_url", null)

    internal fun getSharedPrefs(): SharedPreferences = sharedPrefs

    companion object {
        const val MAX_BEACON_SIZE = 150 * 1024 // 150 Kb
    }
}
