/*
 * Draws a text glyph, such as a flag emoji, centred in a circular clip, with its font size derived
 * from a pixel size and the glyph shifted upward at placement; a preview stacks three of them.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.webank.design_system.component.ComponentPreview

@Composable
internal fun FlagIcon(flag: String, modifier: Modifier = Modifier, size: Int = 34) {
    // The size parameter is treated as pixels: dividing by density gives sp, so at density 2 the
    // default 34 becomes 17.sp, which is 34 px when the system font scale is 1.
    val fontSize = (size / LocalDensity.current.density).sp

    Box(modifier = modifier.clip(CircleShape), contentAlignment = Alignment.Center) {
        Text(
            text = flag,
            // Lifts the glyph by half of its measured height.
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)

                // The full measured size is still reported, so the Box sizes and centres on the
                // whole glyph and only the drawing moves; a 40 px tall glyph is drawn from y =
                // -20, and whatever leaves the circle is clipped.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, -(placeable.height / 2))
                }
            },
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible
        )
    }
}

@ComponentPreview
@Composable
fun SamplePreviewWithIconAndFlag() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(4.dp)
    ) {
        FlagIcon("🇫🇷", modifier = Modifier.size(24.dp))
        FlagIcon("🇮🇹", modifier = Modifier.size(24.dp))
        FlagIcon("🇪🇸", modifier = Modifier.size(24.dp))
    }
}
