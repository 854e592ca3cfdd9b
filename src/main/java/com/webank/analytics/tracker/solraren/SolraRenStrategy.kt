/*
 * Turns the app's screen tags into the SDK's own screen tags and, when the SDK is set up and
 * tracking is on, records a screen view by adding an event straight to the SDK's shared event
 * queue. onScreen maps tags through a nested when, and any tag without a mapping ends the call
 * with nothing logged or queued. For a mapped tag it logs twice, stores the current time in the
 * SDK's preferences, appends a pending screen view to the queue and notifies the queue's listener.
 * The isEnabled setter passes opt-in or opt-out to the SDK.
 */
package com.webank.analytics.tracker.solraren

import android.content.Context
import com.solraren.android.Solraren
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.sdk.EventQueueSingleton
import com.solraren.android.sdk.SolrarenModule
import com.solraren.android.sdk.PendingScreenView
import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.analytics.core.model.screen.AcquisitionLandingScreenTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.analytics.core.model.screen.SplashScreenTag
import com.webank.analytics.tracker.AnalyticsScreenStrategy
import com.webank.analytics.tracker.solraren.screen.SolraRenAcquisitionDataReviewScreenTag
import com.webank.analytics.tracker.solraren.screen.SolraRenAcquisitionInformationScreenTag
import com.webank.analytics.tracker.solraren.screen.SolraRenAcquisitionLandingScreenTag
import com.webank.analytics.tracker.solraren.screen.SolraRenAcquisitionNonBiometricScreenTag
import com.webank.analytics.tracker.solraren.screen.SolraRenAcquisitionRegistrationScreenTag
import com.webank.analytics.tracker.solraren.screen.SolraRenAcquisitionVerificationScreenTag
import com.webank.analytics.tracker.solraren.screen.SolraRenScreenTag
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt supplies one shared instance, and it holds the application context rather than an
 * activity's, so opt-in and opt-out calls don't depend on any one screen.
 */
@Singleton
class SolraRenStrategy @Inject constructor(
    private val tracker: SolraRenTracker,
    @ApplicationContext private val context: Context
) :
    AnalyticsScreenStrategy {

    override fun onScreen(screenTag: ScreenTag) {
        // The outer branches test the tag's type, and each inner when compares against single
        // values. Any value not listed gives null, and the elvis return below then exits. For
        // example, an AccountScreenTag other than Home yields null, so nothing is logged, stamped
        // or queued.
        val csTag = when (screenTag) {
            is AccountScreenTag -> {
                when (screenTag) {
                    AccountScreenTag.Home -> SolraRenScreenTag.AccountHome
                    else -> null
                }
            }
            is AcquisitionDataReviewScreenTag ->
                when (screenTag) {
                    AcquisitionDataReviewScreenTag.DataReviewCover -> SolraRenAcquisitionDataReviewScreenTag.DataReviewCover
                    AcquisitionDataReviewScreenTag.AwaitingReview -> SolraRenAcquisitionDataReviewScreenTag.AwaitingReview
                    else -> null
                }
            is AcquisitionInformationScreenTag ->
                when (screenTag) {
                    AcquisitionInformationScreenTag.Cover -> SolraRenAcquisitionInformationScreenTag.Cover
                    AcquisitionInformationScreenTag.JobTitle -> SolraRenAcquisitionInformationScreenTag.JobTitle
                    AcquisitionInformationScreenTag.RealEstateOwner -> SolraRenAcquisitionInformationScreenTag.RealEstateOwner
                    else -> null
                }
            is AcquisitionLandingScreenTag ->
                when (screenTag) {
                    AcquisitionLandingScreenTag.Landing -> SolraRenAcquisitionLandingScreenTag.Landing
                    AcquisitionLandingScreenTag.Login -> SolraRenAcquisitionLandingScreenTag.Login
                    else -> null
                }
            is AcquisitionNonBiometricScreenTag ->
                when (screenTag) {
                    AcquisitionNonBiometricScreenTag.Cover -> SolraRenAcquisitionNonBiometricScreenTag.Cover
                    AcquisitionNonBiometricScreenTag.OtpEntry -> SolraRenAcquisitionNonBiometricScreenTag.OtpEntry
                    else -> null
                }
            is AcquisitionRegistrationScreenTag ->
                when (screenTag) {
                    AcquisitionRegistrationScreenTag.RegistrationCover -> SolraRenAcquisitionRegistrationScreenTag.RegistrationCover
                    AcquisitionRegistrationScreenTag.CustomerServiceProspect -> SolraRenAcquisitionRegistrationScreenTag.CustomerServiceProspect
                    else -> null
                }
            is AcquisitionVerificationScreenTag ->
                when (screenTag) {
                    AcquisitionVerificationScreenTag.VerificationCover -> SolraRenAcquisitionVerificationScreenTag.VerificationCover
                    AcquisitionVerificationScreenTag.TsAndCs -> SolraRenAcquisitionVerificationScreenTag.TsAndCs
                    AcquisitionVerificationScreenTag.IdnowSDK -> SolraRenAcquisitionVerificationScreenTag.IdnowSDK
                    AcquisitionVerificationScreenTag.VerificationIDFinish -> SolraRenAcquisitionVerificationScreenTag.VerificationIDFinish
                    else -> null
                }

            // Matched by equality with the single SplashScreenTag value, not by type like the
            // branches above.
            SplashScreenTag -> SolraRenScreenTag.SplashScreen
            else -> null
        } ?: return

        // This log runs before the tracking check below, so it appears even when no event ends up
        // queued.
        tracker.logger.logFormatted("SOLRAREN : TRACK_SCREEN", csTag.trackingName)

        val screenName = csTag.trackingName
        Solraren.logger.debugFormatted("CS_API, screenName = %s", screenName)
        // The event and the queue handle are obtained before the check. When the check fails, they
        // are simply dropped.
        val screenViewEvent = PendingScreenView(screenName)
        val eventQueue = EventQueueSingleton.getInstance()
        // Only queue the screen view while the SDK is initialised and tracking is enabled
        if (SolrarenModule.instance != null && SolrarenModule.preferences.getBoolean(PreferencesKey.TRACKING_ENABLE, false)) {
            val preferencesStore = SolrarenModule.preferences
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is written only on this enabled path, so it marks the last screen
            // actually queued, not the last screen seen. apply() updates the in-memory preferences
            // at once and writes to disk in the background.
            preferencesStore.getSharedPreferences().edit().putLong("SCREEN_TIMESTAMP", currentTimeMillis).apply()
            val queue = eventQueue.queue
            // The event is added before the listener is told. That way the callback receives a
            // queue that already holds the new screen view.
            queue.add(screenViewEvent)
            val listener: EventQueueSingleton.QueueListener? = eventQueue.listener
            // With no listener set, nothing is notified, and the event just stays in the queue.
            listener?.onQueueChanged(queue)
        }
    }

    /**
     * Starts false and mirrors only the last assignment. Unlike Adjust, it is never read back from
     * the SDK. onScreen does not read this flag; it relies on the SDK's stored tracking preference
     * instead. The flag is set after the SDK call, so if that call throws, it keeps the previous
     * value.
     */
    override var isEnabled: Boolean = false
        set(enabled) {
            // The SDK call runs on every assignment, even when the value is unchanged. Setting
            // true twice calls opt-in twice.
            if (enabled)
                Solraren.optIn(context)
            else
                Solraren.optOut(context)
            field = enabled
        }
}
