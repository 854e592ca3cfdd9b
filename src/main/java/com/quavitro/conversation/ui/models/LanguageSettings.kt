/*
 * Holds a mutable pair of source and target languages and the automatic-translation switch.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Keep
@Parcelize
class LanguageSettings(
    var sourceLanguage: Language,
    var targetLanguage: Language,
    var automaticTranslation: Boolean,
): Parcelable

@Keep
fun forLanguageTagCompat(tag: String): Locale {
    // Splits the tag on hyphens and drops trailing empty parts. For example, "pt-BR-x" gives
    // Locale("pt","BR"), and any parts after the second are ignored.
    val languageTags = tag.split("-".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
    // An empty tag leaves no parts, so both the language and the country become empty.
    val language = if (languageTags.isNotEmpty()) languageTags[0] else ""
    val country = if (languageTags.size > 1) languageTags[1] else ""
    return Locale(language, country)
}
