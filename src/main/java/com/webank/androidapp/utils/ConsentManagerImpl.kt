package com.webank.androidapp.utils

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.webank.analytics.AnalyticsConfig
import com.webank.analytics.core.model.Tracker
import com.webank.utils.AppInitializer
import com.webank.utils.ConsentManager
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import javax.inject.Inject

/**
 * Implementation of [ConsentManager] using Didomi SDK for consent management.
 *
 * Provides methods to check consent, display consent notices/preferences,
 * set user ID, and reset consent state.
 */
class ConsentManagerImpl @Inject constructor(
    private val analyticsConfig: AnalyticsConfig
) : ConsentManager, AppInitializer {

    /**
     * Shared SDK singleton; state set through it is seen by every other user of Didomi.
     */
    private val didomi = Didomi.getInstance()
    private var consentEventListener: EventListener? = null

    /**
     * Applies the tracker consent once Didomi is ready and keeps it in sync with consent changes.
     *
     * @param application The application context
     */
    override fun initialize(application: Application) {
        // The listener is only added once Didomi is ready; the first applyTrackerConsent call
        // covers any consent set before that.
        didomi.onReady {
            applyTrackerConsent()
            didomi.addEventListener(ConsentChangedListener(this))
        }
    }

    /**
     * Display in-app consent preferences
     */
    override fun showPreferences(activity: FragmentActivity) {
        // Shown even when consent has already been collected.
        didomi.forceShowNotice(activity)
    }

    override fun hasConsentFor(vendorId: String): Boolean {
        // Before Didomi is ready, every vendor reads as not consented.
        if (!didomi.isReady) return false

        // A vendor missing from the required list, or one with null purposes, counts as not
        // consented.
        val vendor = didomi.requiredVendors.firstOrNull { it.id == vendorId } ?: return false
        val purposeIds = vendor.purposeIds ?: return false

        val consentedVendors = didomi.userStatus.vendors.global.enabled
        val consentedPurposes = didomi.userStatus.purposes.global.enabled

        // The vendor itself must be accepted
        val vendorAccepted = consentedVendors.contains(vendorId)

        // Every purpose of the vendor must be granted
        val purposeAccepted =
            consentedPurposes.isNotEmpty() && purposeIds.all { consentedPurposes.contains(it) }

        // With no purposes granted at all this is false, even for a vendor with empty purposeIds;
        // once any purpose is granted, an empty list passes.
        return vendorAccepted && purposeAccepted
    }

    override fun onReady(callback: () -> Unit) {
        // Only the latest listener is stored, so resetConsent removes only that one.
        consentEventListener = object : EventListener() {
            override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
                // Fires on both agree and disagree; it signals that the notice was answered, not
                // which choice was made.
                callback()
            }

            override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
                callback()
            }
        }
        didomi.addEventListener(consentEventListener as EventListener)
    }

    override fun hasUserConsent(): Boolean {
        // True only when Didomi is ready and still reports that consent should be collected.
        return didomi.isReady && didomi.shouldConsentBeCollected()
    }

    override fun showNotice(activity: FragmentActivity) {
        didomi.setupUI(activity)
    }

    override fun setUserId(userId: String) {
        didomi.setUser(userId)
    }

    override fun resetConsent() {
        // The listener added in initialize stays registered, and stored consent is not changed.
        consentEventListener?.let { didomi.removeEventListener(it) }
        consentEventListener = null
    }

    /**
     * Configures all embedded trackers based on current consent state.
     *
     * Called on initialization and whenever the user changes consent.
     */
    fun applyTrackerConsent() {
        // The ids must match Didomi's vendor ids exactly; an id it does not list turns that
        // tracker off.
        analyticsConfig.configureTracker(Tracker.ADJUST, hasConsentFor("597"))
        analyticsConfig.configureTracker(Tracker.PIANO, hasConsentFor("c:at-internet"))
        analyticsConfig.configureTracker(Tracker.CONTENT_SQUARE, hasConsentFor("c:solraren"))
    }
}
