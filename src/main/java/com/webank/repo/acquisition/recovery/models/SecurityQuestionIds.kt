/*
 * Wraps a list of id strings; equality compares the list contents.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
data class SecurityQuestionIds(
    val ids: List<String>
)
