package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.bean.DataCardView
import com.welnolin.idcheckio.sdk.bean.RetryType
import com.welnolin.idcheckio.sdk.bean.Side
import com.welnolin.idcheckio.sdk.manager.steps.Callback
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailureNoOp
import com.welnolin.idcheckio.sdk.service.view.TutorialMessage
import com.welnolin.idcheckio.sdk.service.view.mvi.State
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

/**
 * Every property is a val, so updates build new states through copy(). Each default state gets
 * its own SuccessOrFailureNoOp, so whether two such states are equal depends on that class's equals.
 */
data class TutorialState(
    val tutorialToShow: TutorialType? = null,
    val tutorialMessage: TutorialMessage? = null,
    val documentBitmap: Bitmap? = null,
    val croppedImage: String? = null,
    val isUploadEnabled: Boolean = false,
    val callback: Callback = SuccessOrFailureNoOp(),
    val needRedraw: Boolean = false,
    @ColorInt
    val primaryColor: Int = 0xFFE75C33.toInt(),
    @ColorInt
    val backgroundColor: Int = 0xFF23232B.toInt(),
    @ColorInt
    val foregroundColor: Int = 0xFFFFFFFF.toInt(),
    @ColorInt
    val titleColor: Int? = null,
    @ColorInt
    val textColor: Int? = null,
    val isLoadingDisplayed: Boolean = false,
    val dataCardView: DataCardView? = null,
    val retryType: RetryType = RetryType.Default,
    val actualSide: Side = Side.FIRST,
    val faceSide: Side = Side.FIRST,
    val imageForRetry: String? = null,
    val hideVideo: Boolean = false,
    val forceUpload: Boolean = false,
    val isUnstructuredDocument: Boolean = false
) : State
