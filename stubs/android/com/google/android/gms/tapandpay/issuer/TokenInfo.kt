// Stand-in for the Google Tap and Pay SDK (not served by a registry): a token that the wallet holds.
package com.google.android.gms.tapandpay.issuer

data class TokenInfo(val issuerTokenId: String, val fpanLastFour: String, val tokenState: Int)
