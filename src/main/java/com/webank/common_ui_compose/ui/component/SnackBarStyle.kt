/*
 * Groups the icon drawable, background colour and icon tint that the snackbar composables read. It
 * offers four ready-made singleton styles. Because the class is open with a public constructor,
 * callers can also create other combinations.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.ui.graphics.Color

import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor4
import com.webank.common_ui_compose.theme.paletteColor5
import com.webank.common_ui_compose.theme.paletteColor6
import com.webank.common_ui_compose.theme.paletteColor7
import com.webank.common_ui_compose.theme.paletteColor15
import com.webank.common_ui_compose.theme.paletteColor16

open class SnackBarStyle(
    val iconResId: Int, val backgroundColor: Color, val iconColor: Color
) {
    /**
     * INFO and VALID share background and tint and differ only in icon, while INFO and ERROR share
     * the same icon.
     */
    object INFO : SnackBarStyle(
        iconResId = R.drawable.ic_circled_filled_alert,
        backgroundColor = paletteColor16,
        iconColor = paletteColor7
    )

    object ERROR : SnackBarStyle(
        iconResId = R.drawable.ic_circled_filled_alert,
        backgroundColor = paletteColor15,
        iconColor = paletteColor4
    )

    /**
     * SUCCESS uses the same icon as VALID but a different background and tint.
     */
    object SUCCESS : SnackBarStyle(
        iconResId = R.drawable.ic_action_valid_snackbar,
        backgroundColor = paletteColor6,
        iconColor = paletteColor5
    )

    object VALID : SnackBarStyle(
        iconResId = R.drawable.ic_action_valid_snackbar,
        backgroundColor = paletteColor16,
        iconColor = paletteColor7
    )
}
