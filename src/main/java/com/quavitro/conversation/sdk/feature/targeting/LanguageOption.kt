/*
 * Represents the conversation language choice as a closed set: the SDK default, or one specific
 * Language.
 */
package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.type.Language

@Keep
sealed class LanguageOption {

    @Keep
    object Default : LanguageOption()

    @Keep
    class Custom(val value: Language) : LanguageOption()
}
