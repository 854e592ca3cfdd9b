/*
 * A Compose preview that creates query, shown-list and selection state, fills the list with three
 * sample countries, and shows a titled bottom sheet container with an empty body.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.component.display.Country
import com.webank.design_system.foundation.BFBTheme

@Preview
@Composable
private fun SingleSelectionListBottomSheetContainerPreview() {
    val countries = listOf(
        Country("France", "\ud83c\uddeb\ud83c\uddf7", "3pts"),
        Country("Tunisia", "\ud83c\uddf9\ud83c\uddf3", "1pt"),
        Country("Denmark", "\ud83c\udde9\ud83c\uddf0", "1pt")
    )
    // The theme's medium spacing pads the container away from the top of the preview box.
    Box(
        modifier = Modifier
            .padding(
                top = BFBTheme.spacing.medium
            )
        ,
        contentAlignment = Alignment.TopStart
    ) {
        val query = remember { mutableStateOf("") }
        val currentList = remember { mutableStateOf<List<Country>>(emptyList()) }
        val selectedItem = remember { mutableStateOf<Country?>(null) }
        // -1 stands for no selection, the same value indexOf returns for an absent item.
        val selectedIndex = remember {mutableStateOf<Int>(-1)}
        // The keys are compared by equality, so the effect runs on first composition and restarts
        // only if a key changes; a list rebuilt with the same countries counts as equal.
        LaunchedEffect(countries, "", -1) {
            currentList.value = countries
        }

        // The container gets a title, the no-op EmptyAction and an empty content block.
        TitleBottomSheetContainer(
            "Group D",
            EmptyAction
        ) {

        }
    }
}
