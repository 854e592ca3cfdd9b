/*
 * Five satisfaction choices, each pairing an emoji, a string resource label and a score, from 5
 * for VERY_SATISFIED down to 1 for VERY_UNSATISFIED, declared from highest to lowest score.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import androidx.annotation.StringRes
import com.bforbank.android.R

internal enum class CSATChoice(val emoji: String, @StringRes val labelRes: Int, val score: Int) {
    VERY_SATISFIED("\uD83E\uDD29", R.string.quavitro_conversation_csat_very_satisfied, 5),
    SATISFIED("\uD83D\uDE03", R.string.quavitro_conversation_csat_satisfied, 4),
    NEUTRAL("\uD83D\uDE10", R.string.quavitro_conversation_csat_neutral, 3),
    UNSATISFIED("\uD83D\uDE41", R.string.quavitro_conversation_csat_unsatisfied, 2),
    VERY_UNSATISFIED("\uD83D\uDE20", R.string.quavitro_conversation_csat_very_unsatisfied, 1);
    companion object
}
