package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.DrawableRes
import com.welnolin.idcheckio.sdk.R

/** Kind of a popup, with the icon it shows. */
enum class DialogType(@DrawableRes val iconResId: Int) {
    INFO(R.drawable.idcheckio_sdk_icon_info),
    WARNING(R.drawable.idcheckio_sdk_icon_warning),
    ERROR(R.drawable.idcheckio_sdk_icon_cross)
}
