/*
 * Immutable state for the manual crop adjustment screen: whether it is shown, the protobuf mask,
 * the source bitmap and four colors. Colors keep the shared defaults until a reducer such as the
 * one for Redraw copies in the resolved theme colors; foregroundColor receives the view model's
 * backgroundColor.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Bitmap

import androidx.annotation.ColorInt

import com.welnolin.idcheckio.sdk.service.view.mvi.State
import com.welnolin.idcheckio.sdk.service.view.mvi.defaultBackgroundColor
import com.welnolin.idcheckio.sdk.service.view.mvi.defaultBorderColor
import com.welnolin.idcheckio.sdk.service.view.mvi.defaultForegroundColor
import com.welnolin.idcheckio.sdk.service.view.mvi.defaultPrimaryColor
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

data class AdjustCropState(
    val isAdjustCropDisplayed: Boolean = false,
    val mask: ZmqProtobufResponse.Mask? = null,
    @ColorInt val primaryColor: Int = defaultPrimaryColor,
    @ColorInt val borderColor: Int = defaultBorderColor,
    @ColorInt val foregroundColor: Int = defaultForegroundColor,
    @ColorInt val backgroundColor: Int = defaultBackgroundColor,
    val source: Bitmap? = null
): State
