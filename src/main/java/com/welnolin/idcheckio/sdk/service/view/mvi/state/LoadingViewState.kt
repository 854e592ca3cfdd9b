package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Immutable state, so a change means copy(). A null titleColor or textColor means no color is set.
 */
data class LoadingViewState constructor(
    val isLoadingViewDisplayed: Boolean = false,
    val loadingId: Int = R.layout.idcheckio_sdk_indeterminate_loading_view,
    val isLoadingCardDisplayed: Boolean = false,
    val isInfinite: Boolean = true,
    val isLoadingRedPointDisplayed: Boolean = false,
    @ColorInt val primaryColor: Int = 0xFFE75C33.toInt(),
    @ColorInt val backgroundColor: Int = 0xFF23232B.toInt(),
    @ColorInt val foregroundColor: Int = 0xFFFFFFFF.toInt(),
    @ColorInt val titleColor: Int? = null,
    @ColorInt val textColor: Int? = null
) : State
