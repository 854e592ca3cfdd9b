package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Stops the chain when forget-me is set, and otherwise returns EVALUATE.
 */
internal class ForgetMeReplayMode(private val store: PreferencesStore) : () -> ChainAction {
    override fun invoke(): ChainAction {
        val forgetMe = store.getBoolean(PreferencesKey.FORGET_ME, false)
        return if (forgetMe) ChainAction.PROPAGATE_STOP else ChainAction.EVALUATE
    }
}

internal class TrackingReplayMode(private val store: PreferencesStore) : () -> ChainAction {
    override fun invoke(): ChainAction {
        // A missing key reads as false, so tracking counts as disabled and the chain stops.
        val forceStart = store.getBoolean(PreferencesKey.TRACKING_ENABLE, false)
        val forceStop = !forceStart
        return if (forceStop) ChainAction.PROPAGATE_STOP else ChainAction.EVALUATE
    }
}

internal class LocalSessionReplayMode(private val store: PreferencesStore) : () -> ChainAction {
    override fun invoke(): ChainAction {
        // Returns PROPAGATE_START only when the preference is explicitly true.
        val forceStart = store.getBoolean(PreferencesKey.LOCAL_SESSION_REPLAY_MODE, false)
        return if (forceStart) ChainAction.PROPAGATE_START else ChainAction.EVALUATE
    }
}

internal class ForceStartReplayMode(private val store: PreferencesStore) : () -> ChainAction {
    override fun invoke(): ChainAction {
        val forceStart = store.getBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, false)
        return if (forceStart) ChainAction.PROPAGATE_START else ChainAction.EVALUATE
    }
}

internal class BooleanReplayMode(private val enabled: Boolean) : () -> ChainAction {
    override fun invoke(): ChainAction {
        // Returns BREAK when disabled, unlike the store-backed rules, which return EVALUATE when
        // their flag is false.
        return if (enabled) ChainAction.EVALUATE else ChainAction.BREAK
    }
}
