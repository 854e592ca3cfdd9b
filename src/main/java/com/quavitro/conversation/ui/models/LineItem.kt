/*
 * Parcelable row made of an amount, a label and an optional type, all held as strings.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LineItem(val amount: String, val label: String, val type: String?) : Parcelable
