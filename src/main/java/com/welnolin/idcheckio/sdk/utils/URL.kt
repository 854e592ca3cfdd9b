/*
 * Builds consent-terms page addresses by inserting the given language code as a path segment into
 * fixed base addresses, with no validation or encoding of the language string.
 */
package com.welnolin.idcheckio.sdk.utils

object URL {

    fun getEtsiConsentTermsService(language : String) : String {
        return "https://www.vendor.example/etsi/$language/terms-and-conditions/"
    }

    fun getPvidConsentTermsService(language : String) : String {
        return "https://support-pvid.vendor.example/$language/remote-identity-verification-policy"
    }
}
