/*
 * Decides whether session replay should go ahead by checking the current root configuration. The
 * condition is a callable that returns EVALUATE or BREAK.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class SessionReplayChecks {
    class SessionReplayCondition(
        private val config: ConfigState,
        private val preferences: PreferencesStore,
        private val configResolver: ProjectConfigResolver,
    ) : () -> EvaluationResult {
        override fun invoke(): EvaluationResult {
            val initialConfig = config.rootConfig
            // Resolves the project config only when a root config exists. It passes the stored god
            // mode flag, which is false when unset.
            val projectConfig = initialConfig?.let {
                val godMode = preferences.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false)
                configResolver.resolve(initialConfig, godMode)
            }
            // All of these must hold: a root config, a nonzero project id, a resolved config and a
            // non-empty replay endpoint. A null endpoint counts as missing.
            val sessionReplayActive =
                initialConfig != null && initialConfig.csProjectId != 0 && projectConfig != null && projectConfig.sessionReplay?.endpoint?.isNotEmpty() == true
            return if (sessionReplayActive) EvaluationResult.EVALUATE else EvaluationResult.BREAK
        }
    }
}
