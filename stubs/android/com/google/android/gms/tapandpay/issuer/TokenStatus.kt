// Stand-in for the Google Tap and Pay SDK (not served by a registry): the state of one token.
package com.google.android.gms.tapandpay.issuer

class TokenStatus(val tokenState: Int, val isSelected: Boolean)
