/*
 * Returns null for null input; otherwise returns true only for non-blank text of two or more
 * characters.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

object JobTitleValidator : (String?) -> Boolean? {
    override fun invoke(value: String?): Boolean? {
        return value?.let {
            value.isNotBlank() && value.length >= 2
        }
    }
}
