/*
 * Renders a search field above a scrollable list of items of any type, each shown through its
 * toString(). Typing updates a local query and forwards it to onQueryChanged, but the list shows
 * items exactly as passed, so any narrowing must come from the caller passing a new items list.
 * Tapping a row reports the item and its index to onItemSelected. It can then reset the query
 * through the same callback and hide the soft keyboard.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme

/**
 * Generic data picker
 *
 * @param items List of possible items to choose
 * @param emptyText Text displayed while the query text is empty
 * @param autoFocus If search field should acquire focus automatically
 * @param clearQuery If search query should be emptied when item is selected
 * @param hideKeyboard If keyboard should be hidden when item is selected
 * @param onQueryChanged Callback for each text change event
 * @param onItemSelected Callback for when an item is selected
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun <T> DynamicDataPicker(
	modifier: Modifier = Modifier,
	items: List<T>?,
	emptyText: String = "",
	autoFocus: Boolean = false,
	clearQuery: Boolean = true,
	hideKeyboard: Boolean = true,
	onQueryChanged: (String) -> Unit,
	onItemSelected: (T, Int) -> Unit
) {
	val scrollState = rememberLazyListState()
	val keyboard = LocalSoftwareKeyboardController.current

	// Held with remember, so the query survives recomposition but starts empty again if the picker
	// leaves composition.
	val query = remember {
		mutableStateOf("")
	}

	// A null list is drawn the same as an empty one: no rows, only the search field and the empty
	// text.
	val searchItems = items ?: emptyList()

	val focusRequester = remember { FocusRequester() }

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		SearchBar(
			textValue = query,
			keyboardType = KeyboardType.Text,
			modifier = Modifier
				.focusRequester(focusRequester)
				.padding(top = BFBTheme.spacing.contentPadding),
			placeholder = stringResource(id = com.bforbank.android.R.string.common_search_placeholder),
			onValueChange = { text ->
				query.value = text
				onQueryChanged(text)
			}
		)

		// The hint shows only while the query is empty; the list below is drawn either way.
		if (query.value.isEmpty()){
			Text(
				text = emptyText,
				modifier = Modifier.padding(top = BFBTheme.spacing.textTopPadding),
				color = BFBTheme.colors.emptyText,
				style = BFBTheme.typography.emptyTextStyle
			)
		}

		LazyColumn(
			modifier = Modifier
				.wrapContentHeight()
				.padding(top = BFBTheme.spacing.listTopPadding)
				.border(
					BFBTheme.borders.width,
					BFBTheme.colors.border,
					RoundedCornerShape(BFBTheme.radius.cornerRadius)
				)
				.background(BFBTheme.colors.listBackground, RoundedCornerShape(BFBTheme.radius.cornerRadius)),
			state = scrollState,
		) {
			// Items are keyed by their position and hash code
			itemsIndexed(searchItems, key = { index, item -> "$index-${item.hashCode()}" }) { index, item ->
				Box(
					modifier = Modifier
						.background(
							BFBTheme.colors.itemBackground,
							RectangleShape
						)
						.clickable {
							// The selection is reported first, before any query reset. A caller
							// reacting to onQueryChanged("") then sees the selection already made.
							onItemSelected(item, index)
							if (clearQuery) {
								query.value = ""
								// Forwarding the empty query lets the caller rebuild its list to
								// match the cleared field, just as it would after typing.
								onQueryChanged("")
							}
							if (hideKeyboard) {
								keyboard?.hide()
							}
						}
				) {
					Text(
						text = item.toString(),
						modifier = Modifier
							.fillMaxWidth()
							.padding(BFBTheme.spacing.contentPadding),
						color = BFBTheme.colors.itemText,
						style = BFBTheme.typography.itemTextStyle
					)
				}
			}
		}
	}

	// DisposableEffect(Unit) runs once, when autoFocus first enters composition. It runs after the
	// Column has composed, so the focusRequester is already attached to the SearchBar. If
	// autoFocus later turns false and then true again, the effect restarts and requests focus once
	// more.
	if (autoFocus) {
		DisposableEffect(Unit) {
			focusRequester.requestFocus()
			onDispose {}
		}
	}
}
