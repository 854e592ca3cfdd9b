/*
 * Shows a bottom sheet for changing one card limit, with a description, a read-only dropdown of
 * offered amounts and an update button. LimitsDropDown keeps the menu's open state and shown text
 * itself, and passes each picked Amount up. ExposedDropdownCardLimit stores that pick and enables
 * the button only when its value differs from the current allowed amount. The button sends the
 * pick, with the card's currency, to the SCA callback and then calls the sheet's dismiss callback.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex

import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.BottomSheet
import com.webank.design_system.component.bottomsheet.BottomSheetContainerType
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.card.model.Amount

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
fun ExposedDropdownCardLimit(
    data: LimitCardUI,
    typeCardLimit: TypeCardLimit,
    onDisplaySCAToUpdateCardLimits: (TypeCardLimit, Amount) -> Unit,
    onUpdateDropDownMenu: () -> Unit
) {
    // Partial expansion is allowed, so the sheet can rest half-open as well as fully open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Resolved once and reused both in the sheet title and, through the description, for the same
    // limit type.
    val limitLabel = stringResource(id = typeCardLimit.labelRes)
    // True once an amount different from the current limit has been picked
    val expandedState = remember { mutableStateOf(false) }
    // Placeholder until the first pick; the button stays disabled until a pick arrives, and that
    // pick overwrites this value in the same callback.
    val selectedAmountState = remember { mutableStateOf(Amount("0")) }

    // Dismissing the sheet and finishing an update both go through onUpdateDropDownMenu, so the
    // caller closes the sheet in one place.
    BottomSheet(
        sheetState = sheetState,
        onDismiss = onUpdateDropDownMenu,
        type = BottomSheetContainerType.TitleBottomSheetContainer(
            title = stringResource(
                id = R.string.update_card_payment_limit_title,
                limitLabel
            )
        )
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            UpdateCardLimitDescription(typeCardLimit = typeCardLimit, data = data)
            // The dropdown starts by showing data.allowedAmount as plain text, while later picks
            // show "value currency".
            LimitsDropDown(
                modifier = Modifier,
                amounts = data.offerRange,
                selectedText = data.allowedAmount
            ){ selectedAmount ->
                expandedState.value = selectedAmount.value != data.allowedAmount
                // For example, with allowedAmount "500", picking 1000 enables the button, and
                // picking 500 again disables it; the pick is stored either way.
                selectedAmountState.value = selectedAmount
            }

            // The amount is rebuilt with data.currency, so the currency carried by the picked menu
            // entry is not sent. The SCA callback runs before the sheet is asked to close.
            PrimaryButton(
                text = stringResource(R.string.card_limit_update_cta),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = BFBTheme.spacing.topSpacing)
                    .padding(bottom = BFBTheme.spacing.bottomSpacing),
                enabled = expandedState.value,
                onClick = {
                    val selectedAmount = Amount(
                        value = selectedAmountState.value.value,
                        currency = data.currency
                    )

                    onDisplaySCAToUpdateCardLimits(typeCardLimit, selectedAmount)
                    onUpdateDropDownMenu()
                })
        }

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LimitsDropDown(
    modifier: Modifier,
    amounts: List<Amount>,
    selectedText: String,
    onAmountSelected: (Amount) -> Unit
) {
    // Local to the dropdown and separate from the parent's button flag of the same name.
    val expandedState = remember { mutableStateOf(false) }
    // Not keyed on selectedText, so a later change to that argument does not replace the text
    // after the first composition.
    val textState = remember { mutableStateOf(selectedText) }

    // The lambda toggles the stored flag and ignores the requested value, so each anchor tap flips
    // the menu open or closed.
    ExposedDropdownMenuBox(
        expanded = expandedState.value,
        onExpandedChange = { expandedState.value = !expandedState .value },
    ) {
        // The field is read-only and its change handler does nothing, so its text changes only
        // when a menu item is clicked.
        TextField(
            modifier = modifier
                .menuAnchor()
                .zIndex(1f),
            value = textState.value,
            onValueChange = { },
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
            colors = TextFieldDefaults.textFieldColors(
                textColor = BFBTheme.colors.textColor(),
                backgroundColor = BFBTheme.colors.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
           )
        )
        ExposedDropdownMenu(
            modifier = Modifier
                .background(BFBTheme.colors.backgroundColor(), RectangleShape)
                .padding(bottom = BFBTheme.spacing.menuSpacing),
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false }
        ) {
            // One item per offered amount, in list order; an empty list gives a menu with no
            // items.
            amounts.forEach { amount ->
                DropdownMenuItem(
                    modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
                    text = { Text(text = "${amount.value} ${amount.currency}") },
                    onClick = {
                        textState.value = "${amount.value} ${amount.currency}"
                        expandedState.value = false
                        onAmountSelected(amount)
                    }
                )
            }
        }
    }
}
