/*
 * Holds an Apple Pay payment request as a Parcelable. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ApplePayPayment(
    val currencyCode: String,
    val lineItems: List<LineItem>,
    val total: LineItem,
    val requiredBillingContactFields: List<String>,
    val requiredShippingContactFields: List<String>,
    val shippingMethods: List<ApplePayShippingMethod>
) : Parcelable
