/*
 * Composable wrapper that draws one subscription step by delegating to HowToSubscribeItem.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.HowToSubscribeSteps

@Composable
fun HowToSubscribeItemContent(steps: HowToSubscribeSteps) = HowToSubscribeItem(steps)
