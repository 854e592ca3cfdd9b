package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * STATE which manages the UploadAndAnalysis view
 */
data class UploadAndAnalysisState(val showUploadAndAnalysisView: Boolean = false,
                                          @StringRes val uploadAndAnalysisBody: Int? = null,
                                          @RawRes val uploadAndAnalysisAnimation: Int? = null,
                                          val animationRepeatCount: Int = 0,
                                          @ColorInt val foregroundColor: Int = 0xFFFFFFFF.toInt(),
                                          @ColorInt val titleColor: Int? = null,
                                          @ColorInt val textColor: Int? = null,
                                          val isCompleteMask: Boolean = false) : State
