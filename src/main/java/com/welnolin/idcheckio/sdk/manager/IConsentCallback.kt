package com.welnolin.idcheckio.sdk.manager

/**
 * Callback To get Consent Choice from activity
 */
interface IConsentCallback {
    /**
     * accepted is nullable, so treat null as a third outcome besides true and false.
     */
    fun onConsentCallback(accepted: Boolean?)
}
