/*
 * Parcelable shipping option for Apple Pay, whose amount is stored as text rather than as a
 * number.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ApplePayShippingMethod(
    val amount: String,
    val detail: String,
    val identifier: String,
    val label: String
) : Parcelable
