/*
 * Acts as a no-argument function that gates session recording. It returns EVALUATE only when the
 * first feature flag named session_recording is enabled and its minimum version is at or below SDK
 * version 4.20.0. In every other case it returns PROPAGATE_STOP.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class SessionRecordingFeatures {
    class SessionRecordingCheck(
        private val configuration: ConfigState,
        private val preferences: PreferencesStore,
        private val serverResolver: ProjectConfigResolver,
        private val featureHelper: FeatureVisibilityHelper,
        private val buildInformation: BuildInformation,
    ) : () -> EvaluationResult {
        override fun invoke(): EvaluationResult {
            // minVersion is null when rootConfig is null, when no flag matches, when the matching
            // flag is disabled, or when it has no minVersion.
            val minVersion = configuration.rootConfig?.let { rawConfig ->
                val isGodMode = preferences.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false)
                val projectConfigData = serverResolver.resolve(rawConfig, isGodMode)
                // Only the first flag named session_recording counts, so if it is disabled a later
                // enabled duplicate is ignored.
                projectConfigData.featureFlags.firstNotNullOfOrNull {
                    if (it.name == "session_recording") {
                        it
                    } else {
                        null
                    }
                }?.takeIf { it.enabled }?.minVersion
            }
            // The feature applies only when the SDK version is at least the flag's minimum version
            val isValid = minVersion?.let {
                val requiredVersion = SemanticVersion(it)
                // A flag minimum of 4.19.0 gives EVALUATE when SemanticVersion ranks 4.20.0 at or
                // above it, while 4.21.0 gives PROPAGATE_STOP.
                SemanticVersion("4.20.0").compareTo(requiredVersion) >= 0
            } ?: false
            return if (isValid) {
                EvaluationResult.EVALUATE
            } else {
                EvaluationResult.PROPAGATE_STOP
            }
        }
    }
}
