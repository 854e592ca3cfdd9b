package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * contentText is a string resource id, not text. Progress starts at 0 of 10.
 */
data class EmrtdState(
    val contentText: Int = R.string.axt_emrtd_put_now_phone_on_document,
    val inProgress: Boolean = false,
    val isBottomSheetDisplayed: Boolean = false,
    val showProgressBar: Boolean = false,
    val progress: Int = 0,
    val maxProgress: Int = 10,
    @ColorInt val primaryColor: Int = 0xFFE75C33.toInt(),
    @ColorInt val foregroundColor: Int = 0xFFFFFFFF.toInt(),
    @ColorInt val textColor: Int? = null,
    @ColorInt val titleColor: Int? = null,
    val needRedraw: Boolean = false
) : State
