package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.HowToSubscribeSteps

/** LazyList of [steps] */
@Composable
fun HowToSubscribeListRestart(steps: List<HowToSubscribeSteps>, onComplete: () -> Unit) =
    HowToSubscribeList(steps, onComplete)
