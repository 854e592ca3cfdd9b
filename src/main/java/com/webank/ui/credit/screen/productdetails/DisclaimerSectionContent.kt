/*
 * Composable wrapper that passes disclaimer text unchanged to DisclaimerSection.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable

@Composable
fun DisclaimerSectionContent(text: String) = DisclaimerSection(text)
