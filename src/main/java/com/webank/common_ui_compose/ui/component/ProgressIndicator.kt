/*
 * Draws a rounded progress bar from two nested boxes: the outer one takes the caller's modifier
 * and paints the track, and the inner one paints the filled part.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RoundedLinearProgressIndicator(
  modifier: Modifier,
  trackColor: Color,
  progressColor: Color,
  progress: Float,
) {
  Box(
    modifier = modifier.background(trackColor, shape = RoundedCornerShape(2.dp)),
  ) {
    // progress is a fraction of the track width, so 0.25 on a 200 dp track gives a 50 dp bar.
    Box(
      modifier = Modifier
        .fillMaxHeight(1f)
        .fillMaxWidth(progress)
        .background(progressColor, shape = RoundedCornerShape(2.dp)),
    )
  }
}
