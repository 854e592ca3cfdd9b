/*
 * Composable wrapper that passes title and subtitle unchanged to HowToSubscribeTitle.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable

@Composable
fun HowToSubscribeTitleContent(title: String, subtitle: String) =
    HowToSubscribeTitle(title, subtitle)
