/*
 * Contract for identity verification: initialize with the activity, then start an identification
 * that reports a status and code.
 */
package com.webank.ui.acquisition.utils

import com.webank.androidapp.HomeActivity

interface IDVerificationManager {
    fun initialize(activity: HomeActivity)
    fun startIdentification(identificationId: String, callback: (IDVerificationStatusCode, String) -> Unit)
}
