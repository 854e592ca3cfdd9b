/*
 * Links a question ID to an Android string resource ID, as the annotation requires.
 */
package com.webank.ui.acquisition.screen.recovery.account.model

import androidx.annotation.StringRes

data class Question(
    val questionId: String,
    @StringRes val resourceId: Int,
)
