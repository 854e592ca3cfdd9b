/*
 * Runs onComplete once, when this composable first enters composition, and only if runCallback was
 * true then.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun HowToSubscribeListEffect(runCallback: Boolean, onComplete: () -> Unit) =
    LaunchedEffect(true) { if (runCallback) onComplete() }
