/*
 * Adds helpers on an analysis result: document-type name constants, a passport check that reads
 * the identity document's docType field, and a lookup that returns the first session info carrying
 * an NFC-related error.
 */
@file:JvmName("IdcheckioResultKt")

package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError

const val DOC_TYPE_DRIVING_LICENSE = "DrivingLicense"
const val DOC_TYPE_IDENTITY_CARD = "IdentityCard"
const val DOC_TYPE_PASSPORT = "Passport"
const val DOC_TYPE_RESIDENCE_PERMIT = "ResidencePermit"
const val DOC_TYPE_VEHICLE_REGISTRATION = "VehicleRegistration"
const val DOC_TYPE_VISA = "Visa"

fun IdcheckioResult.isOneSidedDocument(): Boolean {
    return isPassport()
}
fun IdcheckioResult.isPassport(): Boolean {
  // False when the document is missing, is a vehicle registration, or has no docType field; the
  // match is exact and case-sensitive.
  return (document as? Document.IdentityDocument)?.fields?.get(Document.IdentityDocument.Field.docType)?.value == DOC_TYPE_PASSPORT
}

fun IdcheckioResult.findNfcError(): ErrorMsg? {
    // Return the first session info whose details match an NFC related error
    sessionInfos.forEach { sessionNfcError ->
        if(sessionNfcError.details == IdcheckioError.CHIP_DISAPPEARED.name ||
            sessionNfcError.details == IdcheckioError.CHIP_DETECTION_TIMEOUT.name ||
            sessionNfcError.details == IdcheckioError.NFC_DISABLED.name ||
            sessionNfcError.details == IdcheckioError.NETWORK_ERROR.name ||
            sessionNfcError.details == IdcheckioError.EMRTD_SESSION_FAILED.name ||
            sessionNfcError.details == IdcheckioError.NFC_NOT_ACTIVATED.name ||
            sessionNfcError.details == IdcheckioError.EMRTD_TIMEOUT.name)
            // Session infos are scanned in insertion order, so the earliest matching entry wins; a
            // null details value matches none.
            return sessionNfcError
    }
    return null
}
