/*
 * When invoked from composition, renders a single drawable resource as an Icon in the given tint,
 * with a null contentDescription marking it decorative.
 */
package com.webank.design_system.component.input

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class TextInputTrailingIconContent(
    @DrawableRes private val iconRes: Int,
    private val tint: Color
) {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = tint)
    }
}
