/*
 * Consent details prepared for display; date, amount and beneficiary may be absent.
 */
package com.webank.androidapp.ui.screen.accesstpp

data class TPPConsentUi(
    val name: String,
    val date: String?,
    val scope: TPPScope,
    val amount: String?,
    val beneficiary: String?
)
