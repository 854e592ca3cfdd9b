/*
 * A read-only dropdown selector: a bordered Box holds a disabled TextField showing the current
 * choice, a chevron icon and a DropdownMenu of entries. Tapping the Box toggles dropDownExpanded,
 * which drives both the chevron rotation and the menu's visibility. Picking an item closes the
 * menu, stores the entry in field and reports its index and text through onSelectionChanged. The
 * Box's measured size sets the menu width, and border and label colors are recomputed on every
 * recomposition from enabled and the expanded state.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.borderUnfocusedGrayNew
import com.webank.common_ui_compose.theme.paletteColor10
import com.webank.common_ui_compose.theme.paletteColor2
import com.webank.common_ui_compose.theme.paletteColor4
import com.webank.common_ui_compose.theme.paletteColor7
import com.webank.common_ui_compose.theme.paletteColor9
import com.webank.design_system.foundation.BFBTheme

@Composable
fun DropDownField(
    modifier: Modifier = Modifier,
    placeholder: String,
    value: String,
    entries: List<String>,
    enabled: Boolean,
    onSelectionChanged: (Int, String) -> Unit,
) {
    // Shared by the Box click, the chevron animation, the menu's dismiss handler and each item's
    // click.
    var dropDownExpanded by remember { mutableStateOf(false) }
    // Seeded from value only on first composition, because remember has no key; after that it
    // changes only when an item is picked.
    val field = remember { mutableStateOf(value) }
    // Starts at Size.Zero, so the menu width is 0 dp until the first layout pass reports the Box
    // size.
    var fieldSize by remember { mutableStateOf(Size.Zero) }
    // This and color are overwritten by the branch below on every recomposition, so their initial
    // values never survive past it.
    val border = remember { mutableStateOf(borderUnfocusedGrayNew) }
    val color = remember { mutableStateOf(paletteColor10) }

    // Used only as the TextField cursor color.
    val noSelectionFieldValueColor: Color
    // When enabled is true, the border and label take paletteColor4 whether or not the menu is
    // open; the expanded state only affects colors when enabled is false.
    if (enabled) {
        noSelectionFieldValueColor = paletteColor4
        color.value = noSelectionFieldValueColor
        border.value = noSelectionFieldValueColor
    } else {
        if (dropDownExpanded) {
            color.value = paletteColor2
            border.value = paletteColor2
        } else {
            color.value = paletteColor10
            border.value = borderUnfocusedGrayNew
        }
        noSelectionFieldValueColor = paletteColor7
    }

    // The clickable has no enabled check, so tapping toggles the menu in both states. Its null
    // indication means taps show no ripple.
    Box(
        modifier
            .onGloballyPositioned { coordinates ->
                fieldSize = coordinates.size.toSize()
            }
            .border(2.dp, border.value, RoundedCornerShape(16.dp))
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    dropDownExpanded = !dropDownExpanded
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The field is disabled, so it takes no focus or typing and its disabled colors apply;
        // disabledLabelColor follows color. Its text changes only through field.
        TextField(
            value = field.value,
            onValueChange = {},
            modifier = Modifier
                .widthIn(min = 1.dp, max = Dp.Infinity)
                .padding(vertical = 2.dp),
            enabled = false,
            label = { Text(placeholder) },
            placeholder = {
                Text(
                    text = placeholder,
                    style = MaterialTheme.typography.body1
                )
            },
            isError = enabled,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = paletteColor7,
                disabledTextColor = paletteColor7,
                backgroundColor = Color.Transparent,
                cursorColor = noSelectionFieldValueColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                disabledLabelColor = color.value,
                errorLabelColor = paletteColor9,
                placeholderColor = paletteColor10,
                disabledPlaceholderColor = borderUnfocusedGrayNew
            )
        )

        // Animates between 0 and 180 degrees, so the chevron turns upside down while the menu is
        // open.
        val degrees by animateFloatAsState(if (dropDownExpanded) 180f else 0f)

        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = BFBTheme.spacing.iconEndPadding)
                .rotate(degrees),
            tint = paletteColor10
        )

        // The height is capped at 300 dp, so long lists scroll. The width converts the measured
        // pixel width to dp; for example, 720 px at density 2.0 gives 360 dp, matching the Box.
        DropdownMenu(
            expanded = dropDownExpanded,
            onDismissRequest = { dropDownExpanded = false },
            modifier = Modifier
                .heightIn(min = 0.dp, max = 300.dp)
                .width(with(LocalDensity.current) { fieldSize.width.toDp() })
        ) {
            // index is the entry's position in entries, so duplicate strings are told apart only
            // by index. The menu is closed before field is updated and the callback runs.
            entries.forEachIndexed { index, entry ->
                DropdownMenuItem(
                    onClick = {
                        dropDownExpanded = false
                        field.value = entry
                        onSelectionChanged(
                            index,
                            entry
                        )
                    }
                ) {
                    Text(
                        text = entry,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
