/*
 * Decodes a project configuration JSON string into a tree of immutable serializable data classes.
 * JsonParser.parse is the entry point: it runs the shared Json instance over the text and returns
 * a RootConfig, or logs the error and returns null when decoding fails. RootConfig holds an id, a
 * GodMode and two ProjectConfiguration values, each of which nests ClientMode, InAppConfig,
 * SessionReplay, a FeatureFlag list and ApiErrors. A property with a Kotlin default may be absent
 * from the JSON, while any property without one must be present.
 */
package com.solraren.android.internal.features.config.models

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.SdkDefaults
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal object JsonConfig {
    private val logger = Logger("JsonConfig")

    /**
     * One Json instance serves every parse call, so changing its settings changes how all
     * configurations decode.
     */
    private val json = Json {
        // Keys in the JSON that no class declares are skipped instead of failing the whole decode.
        ignoreUnknownKeys = true
        // This affects only encoding; parse only decodes, so it does not change parse results.
        encodeDefaults = true
    }

    internal object JsonParser {
        /**
         * Parses the project configuration, returning null when the JSON cannot be decoded.
         */
        @JvmStatic
        fun parse(jsonString: String): RootConfig? {
            // A failure anywhere in the tree discards the whole result. For example, if
            // project_config lacks session_timeout, the call returns null rather than a partial
            // RootConfig.
            return try {
                json.decodeFromString<RootConfig>(jsonString)
            } catch (sEx: SerializationException) {
                // SerializationException extends IllegalArgumentException, so this clause must
                // come first to catch decode errors such as malformed JSON, missing required
                // fields or wrong value types.
                logger.error("Failed to parse JSON project configuration as String", emptyArray(), sEx)
                null
            } catch (iAEx: IllegalArgumentException) {
                // This catches any other IllegalArgumentException raised while decoding.
                logger.error("Failed to parse project configuration as String", emptyArray(), iAEx)
                null
            }
        }
    }

    /**
     * All three fields are required, so a missing god_mode or project_configurations key fails the
     * parse.
     */
    @Serializable
    data class RootConfig(
        @SerialName("cs_project_id")
        val csProjectId: Int,
        @SerialName("project_configurations")
        val projectConfigurations: ProjectConfigurations,
        @SerialName("god_mode")
        val godMode: GodMode,
    )

    /**
     * Both entries decode with the same ProjectConfiguration rules.
     */
    @Serializable
    data class ProjectConfigurations(
        @SerialName("project_config")
        val projectConfig: ProjectConfiguration,
        @SerialName("god_mode_project_config")
        val godModeProjectConfig: ProjectConfiguration,
    )

    /**
     * Both fields have no default, so both keys must appear inside god_mode.
     */
    @Serializable
    data class GodMode(
        @SerialName("activation_flag")
        val activationFlag: String,
        @SerialName("enable_log")
        val enableLog: Boolean,
    )

    /**
     * Ten keys, from enabled through client_mode except consent_required, are required. The
     * remaining keys fall back to their defaults: consent off, empty nested objects, no feature
     * flags and null encryption key fields.
     */
    @Serializable
    data class ProjectConfiguration(
        @SerialName("enabled")
        val trackingEnabled: Boolean,
        @SerialName("endpoint")
        val endpoint: String,
        @SerialName("sample")
        val sample: Float,
        @SerialName("bucket")
        val bucketSize: Int,
        @SerialName("crash_handler")
        val crashHandler: Boolean,
        @SerialName("session_timeout")
        val sessionTimeout: Int,
        @SerialName("opt_out_by_default")
        val optOutByDefault: Boolean,
        @SerialName("consent_required")
        val consentRequired: Boolean = false,
        @SerialName("enable_screen_auto_tracking")
        val enableScreenAutoTracking: Boolean,
        @SerialName("client_mode")
        val clientMode: ClientMode,
        @SerialName("in_app_config")
        val inAppConfig: InAppConfig = InAppConfig(),
        @SerialName("session_replay")
        val sessionReplay: SessionReplay = SessionReplay(),
        @SerialName("feature_flags")
        val featureFlags: List<FeatureFlag> = emptyList(),
        @SerialName("encryption_public_key_id")
        val encryptionPublicKeyId: Int? = null,
        @SerialName("encryption_public_key")
        val encryptionPublicKey: String? = null,
        @SerialName("api_errors")
        val apiErrors: ApiErrors = ApiErrors(),
    )

    /**
     * Both fields are required whenever client_mode is present, and client_mode itself is
     * required.
     */
    @Serializable
    data class ClientMode(
        @SerialName("snapshot")
        val snapshot: Boolean,
        @SerialName("snapshot_endpoint")
        val snapshotEndpoint: String,
    )

    /**
     * Every field has a default, so a missing in_app_config yields an empty key with the feature
     * disabled.
     */
    @Serializable
    data class InAppConfig(
        @SerialName("activation_key")
        val activationKey: String = "",
        @SerialName("enabled")
        val enabled: Boolean = false,
    )

    /**
     * When a key is missing, recording_rate is 0, endpoints are empty strings and both quality
     * fields take SdkDefaults.DEFAULT_RECORDING_QUALITY.
     */
    @Serializable
    data class SessionReplay(
        @SerialName("endpoint")
        val endpoint: String = "",
        @SerialName("recording_rate")
        val recordingRate: Float = 0f,
        @SerialName("record_via_cellular_network")
        val recordViaCellularNetwork: Boolean = false,
        @SerialName("recording_quality_wifi")
        val recordingQualityWifi: String = SdkDefaults.DEFAULT_RECORDING_QUALITY,
        @SerialName("recording_quality_cellular")
        val recordingQualityCellular: String = SdkDefaults.DEFAULT_RECORDING_QUALITY,
        @SerialName("blocked_app_versions")
        val blockedAppVersions: List<String> = emptyList(),
        @SerialName("srm_enabled")
        val srmEnabled: Boolean = false,
        @SerialName("srm_endpoint")
        val srmEndpoint: String = "",
        @SerialName("user_identifier")
        val userIdentifier: Boolean = false,
    )

    /**
     * Each list entry must carry all three keys; one incomplete entry fails the whole parse.
     */
    @Serializable
    data class FeatureFlag(
        @SerialName("name")
        val name: String,
        @SerialName("min_version")
        val minVersion: String,
        @SerialName("enabled")
        val enabled: Boolean,
    )

    /**
     * All flags default to false and both lists to empty when the api_errors object or any of its
     * keys is omitted.
     */
    @Serializable
    data class ApiErrors(
        @SerialName("collect_standard_headers")
        val collectStandardHeaders: Boolean = false,
        @SerialName("collect_query_params")
        val collectQueryParams: Boolean = false,
        @SerialName("collect_request_body")
        val collectRequestBody: Boolean = false,
        @SerialName("collect_response_body")
        val collectResponseBody: Boolean = false,
        @SerialName("valid_urls")
        val validUrls: List<String> = emptyList(),
        @SerialName("valid_custom_headers")
        val validCustomHeaders: List<String> = emptyList(),
    )
}
