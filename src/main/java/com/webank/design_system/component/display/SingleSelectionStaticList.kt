/*
 * Renders a bordered, rounded column of single-choice selection cards and reports the chosen index
 * and label to the caller. The string-based entry point wraps each string in a
 * SelectionCardViewData and delegates to the main composable. That composable keeps the selected
 * index in saveable state, seeded once from selectedIndex, and forwards only card callbacks that
 * report a selection. Two previews show a plain two-option list and a list whose cards carry
 * leading icons and prefixes.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SimpleSingleSelectionStaticList(
  modifier: Modifier = Modifier,
  values: List<String>,
  disabledValues: List<String> = emptyList(),
  selectedIndex: Int = -1,
  onSelectionChanged: (selectionIndex: Int, value: String) -> Unit,
) {
  val dataItems = values.map { SelectionCardViewData(label = it) }
  // Disabled entries are later found with contains, so whether a card is disabled depends on how
  // SelectionCardViewData compares items, not on their position.
  val disabledItems = disabledValues.map { SelectionCardViewData(label = it) }
  SingleSelectionStaticList(
    modifier,
    dataItems,
    disabledItems,
    selectedIndex,
    onSelectionChanged
  )
}

@Composable
fun SingleSelectionStaticList(
  modifier: Modifier = Modifier,
  data: List<SelectionCardViewData>,
  disabledItems: List<SelectionCardViewData> = emptyList(),
  selectedIndex: Int = -1,
  onSelectionChanged: (selectionIndex: Int, value: String) -> Unit,
) {
  // The initial value is read only on first composition, so later changes to selectedIndex are
  // ignored, and the value survives recreation; the default -1 matches no index, so no card starts
  // selected.
  val currentSelection = rememberSaveable { mutableStateOf(selectedIndex) }

  // The caller's modifier comes first, then border and background are applied with the same
  // rounded shape so the fill stays inside the border corners.
  val cardModifier = modifier
    .border(
      width = BFBTheme.dimens.borderWidth,
      color = BFBTheme.colors.border,
      shape = RoundedCornerShape(BFBTheme.radius.medium)
    )
    .background(
      color = BFBTheme.colors.background,
      shape = RoundedCornerShape(BFBTheme.radius.medium)
    )
  // Deselection events are dropped, so a card cannot be cleared and the selection only moves. For
  // example, with index 0 selected, tapping index 1 sets the state to 1 and calls
  // onSelectionChanged(1, its label).
  val onCardSelectionChanged = { index: Int, isSelected: Boolean, item: String ->
    if (isSelected) {
      currentSelection.value = index
      onSelectionChanged(index, item)
    }
  }
  Column(
    modifier = cardModifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Each card's selected flag is derived from the single stored index, so at most one card
    // appears selected; a card is enabled unless it appears in disabledItems.
    data.forEachIndexed { index, item ->
      SelectionCard(
        item,
        { onCardSelectionChanged(index, it, item.label) },
        SelectionType.SINGLE,
        currentSelection.value == index,
        !disabledItems.contains(item)
      )
    }
  }
}

@ComponentPreview
@Composable
fun SingleSelectionStaticListPreview() {
  Box(Modifier.padding(16.dp)) {
    SingleSelectionStaticList(
      data = listOf(
        SelectionCardViewData(label = "OUI"),
        SelectionCardViewData(label = "NON")
      ),
      selectedIndex = 0
    ) { _, _ -> }
  }
}

@ComponentPreview
@Composable
fun SingleSelectionStaticPhoneListPreview() {
  Box(Modifier.padding(16.dp)) {
    SingleSelectionStaticList(
      data = listOf(
        SelectionCardViewData(
          leadingIcon = {
            // Round placeholder standing in for the country flag
            Box(
              modifier = Modifier
                .size(BFBTheme.dimens.icon)
                .background(color = BFBTheme.colors.border, shape = CircleShape)
            )
          },
          prefix = "+33",
          label = "France"
        ),
        SelectionCardViewData(
          leadingIcon = {
            Box(
              modifier = Modifier
                .size(BFBTheme.dimens.icon)
                .background(color = BFBTheme.colors.border, shape = CircleShape)
            )
          },
          prefix = "+216",
          label = "Tunisia"
        )
      ),
      selectedIndex = 1
    ) { _, _ -> }
  }
}
