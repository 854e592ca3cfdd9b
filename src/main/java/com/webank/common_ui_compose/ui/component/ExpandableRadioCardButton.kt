/*
 * Renders a selectable card that reveals a single-line text field beneath it when the caller marks
 * it selected and the item carries an expandable field. The caller owns selection through
 * isSelected. The card only reports taps through onSelectionChanged, passing the field's current
 * text along. Typed text lives in local remembered state and is forwarded on every keystroke. When
 * the field gains focus, a coroutine waits briefly and then scrolls the shared ScrollState to the
 * field's last measured offset.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.theme.paletteColor4
import com.webank.common_ui_compose.theme.paletteColor8
import com.webank.common_ui_compose.theme.paletteColor9
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalMaterialApi::class,
    ExperimentalComposeUiApi::class
)
/**
 * When state.value is true, paletteColor4 is used for both the field text and its label; otherwise
 * paletteColor8 and paletteColor9 are used.
 */
@Composable
fun ExpandableRadioCardButton(
    modifier: Modifier = Modifier,
    item: RadioCardButtonItem,
    isSelected: MutableState<Boolean>,
    state: State<Boolean> = mutableStateOf(false),
    keyboardType: KeyboardType,
    onSelectionChanged: (Boolean, String?) -> Unit,
    onCurrentSelectionValueChanged: (String) -> Unit,
    scrollState: ScrollState
) {
    // Despite its name this is the soft keyboard controller, and it is used only to hide the
    // keyboard from the Done action.
    val focusManager = LocalSoftwareKeyboardController.current

    // Vertical position of the text field, used to scroll it into view when focused
    var scrollValue = 0f
    // The focus handler launches its delayed scroll in this scope, so the scroll is tied to this
    // composable's lifetime.
    val coroutineScope = rememberCoroutineScope()

    // True only while the text field holds focus, and it feeds the label style choice below.
    val isEditing = remember { mutableStateOf(false) }
    // Nothing here sets this to false, so the card stays enabled.
    val isEnabled = remember { mutableStateOf(true) }

    val expandableField = item.expandableField
    // Seeded once from the item's textValue, and it can start as null. Without a remember key,
    // later changes to item.expandableField do not reset it.
    val editFieldValue = remember { mutableStateOf(expandableField?.textValue) }

    val labelColor = if (state.value) paletteColor4 else paletteColor8
    val fieldLabelColor = if (state.value) paletteColor4 else paletteColor9

    // Uses body1 while editing, or when the card is selected with non-empty text, and caption
    // otherwise. For example, if the card is selected, the text is empty and the field is
    // unfocused, the label uses caption.
    val style =
        if (isEditing.value) {
            MaterialTheme.typography.body1
        } else
            if (isSelected.value && editFieldValue.value.isNullOrEmpty()
                .not()
            ) MaterialTheme.typography.body1 else MaterialTheme.typography.caption

    // Paints the surface colour behind the whole column, with every corner rounded to the medium
    // radius.
    val boxModifier: Modifier = modifier
        .background(
            BFBTheme.colors.surface,
            shape = RoundedCornerShape(
                topStart = CornerSize(BFBTheme.radius.medium),
                topEnd = CornerSize(BFBTheme.radius.medium),
                bottomStart = CornerSize(BFBTheme.radius.medium),
                bottomEnd = CornerSize(BFBTheme.radius.medium)
            )
        )

    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Forwards the card's new boolean together with the current field text, which may be null
        // if the item gave no textValue.
        SelectionCard(
            data = SelectionCardViewData(label = item.label),
            onSelectionChanged = {
                onSelectionChanged.invoke(it, editFieldValue.value)
            },
            selectionType = SelectionType.SINGLE,
            enabled = isEnabled.value,
            selected = isSelected.value
        )
        // The field leaves the composition when deselected, but editFieldValue lives in this
        // scope, so its text survives and comes back on reselection.
        if (expandableField != null) {
            if (isSelected.value) {
                TextField(
                    value = editFieldValue.value ?: "",
                    onValueChange = {
                        editFieldValue.value = it
                        onCurrentSelectionValueChanged.invoke(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Each focus change flips isEditing, which recomposes the label
                            // between body1 and caption.
                            isEditing.value = it.isFocused

                            if (it.isFocused) {
                                coroutineScope.launch {
                                    // The lambda captures the scrollValue variable itself, not its
                                    // value, so the scroll uses whatever the positioning callback
                                    // wrote during the 300 ms wait.
                                    delay(300)
                                    // scrollValue already holds the offset, so it is the
                                    // target. ScrollState clamps it to its valid range, so a
                                    // large value stops at the bottom.
                                    scrollState.scrollTo(
                                        scrollValue.toInt()
                                    )
                                }
                            }
                        }
                        .onGloballyPositioned { coordinates ->
                            var scroll = scrollState.value
                            // Adds the current scroll to the field's y in root coordinates to turn
                            // a screen position into a content offset. For example, a scroll of
                            // 200 and a root y of 450 give 650. Writing a plain local here does
                            // not trigger recomposition.
                            scrollValue =
                                scroll.toFloat() + coordinates.positionInRoot().y
                        },
                    label = {
                        Text(
                            expandableField.textLabel,
                            color = fieldLabelColor,
                            style = style
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = ImeAction.Default
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager?.hide()
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(
                        topStart = CornerSize(BFBTheme.radius.medium),
                        topEnd = CornerSize(BFBTheme.radius.medium),
                        bottomStart = CornerSize(BFBTheme.radius.medium),
                        bottomEnd = CornerSize(BFBTheme.radius.medium)
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = labelColor,
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
            }
        }
    }
}

/**
 * Shows the card already selected, with an empty field labelled "Title", so the field appears at
 * once with a caption-style label.
 */
@Composable
private fun ExpandableRadioCardButtonPreview() {
    // Remembered so that taps toggling selection would persist across recompositions of the
    // preview.
    val isSelected = remember { mutableStateOf(true) }
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Leaves state at its default, so the preview uses the non-highlighted palette colours.
        com.webank.common_ui_compose.ui.component.ExpandableRadioCardButton(
            item = RadioCardButtonItem(
                "Oui",
                ExpandableRadioCardButtonItem("Title", "")
            ),
            keyboardType = KeyboardType.Text,
            onSelectionChanged = { checked, cityValue -> },
            onCurrentSelectionValueChanged = {},
            isSelected = isSelected,
            scrollState = rememberScrollState()
        )
    }
}
