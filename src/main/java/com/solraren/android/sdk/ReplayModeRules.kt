/*
 * Turns stored preference flags, or a fixed flag, into replay-mode decisions. Each class is a
 * no-argument function that returns an EvaluationResult, where EVALUATE means the rule made no
 * decision. Preference reads default to false, so a missing key counts as unset.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class ForgetMeReplayMode(private val store: PreferencesStore) : () -> EvaluationResult {
    override fun invoke(): EvaluationResult {
        val forgetMe = store.getBoolean(PreferencesKey.FORGET_ME, false)
        return if (forgetMe) EvaluationResult.PROPAGATE_STOP else EvaluationResult.EVALUATE
    }
}

internal class TrackingReplayMode(private val store: PreferencesStore) : () -> EvaluationResult {
    override fun invoke(): EvaluationResult {
        val forceStart = store.getBoolean(PreferencesKey.TRACKING_ENABLE, false)
        // The stop condition is inverted: an unset or false TRACKING_ENABLE yields PROPAGATE_STOP,
        // so tracking must be explicitly enabled to pass this rule.
        val forceStop = !forceStart
        return if (forceStop) EvaluationResult.PROPAGATE_STOP else EvaluationResult.EVALUATE
    }
}

internal class LocalSessionReplayMode(private val store: PreferencesStore) : () -> EvaluationResult {
    override fun invoke(): EvaluationResult {
        // Only a stored true forces a start; any other value leaves the decision open.
        val forceStart = store.getBoolean(PreferencesKey.LOCAL_SESSION_REPLAY_MODE, false)
        return if (forceStart) EvaluationResult.PROPAGATE_START else EvaluationResult.EVALUATE
    }
}

internal class ForceStartReplayMode(private val store: PreferencesStore) : () -> EvaluationResult {
    override fun invoke(): EvaluationResult {
        val forceStart = store.getBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, false)
        return if (forceStart) EvaluationResult.PROPAGATE_START else EvaluationResult.EVALUATE
    }
}

internal class BooleanReplayMode(private val enabled: Boolean) : () -> EvaluationResult {
    override fun invoke(): EvaluationResult {
        // A false flag yields BREAK rather than PROPAGATE_STOP, and this rule never starts replay.
        return if (enabled) EvaluationResult.EVALUATE else EvaluationResult.BREAK
    }
}
