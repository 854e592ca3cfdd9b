/*
 * Holds two non-null string identifiers, compared by value as a data class.
 */
package com.webank.repo.acquisition.recovery.models

import androidx.annotation.Keep

@Keep
data class LivenessDocument(
    val id: String,
    val cisFileID: String,
)
