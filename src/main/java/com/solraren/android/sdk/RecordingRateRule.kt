/*
 * Decides whether session replay recording starts by comparing a random draw in 0..99 with the
 * configured recording rate scaled to a percentage. The decision object is invoked as a function.
 * It resolves the project configuration from the config holder and a boolean preference, then
 * reuses the persisted draw unless none is stored or a new session begins. It returns
 * PROPAGATE_START only when the draw is below the rate.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import kotlin.math.roundToInt

internal object RecordingRateRule {

    private val logger = Logger("RecordingRateRule")

    class RecordingRateDecision(
        private val configHolder: ConfigState,
        private val preferencesStore: PreferencesStore,
        private val projectConfigResolver: ProjectConfigResolver,
        private val isNewSession: Boolean,
        private val randomSampler: RandomSampler,
    ) : () -> EvaluationResult {

        override fun invoke(): EvaluationResult {
            val configuration = configHolder.rootConfig?.let {
                val godMode = preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, defaultValue = false)
                projectConfigResolver.resolve(it, godMode)
            }
            logger.debug("isNewSession = $isNewSession, projectConfiguration = $configuration.")
            if (configuration != null) {
                // A rate of 0.25 becomes 25, so draws 0..24 start recording; a rate of 0 never
                // records and 1.0 always does.
                val recordingRate = (configuration.sessionReplay.recordingRate * 100).roundToInt()
                var randomSegmentSample =
                    preferencesStore.getInt(PreferencesKey.RECORDING_RATE, defaultValue = -1)

                // -1 marks that no draw is stored; otherwise the stored draw is kept, so the
                // decision stays the same until a new session.
                if (randomSegmentSample == -1 || isNewSession) {
                    randomSegmentSample = RandomSampler.random.nextInt(100)
                    preferencesStore.putInt(PreferencesKey.RECORDING_RATE, randomSegmentSample)
                }
                val isDrawnForSessionReplayRecording = randomSegmentSample < recordingRate
                logger.debug(
                    "recordingRate = $recordingRate, randomSegmentSample = $randomSegmentSample," +
                            "isDrawnForSessionReplayRecording = $isDrawnForSessionReplayRecording"
                )
                if (isDrawnForSessionReplayRecording) {
                    return EvaluationResult.PROPAGATE_START
                }
            }
            // A missing root config also ends here, so no configuration means no recording.
            return EvaluationResult.PROPAGATE_STOP
        }
    }
}
