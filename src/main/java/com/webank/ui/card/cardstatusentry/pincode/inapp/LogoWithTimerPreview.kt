/*
 * Shows LogoWithTimer in the IDE preview with a remembered timer state fixed at "5", so no
 * countdown runs here.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun LogoWithTimerPreview() {
    val textTimer = remember { mutableStateOf("5") }
    LogoWithTimer(textTimer = textTimer)
}
