/*
 * File-private string keys, one for each of the 18 SubType values with identical spelling.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

/**
 * Being private at file level, this KEY_ID does not clash with the KEY_ID of the same name in
 * SdkConfigurationKt.kt.
 */
private const val KEY_ID = "ID"
private const val KEY_PASSPORT = "PASSPORT"
private const val KEY_RESIDENCE_PERMIT = "RESIDENCE_PERMIT"
private const val KEY_DRIVING_LICENSE = "DRIVING_LICENSE"
private const val KEY_HEALTH_CARD = "HEALTH_CARD"
private const val KEY_VISA = "VISA"
private const val KEY_IBAN = "IBAN"
private const val KEY_CHEQUE = "CHEQUE"
private const val KEY_ADDRESS = "ADDRESS"
private const val KEY_TAX = "TAX"
private const val KEY_PAY = "PAY"
private const val KEY_CREDIT_CARD = "CREDIT_CARD"
private const val KEY_PORTRAIT = "PORTRAIT"
private const val KEY_COMPANY = "COMPANY"
private const val KEY_COMPANY_REG_CERT = "COMPANY_REG_CERT"
private const val KEY_CAR_REGISTRATION = "CAR_REGISTRATION"
/**
 * KEY_LIVENESS also exists privately in SdkConfigurationKt.kt; each file sees only its own copy.
 */
private const val KEY_LIVENESS = "LIVENESS"
private const val KEY_UNKNOWN = "UNKNOWN"
