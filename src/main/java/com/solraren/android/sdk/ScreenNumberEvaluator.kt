/*
 * Lets evaluation continue only when a screen number is stored; a missing value defaults to 0, and
 * 0 returns PROPAGATE_STOP instead of EVALUATE.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class ScreenNumberEvaluator(private val preferencesStore: PreferencesStore) : () -> Any {
    override fun invoke(): EvaluationResult {
        val screenNumber = preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0)
        return if (screenNumber == 0) {
            EvaluationResult.PROPAGATE_STOP
        } else {
            EvaluationResult.EVALUATE
        }
    }
}
