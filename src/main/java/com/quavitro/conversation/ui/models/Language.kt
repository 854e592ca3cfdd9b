/*
 * Parcelable language entry with a mutable selection flag.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Keep
@Parcelize
data class Language(
    val code: String,
    val displayValue: String =
        forLanguageTagCompat(code)
        .getDisplayLanguage(Locale.getDefault())
            // To upper case for the first letter
            .replaceFirstChar {
            /**
             * The display name is the language of the code, named in the device locale, with its
             * first letter capitalized. For example, code "de" with a French default locale gives
             * "allemand", which becomes "Allemand".
             */
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        },
    var isSelected: Boolean = false
) : Parcelable
