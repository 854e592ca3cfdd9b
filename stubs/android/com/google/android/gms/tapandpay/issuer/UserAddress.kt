// Stand-in for the Google Tap and Pay SDK (not served by a registry): the cardholder's address.
package com.google.android.gms.tapandpay.issuer

class UserAddress private constructor() {
    class Builder {
        fun build() = UserAddress()
    }
}
