package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * All three fields can be reassigned after construction, so holders of this instance see the
 * changes.
 */
@Keep
@Parcelize
class LanguageSettings(
    var sourceLanguage: Language,
    var targetLanguage: Language,
    var automaticTranslation: Boolean,
): Parcelable
