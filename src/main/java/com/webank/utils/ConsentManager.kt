package com.webank.utils

import androidx.fragment.app.FragmentActivity

/**
 * The user's consent to the app's vendors (analytics trackers), collected through a consent notice.
 */
interface ConsentManager {
    fun showPreferences(activity: FragmentActivity)
    fun hasConsentFor(vendorId: String): Boolean
    fun onReady(callback: () -> Unit)
    fun hasUserConsent(): Boolean
    fun showNotice(activity: FragmentActivity)
    fun setUserId(userId: String)
    fun resetConsent()
}
