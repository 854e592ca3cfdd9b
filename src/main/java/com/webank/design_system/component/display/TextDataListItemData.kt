/*
 * Holds a text and its paired data value, with a color for the data and a horizontal layout by
 * default.
 */
package com.webank.design_system.component.display

import androidx.compose.ui.graphics.Color

data class TextDataListItemData(
  val text: String,
  val data: String,
  val dataTextColor: Color,
  val contentArrangement: TextDataArrangement = TextDataArrangement.HORIZONTAL
)
