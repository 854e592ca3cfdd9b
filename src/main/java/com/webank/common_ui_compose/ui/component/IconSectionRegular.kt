package com.webank.common_ui_compose.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A drawable shown as an icon in the given colour. */
@Composable
fun IconSectionRegular(@DrawableRes drawableRes: Int, drawableDescription: String?, iconColor: Color) {
    Icon(painter = painterResource(id = drawableRes), contentDescription = drawableDescription, tint = iconColor)
}
