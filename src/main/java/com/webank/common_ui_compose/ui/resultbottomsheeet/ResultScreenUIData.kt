/*
 * Resource ids for a result screen; title and details default to generic error strings.
 */
package com.webank.common_ui_compose.ui.resultbottomsheeet

import androidx.annotation.DrawableRes
import com.bforbank.android.R

data class ResultScreenUIData constructor(
    @DrawableRes val image: Int,
    val title: Int = R.string.generic_error_message,
    val details: Int = R.string.generic_error_retry_connection_message
)
