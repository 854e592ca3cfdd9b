/*
 * Carries a document ID and a folder ID, both as non-null strings.
 */
package com.webank.data.recovery.models

import androidx.annotation.Keep

@Keep
data class StartLivenessResponseDto(val documentID: String, val cisFolderID: String)
