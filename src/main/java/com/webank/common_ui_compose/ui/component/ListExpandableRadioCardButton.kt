/*
 * Renders a vertical, single-selection list of expandable radio card items and reports selection
 * changes and typed values to the caller. The selected index lives in local remembered state, and
 * each item's selected flag is derived from it on every composition. Each item gets a selection
 * callback that rewrites that index and a value callback tagged with the item's position. All
 * items share one expanded state, keyboard type and scroll state, and spacers separate them, with
 * none after the last.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun ListExpandableRadioCardButton(
    modifier: Modifier = Modifier,
    items: List<RadioCardButtonItem>,
    selectedIndex: Int = -1,
    expanded: State<Boolean> = mutableStateOf(false),
    keyboardType: KeyboardType = KeyboardType.Text,
    scrollState: ScrollState,
    onSelectionChanged: (index: Int, label: String, value: String) -> Unit,
    onValueChanged: ((index: Int, value: String) -> Unit)? = null,
) {
    // selectedIndex only seeds this state on first composition, because remember has no key, so a
    // different selectedIndex passed later is not picked up; -1 means no item is selected.
    val currentSelectedIndex = remember { mutableStateOf(selectedIndex) }

    Column(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { index, item ->
            // Only the item at the current selection is shown as selected
            val itemSelected = mutableStateOf(currentSelectedIndex.value == index)

            // Selecting stores this index, so on recomposition every other item recomputes its
            // flag as unselected. Deselecting resets to -1 and reports index -1 with an empty
            // label. In both cases a null value is reported as "". For example, selecting the
            // third preview item reports (2, "Maybe Yes", value).
            val onSelected = { isSelected: Boolean, value: String? ->
                if (isSelected) {
                    currentSelectedIndex.value = index
                    onSelectionChanged(index, item.label, value.orEmpty())
                } else {
                    currentSelectedIndex.value = -1
                    onSelectionChanged(-1, "", value.orEmpty())
                }
            }

            // Keyed on onValueChanged and index, so the lambda is rebuilt only when either
            // changes; with a null onValueChanged, typed values are dropped.
            val onChange: (String) -> Unit = remember(onValueChanged, index) {
                { value: String ->
                    onValueChanged?.invoke(index, value)
                }
            }


            ExpandableRadioCardButton(
                item = item,
                isSelected = itemSelected,
                state = expanded,
                keyboardType = keyboardType,
                onSelectionChanged = onSelected,
                onCurrentSelectionValueChanged = onChange,
                scrollState = scrollState
            )

            // With three items, spacers follow indices 0 and 1 only.
            if (index != items.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(BFBTheme.dimens.sizeDp4)
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
@Preview(showSystemUi = true)
private fun ListExpandableRadioCardButtonPreview() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // The preview starts with index 2 selected, the only item that has an expandable field,
        // whose text value starts empty.
        ListExpandableRadioCardButton(
            items = listOf(
                RadioCardButtonItem(label = "Oui"),
                RadioCardButtonItem(label = "Non"),
                RadioCardButtonItem("Maybe Yes", expandableField = ExpandableRadioCardButtonItem(
                    textLabel = "Mes revenus annuels",
                    textValue = "",
                )),
            ),
            selectedIndex = 2,
            onSelectionChanged = { _, _, _ -> },
            onValueChanged = { _, _ -> },
            scrollState = rememberScrollState()
        )
    }
}
