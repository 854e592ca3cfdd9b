/*
 * Provides one shared PDF icon lambda, drawn in the drawable's own colours with no content
 * description, so screen readers skip it.
 */
package com.webank.common_ui_compose.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R

val documentsIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_pdf),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
