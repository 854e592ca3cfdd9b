// Stand-in for the Google Tap and Pay SDK (not served by a registry): which token to show in the wallet.
package com.google.android.gms.tapandpay.issuer

class ViewTokenRequest private constructor(val issuerTokenId: String, val tokenServiceProvider: Int) {
    class Builder {
        private var issuerTokenId = ""
        private var tokenServiceProvider = 0
        fun setIssuerTokenId(id: String) = apply { issuerTokenId = id }
        fun setTokenServiceProvider(tsp: Int) = apply { tokenServiceProvider = tsp }
        fun build() = ViewTokenRequest(issuerTokenId, tokenServiceProvider)
    }
}
