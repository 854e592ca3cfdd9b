package com.welnolin.idcheckio.sdk.service.view.mvi

import android.graphics.Color

import androidx.annotation.ColorInt

/**
 * Default colors used by the state classes when no value is supplied.
 */
@ColorInt const val defaultTransparentColor = Color.TRANSPARENT
@ColorInt const val defaultPrimaryColor = 0xE75C33
@ColorInt const val defaultBackgroundColor = 0x23232B
@ColorInt const val defaultForegroundColor = 0xFFFFFF
@ColorInt const val defaultBorderColor = 0xFFFFFF
