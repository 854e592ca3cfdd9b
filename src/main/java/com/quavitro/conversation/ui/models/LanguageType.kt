/*
 * Enumerates the two roles a language can take: source or target.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class LanguageType {
    SOURCE, TARGET
}
